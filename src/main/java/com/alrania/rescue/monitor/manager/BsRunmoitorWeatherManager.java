package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.monitor.model.BsRunmoitorWeather;

/**
 * 高速监控——气象表管理的抽象方法类
 */
public interface BsRunmoitorWeatherManager extends BaseManager<BsRunmoitorWeather> {

}
