package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseCulvert;

/**
 * <p>
 * 涵洞信息 服务类
 * </p>
 *
 */
public interface BizBaseCulvertManager extends BaseManager<BizBaseCulvert> {

    /**
     * 同步数据
     */
    void SynchronizeData();

}
