package com.alrania.rescue.monitor.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.rescue.monitor.manager.BsRunmoitorWeatherManager;
import com.alrania.rescue.monitor.model.BsRunmoitorWeather;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 检测点气象信息 控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/monitor/bsRunmoitorWeather/v1/")
public class BsRunmoitorWeatherController extends BaseController<BsRunmoitorWeatherManager, BsRunmoitorWeather> {
}
