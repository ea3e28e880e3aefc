package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.patrol.manager.BizInspectionTaskDetailsManager;
import com.alrania.rescue.patrol.model.BizInspectionTaskDetails;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * BizInspectionTaskDetails管理
 *
 */
@RestController
@RequestMapping("/patrol/bizInspectionTaskDetails/v1/")
@Api(tags = "巡检任务打卡点")
@ApiGroup(group = { "group_biz_rescue"})
public class BizInspectionTaskDetailsController extends BaseController<BizInspectionTaskDetailsManager, BizInspectionTaskDetails> {
}
