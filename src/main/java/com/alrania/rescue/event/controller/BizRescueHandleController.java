/*
 * Handles rescue disposal records over REST, on top of the generic CRUD endpoints of
 * BaseController. Create and update are overridden so that they call the manager's saveInfo and
 * updateInfo instead of the inherited behavior. accept takes a RescueInfoDto for receiving a
 * rescue. Each endpoint turns the manager's boolean into a CommonResult: create and accept put it
 * in the result's state with a matching message, while update returns a FAIL_OPTION error on
 * false.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.rescue.event.dto.RescueInfoDto;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.model.BizRescueHandle;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
* 救援处置记录
*
*/
@RestController
@RequestMapping("/event/bizRescueHandle/v1/")
@Api(tags = {"救援处置记录"})
@ApiGroup(group = "group_biz_rescue")
public class BizRescueHandleController extends BaseController<BizRescueHandleManager, BizRescueHandle> {
    // Validation runs with AddGroup, so only the constraints tagged for that group apply to the
    // incoming record.
    @Override
    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizRescueHandle t) {
        boolean res =  baseService.saveInfo(t);
        // The boolean is passed as the state, as in accept below, so the failure is not reported
        // only through the message text.
        return new CommonResult<>(res, res ? "添加成功" : "添加失败");
    }

    /**
    * 救援接收
    *
    */
    @RequestMapping(value = "/accept", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "救援接收", httpMethod = "POST", notes = "救援接收")
    public CommonResult<String> accept(@RequestBody  RescueInfoDto t) {
        boolean res= baseService.accept(t);
        return new CommonResult<>(res,res? "接收成功":"接收失败");
    }
    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(UpdateGroup.class) @RequestBody BizRescueHandle t) {
        // Unlike create, a false result here maps to the FAIL_OPTION error code, and success
        // carries only a message.
        boolean res = baseService.updateInfo(t);
        if(!res) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>("更新实体成功");
    }
}
