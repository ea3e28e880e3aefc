package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.event.manager.BizTrafficCongestionManager;
import com.alrania.rescue.event.model.BizTrafficCongestion;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* 交通拥堵
*
*/
@RestController
@RequestMapping("/event/bizTrafficCongestion/v1/")
@Api(tags = {"交通拥堵"})
@ApiGroup(group = "group_biz_rescue")
public class BizTrafficCongestionController extends BaseController<BizTrafficCongestionManager, BizTrafficCongestion> {
}
