package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseSideSlope;

/**
 * <p>
 * 边坡信息 服务类
 * </p>
 *
 */
public interface BizBaseSideSlopeManager extends BaseManager<BizBaseSideSlope> {


    /**
     * 同步数据
     */
    void SynchronizeData();

}
