package com.alrania.rescue.monitor.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.monitor.dao.BsRunmoitorWeatherDao;
import com.alrania.rescue.monitor.manager.BsRunmoitorWeatherManager;
import com.alrania.rescue.monitor.model.BsRunmoitorWeather;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 *  天气信息
 * </p>
 */
@Service
public class BsRunmoitorWeatherManagerImpl extends BaseManagerImpl<BsRunmoitorWeatherDao, BsRunmoitorWeather> implements BsRunmoitorWeatherManager {

}
