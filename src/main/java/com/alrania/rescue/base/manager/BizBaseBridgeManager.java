package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseBridge;

/**
 * <p>
 * 桥梁信息 服务类
 * </p>
 *
 */
public interface BizBaseBridgeManager extends BaseManager<BizBaseBridge> {


    /**
     * 同步数据
     */
    void SynchronizeData();

}
