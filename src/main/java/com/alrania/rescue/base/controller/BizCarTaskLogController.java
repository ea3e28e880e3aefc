/*
 * Serves vehicle-task link records under /bizCarTaskLog/v1/, adding to the base controller a
 * lookup of the link record for a given task id.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.BizCarTaskLogManager;
import com.alrania.rescue.base.model.BizCarTaskLog;

import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 车辆任务关联关系 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizCarTaskLog/v1/")
public class BizCarTaskLogController extends BaseController<BizCarTaskLogManager, BizCarTaskLog> {
    /**
     * Resolves to GET /bizCarTaskLog/v1/getCar/{taskId}; the task id comes from the path.
     */
    @GetMapping(value = "/getCar/{taskId}", produces = {"application/json; charset=utf-8"})
    @ApiOperation("根据任务id查询车辆信息")
    public CommonResult<BizCarTaskLog> getByTaskId(@PathVariable String taskId) {
        BizCarTaskLog result = baseService.getByTaskId(taskId);
        // Whatever getByTaskId returns, null included, is wrapped with an empty message.
        return CommonResult.success(result, "");
    }


}
