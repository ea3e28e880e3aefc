package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.monitor.manager.BizRankOrgManager;
import com.alrania.rescue.monitor.model.BizRankOrg;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* <p>
* 监测中心组织信息 前端控制器
* </p>
*
* @ClassName BizInspectRankOrgController
*/
@RestController
@RequestMapping("/bizInspectRankOrg/v1/")
@Api(tags = "监测中心组织信息")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectRankOrgController
        extends BaseController<BizRankOrgManager, BizRankOrg>
{
}
