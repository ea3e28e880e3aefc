/*
 * Serves the route detail rows of one road, ordered by sequence number, through one MyBatis-Plus
 * lambda query.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseCourseDetailsDao;
import com.alrania.rescue.base.manager.BizBaseCourseDetailsManager;
import com.alrania.rescue.base.model.BizBaseCourseDetails;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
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
        LambdaQueryWrapper<BizBaseCourseDetails> wrapper = new LambdaQueryWrapper<>();
        // roadId always filters. type is added only when it is not blank, so a null or whitespace
        // type returns every type for the road. Rows come back ascending by sn, for example stored
        // sn 3, 1, 2 returns 1, 2, 3.
        wrapper.eq(BizBaseCourseDetails::getRoadId, roadId)
                .eq(StringUtils.isNotBlank(type), BizBaseCourseDetails::getType, type)
                .orderByAsc(BizBaseCourseDetails::getSn);
        return list(wrapper);
    }
}
