/*
 * Exposes HTTP endpoints that re-run the receiving of third-party pushed data, either for one
 * calendar day or for a date-time range. Both endpoints hand their parsed parameters to the
 * inherited baseService and return a fixed success message once it completes. Standard handling
 * for the data table comes from BaseController.
 */
package com.alrania.rescue.external.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.external.manager.BizDataReceiveManager;
import com.alrania.rescue.external.model.BizDataReceive;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 第三方推送数据表 控制器类
 * </pre>
 *
 */
@RestController
@RequestMapping("/bizDataReceive/v1/")
@Api(tags = "第三方接收数据表")
@ApiGroup(group = {"group_biz_rescue"})
public class BizDataReceiveController extends BaseController<BizDataReceiveManager, BizDataReceive> {

    // A thrown exception propagates out of this method, so the success result is returned only
    // after the retry finishes without error.
    @PostMapping("/retry")
    @ApiOperation(value = "按日期重试接收数据", notes = "按日期重试接收数据")
    public CommonResult<String> retryReceive(@RequestParam("date") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate localDate) throws Exception {
        // The date parameter must be in ISO date form (year-month-day with no time part); Spring
        // rejects other formats before this line runs.
        baseService.RetryReceive(localDate);
        return new CommonResult<>(true, "执行成功！");
    }

    // Both bounds are required and must be ISO date-times; their order is not checked here, so it
    // is left to the manager.
    @PostMapping("/time/retry")
    @ApiOperation(value = "按日期范围重试接收数据", notes = "按日期范围重试接收数据")
    public CommonResult<String> retryTimeReceive(@RequestParam("startDate") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime startDate,
                                                 @RequestParam("endDate") @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime endDate) throws Exception {
        // This calls the two-argument overload of RetryReceive, not the single-day one used by
        // /retry.
        baseService.RetryReceive(startDate,endDate);
        return new CommonResult<>(true, "执行成功！");
    }

}
