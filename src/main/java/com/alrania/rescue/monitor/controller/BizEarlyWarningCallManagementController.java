/*
 * Provides REST endpoints for early-warning call-response records, each delegating to
 * BizEarlyWarningCallManagementManager. One returns a page built by intoBase from a filter on
 * early-warning ledger entries, one streams an Excel export of the call records that match a
 * filter, and one looks up base information for a road section. The controller keeps no state and
 * makes no checks of its own.
 */
package com.alrania.rescue.monitor.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.monitor.manager.BizEarlyWarningCallManagementManager;
import com.alrania.rescue.monitor.model.BizEarlyWarningCallManagement;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;
import com.alrania.rescue.monitor.vo.CallBaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预警叫应管理的接口
 * </p>
 */
@RestController
@RequestMapping("/monitor/bizEarlyWarningCallManagement/v1/")
@Api(tags = "运行监测-预警叫应管理")
@ApiGroup(group = "group_biz_rescue")
public class BizEarlyWarningCallManagementController extends BaseController<BizEarlyWarningCallManagementManager, BizEarlyWarningCallManagement> {
    @RequestMapping(value = "/into", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "根据预警台账初始化部分基本信息", httpMethod = "POST", notes = "根据预警台账初始化部分基本信息")
    public PageList into(@RequestBody QueryFilter<BizEarlyWarningManagement> queryFilter) {
        // The filter is typed on BizEarlyWarningManagement rather than on this controller's
        // entity, so its conditions address early-warning fields. The raw PageList carries
        // whatever element type intoBase produces.
        return baseService.intoBase(queryFilter);
    }

    @PostMapping("/exportExcel")
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public void exportExcel(HttpServletResponse response, @RequestBody QueryFilter<BizEarlyWarningCallManagement> queryFilter) throws Exception {
        // The manager writes the file directly to the response, so nothing is returned here, and
        // exceptions propagate to the caller.
        baseService.export(response, queryFilter);
    }

    @GetMapping("/callBase")
    @ApiOperation(value = "根据路段id查询基础信息", httpMethod = "GET", notes = "根据路段id查询基础信息")
    public CommonResult<CallBaseVO> callBase(@RequestParam("roadId") String roadId) {
        // roadId is a required request parameter, so a request without it is rejected before this
        // runs. Whatever getCallBase returns, including null, is wrapped as success.
        CallBaseVO callBaseVO = baseService.getCallBase(roadId);
        return CommonResult.success(callBaseVO, "");
    }
}
