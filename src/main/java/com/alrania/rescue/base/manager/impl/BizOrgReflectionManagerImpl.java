/*
 * Exposes the mapper's getRoad query for organization reflection rows, returning the list that
 * query produces; other operations are inherited from BaseManagerImpl.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizOrgReflectionDao;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizOrgReflection;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现 组织不对应设置 Manager实现
 * </p>
 *
 */
@Service
public class BizOrgReflectionManagerImpl extends BaseManagerImpl<BizOrgReflectionDao, BizOrgReflection> implements BizOrgReflectionManager {

    @Override
    public List<BizOrgReflection> getRoad() {
        return baseMapper.getRoad();
    }
}
