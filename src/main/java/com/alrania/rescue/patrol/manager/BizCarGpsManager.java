package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.patrol.model.BizCarGps;

/**
 * 车辆定位表 服务类
 *
 */
public interface BizCarGpsManager extends BaseManager<BizCarGps> {

}
