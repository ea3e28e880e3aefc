package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizRescueCar;

/**
 * 施救车卸货位置信息
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueCarManager extends BaseManager<BizRescueCar> {

}
