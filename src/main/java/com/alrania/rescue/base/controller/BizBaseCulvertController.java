/*
 * Exposes culvert records over REST under /bizBaseCulvert/v1/. It adds to the endpoints inherited
 * from BaseController a GET that asks the culvert manager to synchronize its data and then reports
 * success.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.BizBaseCulvertManager;
import com.alrania.rescue.base.model.BizBaseCulvert;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 涵洞信息控制器
 */
@RestController
@RequestMapping("/bizBaseCulvert/v1/")
@Api(tags = "涵洞信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBaseCulvertController extends BaseController<BizBaseCulvertManager, BizBaseCulvert> {
    /**
     * 同步数据
     */
    @RequestMapping(value = "SynchronizeData",method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "同步数据", httpMethod = "GET",notes = "同步数据")
    public CommonResult<String> SynchronizeData(){
        // The call runs inside the request, so the reply is sent only after synchronization has
        // finished.
        baseService.SynchronizeData();
        // The reply text means "synchronization succeeded". It carries no count or detail, and it
        // is not reached if the manager call throws.
        return new CommonResult<>("同步成功");
    }
}
