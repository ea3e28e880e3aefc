package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.patrol.manager.BizInspectionPlanDetailsManager;
import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* <p>
* 巡检计划详情表 前端控制器
* </p>
*
* @ClassName BizInspectionPlanDetailsController
*/
@RestController
@RequestMapping("/patrol/bizInspectionPlanDetails/v1/")
@Api(tags = "巡检计划详情表")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionPlanDetailsController
        extends BaseController<BizInspectionPlanDetailsManager, BizInspectionPlanDetails>
{
}
