package com.alrania.rescue.external.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.external.manager.BizRoadCheckWorkManager;
import com.alrania.rescue.external.model.BizRoadCheckWork;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 一键救援-巡检任务推送原始数据 控制器类
 * </pre>
 *
 */
@RestController
@RequestMapping("/bizRoadCheckWork/v1/")
@Api(tags = "一键救援-巡检任务推送原始数据")
@ApiGroup(group = {"group_biz_rescue"})
public class BizRoadCheckWorkController extends BaseController<BizRoadCheckWorkManager, BizRoadCheckWork> {

}
