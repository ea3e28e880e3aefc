/*
 * Exposes one charging endpoint for rescue costs on top of the generic BaseController endpoints.
 * charge takes a RescueCostDto, lets the inherited manager build a JSON cost breakdown through
 * costDetails, and wraps it as a successful CommonResult.
 */
package com.alrania.rescue.event.controller;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.event.dto.RescueCostDto;
import com.alrania.rescue.event.manager.BizRescueCostManager;
import com.alrania.rescue.event.model.BizRescueCost;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import net.hasor.web.annotation.RequestBody;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* 救援费用
*
*/
@RestController
@RequestMapping("/event/bizRescueCost/v1/")
@Api(tags = {"救援费用"})
@ApiGroup(group = "group_biz_rescue")
public class BizRescueCostController extends BaseController<BizRescueCostManager, BizRescueCost> {
    @GetMapping("/charge")
    @ApiOperation("根据当前操作人员所在区域对救援车辆进行收费")
    public CommonResult charge(@RequestBody RescueCostDto dto){
        // There is no failure branch, so whatever costDetails returns, including null, is wrapped
        // as success with a null message.
        JSONObject object = baseService.costDetails(dto);
        return CommonResult.success(object,null);
    }

}
