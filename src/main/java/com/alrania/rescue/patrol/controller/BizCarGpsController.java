package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.patrol.manager.BizCarGpsManager;
import com.alrania.rescue.patrol.model.BizCarGps;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* <p>
* 车辆GPS轨迹 前端控制器
* </p>
*
* @ClassName BizCarGpsController
*/
@RestController
@RequestMapping("/patrol/bizCarGps/v1/")
@Api(tags = "车辆GPS轨迹")
@ApiGroup(group = "group_biz_rescue")
public class BizCarGpsController
        extends BaseController<BizCarGpsManager, BizCarGps>

{
}
