/*
 * Receives event data pushed from the central center at external/api/receive/event and passes it
 * to ReceiveEventManager. The controller does no parsing or checking of its own, and the manager's
 * result is returned unchanged.
 */
package com.alrania.rescue.external.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.external.manager.ReceiveEventManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * <b>总中心推送事件数据处理</b>
 *
 */
@RestController
@RequestMapping("external/api")
@ApiGroup(group = {"group_biz_rescue"})
@Api(tags = "首讯-总中心事件数据推送")
public class ReceiveEventController {

    // Injected by Spring; this is the only collaborator, so all event processing happens in the
    // manager.
    @Resource
    private ReceiveEventManager receiveEventManager;

    // Both request parameters are required by default, so a request missing either one is rejected
    // by Spring before the manager is called.
    @PostMapping(value = "/receive/event")
    @ApiOperation(value = "总中心事件数据推送接收", notes = "总中心事件数据推送接收")
    public CommonResult<String> receiveEvent(@ApiParam(name = "data", value = "事件信息") @RequestParam String data,
                                             @ApiParam(name = "optType", value = "事件类型") @RequestParam String optType) {
        // The payload stays a raw string, and optType is passed alongside it for the manager to
        // interpret.
        return receiveEventManager.receiveEvent(data, optType);
    }


}
