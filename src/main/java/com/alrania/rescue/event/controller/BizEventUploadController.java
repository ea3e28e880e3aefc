/*
 * Adds two state-changing endpoints to the inherited handlers for reported events: confirming a
 * report by id and setting its operation status. Both pass their request parameters straight to
 * the manager and turn its boolean result into a CommonResult whose flag and message report
 * success or failure.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.event.manager.BizEventUploadManager;
import com.alrania.rescue.event.model.BizEventUpload;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.lang.reflect.InvocationTargetException;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * [上报信息] 控制器类
 *
 */
@RestController
@RequestMapping("/event/bizEventUpload/v1/")
@Api(tags = "事件上报")
@ApiGroup(group = "group_biz_rescue")
public class BizEventUploadController extends BaseController<BizEventUploadManager, BizEventUpload> {


    /**
     * 事件确认
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "isAffirm", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件确认", httpMethod = "POST", notes = "事件确认接口")
    public CommonResult<String> isAffirm(@RequestParam("id") String id)
            throws InvocationTargetException, IllegalAccessException {
        // InvocationTargetException and IllegalAccessException from the manager's isAffirm are
        // declared rather than caught, so they propagate out of the handler instead of becoming a
        // false result.
        boolean affirm = baseService.isAffirm(id);
        return new CommonResult<String>(affirm, affirm ? "确认成功" : "确认失败");
    }

    /**
     * @param id
     * @param status
     * @return
     * @description : 修改操作状态
     **/
    @RequestMapping(value = "updateByStatus", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "修改操作状态", httpMethod = "POST", notes = "修改操作状态接口")
    public CommonResult<String> updateByStatus(@RequestParam("id") String id,
                                               @RequestParam("status") Integer status) {
        // status is passed to the manager as given, with no range check here, and both parameters
        // are required by Spring's default, so a request missing either is rejected before this
        // runs.
        boolean res = baseService.updateByStatus(id,status);
        return new CommonResult<String>(res, res ? "修改操作状态成功" : "修改操作状态失败");
    }

}
