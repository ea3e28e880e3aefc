package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseRoadsideFacilities;

/**
 * <p>
 * 路产情况 服务类
 * </p>
 *
 */
public interface BizBaseRoadsideFacilitiesManager extends BaseManager<BizBaseRoadsideFacilities> {

    /**
     * 同步数据
     */
    void synData();
}
