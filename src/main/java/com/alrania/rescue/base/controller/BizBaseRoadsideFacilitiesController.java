/*
 * Serves roadside facility records under /bizBaseRoadsideFacilities/v1/. To the inherited
 * endpoints it adds a GET named SynchronizeData that calls the manager's synData and then reports
 * success.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.BizBaseRoadsideFacilitiesManager;
import com.alrania.rescue.base.model.BizBaseRoadsideFacilities;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 沿线设施信息控制器
 */
@RestController
@RequestMapping("/bizBaseRoadsideFacilities/v1/")
@Api(tags = "沿线设施信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBaseRoadsideFacilitiesController extends BaseController<BizBaseRoadsideFacilitiesManager, BizBaseRoadsideFacilities> {
    /**
     * 同步数据
     */
    @RequestMapping(value = "SynchronizeData",method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "同步数据", httpMethod = "GET",notes = "同步数据")
    public CommonResult<String> SynchronizeData(){
        // The endpoint is named SynchronizeData, but the manager method it calls is synData.
        baseService.synData();
        // The reply text means "synchronization succeeded" and is returned only after synData
        // returns normally.
        return new CommonResult<>("同步成功");
    }
}
