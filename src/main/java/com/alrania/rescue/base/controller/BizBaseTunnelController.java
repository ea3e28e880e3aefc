/*
 * Serves the tunnel REST endpoints under /bizBaseTunnel/v1/. It takes the standard entity
 * operations from the generic base controller and adds one GET that asks the manager to
 * synchronize tunnel data.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.BizBaseTunnelManager;
import com.alrania.rescue.base.model.BizBaseTunnel;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 隧道信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizBaseTunnel/v1/")
@Api(tags = "隧道信息")
@ApiGroup(group = {"group_biz_rescue"})
public class BizBaseTunnelController extends BaseController<BizBaseTunnelManager, BizBaseTunnel> {
    // Resolves to GET /bizBaseTunnel/v1/SynchronizeData and takes no parameters.
    @RequestMapping(value = "SynchronizeData", method = RequestMethod.GET, produces = {"application/json; " +
            "charset=utf-8"})
    @ApiOperation(value = "同步数据", httpMethod = "GET", notes = "同步数据")
    public CommonResult<String> SynchronizeData() {
        baseService.SynchronizeData();
        // The fixed success message is returned once SynchronizeData comes back; an exception from
        // the manager propagates instead of producing this reply.
        return new CommonResult<>("同步成功");
    }

}
