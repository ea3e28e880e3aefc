/*
 * Exposes two POST endpoints under /bizCallAgents/v1/ for call-agent records, each passing its
 * request body straight to the inherited baseService, a BizCallAgentsManager. One returns a page
 * of records and the other returns call statistics for a report filter.
 */
package com.alrania.rescue.monitor.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.monitor.manager.BizCallAgentsManager;
import com.alrania.rescue.monitor.model.BizCallAgents;
import com.alrania.rescue.report.dto.FilterDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 呼叫座席信息
 */
@RestController
@RequestMapping("/bizCallAgents/v1/")
@Api(tags = "呼叫座席信息")
@ApiGroup(group = "group_biz_rescue")
public class BizCallAgentsController extends BaseController<BizCallAgentsManager, BizCallAgents> {

    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "分页查询结果")
    public PageList<BizCallAgents> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizCallAgents> queryFilter) {
        // Paging and filtering are decided entirely by queryPage from the filter's conditions, and
        // the controller adds nothing of its own.
        return baseService.queryPage(queryFilter);
    }

    @PostMapping(value = "/countCall", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "统计智能坐席数据")
    public CommonResult<?> countCall(@RequestBody FilterDto dto) {
        // Whatever countCall returns is wrapped as success with an empty message, and any
        // exception from the manager propagates unchanged.
        return CommonResult.success(baseService.countCall(dto), "");
    }

}
