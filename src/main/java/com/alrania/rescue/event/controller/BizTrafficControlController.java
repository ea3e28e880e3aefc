/*
 * Adds a batch-save endpoint for traffic control records to the generic BaseController endpoints.
 * saveList receives a JSON array of records, validated with the AddGroup constraints, and returns
 * the manager's CommonResult unchanged.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.rescue.event.manager.BizTrafficControlManager;
import com.alrania.rescue.event.model.BizTrafficControl;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* 交通管制
*
*/
@RestController
@RequestMapping("/event/bizTrafficControl/v1/")
@Api(tags = {"交通管制"})
@ApiGroup(group = "group_biz_rescue")
public class BizTrafficControlController extends BaseController<BizTrafficControlManager, BizTrafficControl> {
    @PostMapping("/list/save")
    @ApiOperation("交通管制-批量新增列表数据")
    public CommonResult<String> saveList(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody List<BizTrafficControl> trafficControls) {
        // No result is built here: the success state and message both come from the manager's
        // saveList, including for an empty list.
        return baseService.saveList(trafficControls);
    }

}
