package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseCourseDetailsDao;
import com.alrania.rescue.base.manager.BizBaseCourseDetailsManager;
import com.alrania.rescue.base.model.BizBaseCourseDetails;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 路线详情 服务实现类
 * </p>
 *
 */
@Service
public class BizBaseCourseDetailsManagerImpl extends BaseManagerImpl<BizBaseCourseDetailsDao, BizBaseCourseDetails> implements BizBaseCourseDetailsManager {

    @Override
    public List<BizBaseCourseDetails> queryRange(String type, String roadId) {
        return null;
    }
}
