package com.alrania.rescue.monitor.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.monitor.manager.BizRankOrgManager;
import com.alrania.rescue.monitor.model.BizRankOrg;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 监测中心组织信息 控制器
 *
 */
@RestController
@RequestMapping("/bizRankOrg/v1/")
@Api(tags = "监测中心组织信息")
@ApiGroup(group = "group_biz_rescue")
public class BizRankOrgController extends BaseController<BizRankOrgManager, BizRankOrg> {
}
