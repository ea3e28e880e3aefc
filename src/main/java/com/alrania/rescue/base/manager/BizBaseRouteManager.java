package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseRoute;

/**
 * <p>
 * 路线 服务类
 * </p>
 *
 */
public interface BizBaseRouteManager extends BaseManager<BizBaseRoute> {

    /**
     * 同步数据
     */
    void SynchronizeData();

}
