package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.base.manager.BizBaseStationaryManager;
import com.alrania.rescue.base.model.BizBaseStationary;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 巡查救援驻点信息表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizBaseStationary/v1/")
@Api(tags = "巡查救援驻点信息")
@ApiGroup(group = {"group_biz_rescue"})
public class BizBaseStationaryController extends BaseController<BizBaseStationaryManager, BizBaseStationary> {

}
