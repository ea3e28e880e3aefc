package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BsRunmoitorWeather;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 高速监控——气象表数据库操作的抽象方法类
 */
public interface BsRunmoitorWeatherDao extends BaseMapper<BsRunmoitorWeather> {

}
