package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.base.manager.BizBaseTeamCarManager;
import com.alrania.rescue.base.model.BizBaseTeamCar;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 巡检救援队伍与车辆关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizBaseTeamCar/v1/")
@Api(tags = "巡检救援队伍与车辆关联表信息")
@ApiGroup(group = {"group_biz_rescue"})
public class BizBaseTeamCarController extends BaseController<BizBaseTeamCarManager, BizBaseTeamCar> {

}
