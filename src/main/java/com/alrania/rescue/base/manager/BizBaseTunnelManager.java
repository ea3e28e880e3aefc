package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseTunnel;

/**
 * <p>
 * 隧道信息 服务类
 * </p>
 *
 */
public interface BizBaseTunnelManager extends BaseManager<BizBaseTunnel> {

    /**
     * 同步数据
     */
    void SynchronizeData();

}
