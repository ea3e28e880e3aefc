package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.monitor.model.BsCytqRegional;

/**
 * 储运——区域表管理的抽象方法类
 */
public interface BsCytqRegionalManager extends BaseManager<BsCytqRegional> {


}
