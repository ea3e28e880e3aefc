/*
 * Reads fixed supply stations through the mapper's own queries instead of the inherited ones. It
 * offers a lookup by id and a paged query that is limited to rows not marked deleted.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.base.dao.BizBaseStationaryDao;
import com.alrania.rescue.base.manager.BizBaseStationaryManager;
import com.alrania.rescue.base.model.BizBaseStationary;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.io.Serializable;

import org.springframework.stereotype.Service;

/**
 * 固定补给站Manager实现类
 */
@Service
public class BizBaseStationaryManagerImpl extends BaseManagerImpl<BizBaseStationaryDao, BizBaseStationary> implements BizBaseStationaryManager {

    @Override
    public BizBaseStationary getById(Serializable id) {
        // Uses the mapper's findById rather than the inherited single-table lookup.
        return baseMapper.findById(id);
    }

    @Override
    public PageList<BizBaseStationary> query(QueryFilter<BizBaseStationary> queryFilter) {
        // This adds to the caller's QueryFilter itself. The column is written with the s. prefix,
        // so it only resolves if the query's table carries that alias.
        queryFilter.addFilter("s.is_dele_","0", QueryOP.EQUAL);
        IPage<BizBaseStationary> iPage = baseMapper.query(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(iPage);
    }
}
