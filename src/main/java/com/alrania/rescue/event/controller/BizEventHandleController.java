/*
 * Serves REST endpoints for event handling records under /event/bizEventHandle/v1/, each
 * forwarding to the handling manager that the base controller exposes as baseService. Records come
 * in by accepting an event, by a plain create, or by a separate PC-side create, and can be
 * updated, listed by event ID, or finished in bulk. The two list endpoints share one request shape
 * but call different manager queries.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.rescue.event.dto.EventInfoDto;
import com.alrania.rescue.event.manager.BizEventHandleManager;
import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.vo.HandInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 事件处置记录信息 -- 控制器
 */

@RestController
@RequestMapping("/event/bizEventHandle/v1/")
@Api(tags = {"事件处置记录"})
@ApiGroup(group = "group_biz_rescue")
public class BizEventHandleController extends BaseController<BizEventHandleManager, BizEventHandle> {

    @RequestMapping(value = "/accept", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件接收", httpMethod = "POST", notes = "事件接收")
    public CommonResult<String> accept(@RequestBody EventInfoDto t) {
        boolean res = baseService.accept(t);
        // The boolean fills the result's success flag directly and also picks the message.
        return new CommonResult<>(res, res ? "接收成功" : "接收失败");
    }

    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    @Override
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(value = AddGroup.class) @RequestBody BizEventHandle t) {
        // Success is reported whenever saveInfo returns without throwing; no return value is
        // checked.
        baseService.saveInfo(t);
        return new CommonResult<>(true, "添加成功");
    }


    @PostMapping("/pc")
    @ApiOperation(value = "添加实体的接口(pc管理)")
    public CommonResult<String> createPc(@ApiParam(name = "model", value = "实体信息") @Validated(value = AddGroup.class) @RequestBody BizEventHandle t) {
        // Same contract as create, but through savePcInfo, a separate manager path for records
        // entered from the PC side.
        baseService.savePcInfo(t);
        return new CommonResult<>(true, "添加成功");
    }


    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    @Override
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(value = UpdateGroup.class) @RequestBody BizEventHandle t) {
        boolean res = baseService.updateInfo(t);
        // A false update result becomes a FAIL_OPTION error rather than a false success flag as in
        // accept.
        return res ? new CommonResult<>("更新实体成功") : new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
    }

    @GetMapping("/list")
    @ApiOperation(value = "根据事件id查询list集合")
    public CommonResult<String> list(@RequestParam("eventId") String eventId) {
        List<HandInfoVO> hands = baseService.getHands(eventId);
        // Wraps the list from getHands with an empty message; handList differs only in calling
        // getHandInfo.
        return CommonResult.success(hands, "");
    }

    @GetMapping("/handList")
    @ApiOperation(value = "根据事件id查询list集合")
    public CommonResult<String> handList(@RequestParam("eventId") String eventId) {
        List<HandInfoVO> hands = baseService.getHandInfo(eventId);
        return CommonResult.success(hands, "");
    }

    @PostMapping("/finish")
    @ApiOperation(value = "事件批量完结")
    public CommonResult<String> batchFinish(@ApiParam(name = "ids", value = "实体ID集合") @RequestParam String... ids) {
        // Spring binds repeated ids parameters or one comma-separated value into the array, so
        // "ids=1,2" gives ["1","2"]; the manager returns the CommonResult itself.
        return baseService.batchFinish(Arrays.asList(ids));
    }
}
