package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.event.manager.BizRescueCarManager;
import com.alrania.rescue.event.model.BizRescueCar;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * [救援派遣车辆信息] 控制器类
 *
 */
@RestController
@RequestMapping("/event/bizRescueCar/v1/")
@Api(tags = "救援派遣车辆信息")
@ApiGroup(group = "group_biz_rescue")
public class BizRescueCarController extends BaseController<BizRescueCarManager, BizRescueCar> {


}
