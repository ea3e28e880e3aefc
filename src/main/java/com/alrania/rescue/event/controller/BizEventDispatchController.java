package com.alrania.rescue.event.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.rescue.event.manager.BizEventDispatchManager;
import com.alrania.rescue.event.model.BizEventDispatch;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 巡查指派表管理 -- 控制器
 */
@RestController
@RequestMapping("/bizEventDispatch/v1/")
public class BizEventDispatchController extends BaseController<BizEventDispatchManager, BizEventDispatch> {
}
