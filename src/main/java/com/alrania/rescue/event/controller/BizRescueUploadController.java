/*
 * Exposes rescue upload records through the generic BaseController endpoints plus a confirmation
 * endpoint. isAffirm takes the record id as a request parameter, hands it to the manager's
 * isAffirm and turns the boolean into the result state with a matching message.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.event.manager.BizRescueUploadManager;
import com.alrania.rescue.event.model.BizRescueUpload;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.lang.reflect.InvocationTargetException;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* 上报救援信息
*
*/
@RestController
@RequestMapping("/event/bizRescueUpload/v1/")
@Api(tags = {"上报救援信息"})
@ApiGroup(group = "group_biz_rescue")
public class BizRescueUploadController extends BaseController<BizRescueUploadManager, BizRescueUpload> {
    /**
    * 救援确认
    *
    */
    @RequestMapping(value = "isAffirm", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "救援确认", httpMethod = "POST", notes = "救援确认")
    public CommonResult<String> isAffirm(@RequestParam("id") String id) throws InvocationTargetException, IllegalAccessException {
        // The reflection exceptions in the signature are not caught here, so they propagate out of
        // the endpoint if the manager throws them.
        boolean affirm= baseService.isAffirm(id);
        return new CommonResult<>(affirm,affirm? "确认成功":"确认失败");
    }
}
