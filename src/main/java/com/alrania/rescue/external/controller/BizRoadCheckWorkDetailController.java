package com.alrania.rescue.external.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.external.manager.BizRoadCheckWorkDetailManager;
import com.alrania.rescue.external.model.BizRoadCheckWorkDetail;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 一件救援-巡检任务结果详情原始数据 控制器类
 * </pre>
 *
 */
@RestController
@RequestMapping("/bizRoadCheckWorkDetail/v1/")
@Api(tags = "一件救援-巡检任务结果详情原始数据")
@ApiGroup(group = {"group_biz_rescue"})
public class BizRoadCheckWorkDetailController extends BaseController<BizRoadCheckWorkDetailManager, BizRoadCheckWorkDetail> {

}
