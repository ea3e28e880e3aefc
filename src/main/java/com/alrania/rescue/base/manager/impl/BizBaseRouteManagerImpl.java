/*
 * Copies the route list from YhxtConsts into this manager's table by saving or updating it in one
 * transactional batch. Unlike the facility and slope syncs, it neither deletes stored routes
 * missing from the fetch nor rejects an empty fetch.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseRouteDao;
import com.alrania.rescue.base.manager.BizBaseRouteManager;
import com.alrania.rescue.base.model.BizBaseRoute;
import com.alrania.rescue.integrate.consts.YhxtConsts;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 线路信息Service实现
 */
@Service
public class BizBaseRouteManagerImpl extends BaseManagerImpl<BizBaseRouteDao, BizBaseRoute> implements BizBaseRouteManager {
    @Resource YhxtConsts yhxtConsts;
    @Override
    @Transactional
    public void SynchronizeData() {
        List<BizBaseRoute> routes = yhxtConsts.getRoute();
        super.saveOrUpdateBatch(routes);
    }
}
