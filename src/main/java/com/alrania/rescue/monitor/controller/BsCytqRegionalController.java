package com.alrania.rescue.monitor.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.rescue.monitor.manager.BsCytqRegionalManager;
import com.alrania.rescue.monitor.model.BsCytqRegional;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 区域气象信息表 控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/monitor/bsCytqRegional/v1/")
public class BsCytqRegionalController extends BaseController<BsCytqRegionalManager, BsCytqRegional> {
}
