package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.event.manager.BizRescueDispatchManager;
import com.alrania.rescue.event.model.BizRescueDispatch;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* 救援派遣信息
*
*/
@RestController
@RequestMapping("/event/bizRescueDispatch/v1/")
@Api(tags = {"救援派遣信息"})
@ApiGroup(group = "group_biz_rescue")
public class BizRescueDispatchController extends BaseController<BizRescueDispatchManager, BizRescueDispatch> {
}
