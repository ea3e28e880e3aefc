/*
 * REST endpoints for the additional-charge detail rows of a rescue fee standard, built on the
 * generic BaseController for this entity and its manager. Each handler passes the standard ID
 * straight to the inherited baseService manager and adds no logic of its own. One handler returns
 * the detail list for that ID and the other removes the rows keyed by it.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.RescueFeeStandardDetailsAdditionalManager;
import com.alrania.rescue.base.model.RescueFeeStandardDetailsAdditional;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* <pre>
* 基础信息-救援标准加收明细
* 控制器类
* </pre>
*
*/
@RestController
@RequestMapping("/basedata/rescueFeeStandardDetailsAdditional/v1/")
@Api(tags = {"基础信息-救援收费标准加收项明细"})
@ApiGroup(group = {"group_biz_rescue"})
public class RescueFeeStandardDetailsAdditionalController extends BaseController<RescueFeeStandardDetailsAdditionalManager, RescueFeeStandardDetailsAdditional> {


    // The ID is read as a required request parameter (query string or form field), not from a JSON
    // body, so Spring rejects a request without rescueFeeStandardId before this method runs.
    @PostMapping(value = "/queryListByRescueFeeStandardId", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "根据救援收费标准ID查询收费项明细")
    public List<RescueFeeStandardDetailsAdditional> queryListByRescueFeeStandardId(@RequestParam @ApiParam(name = "rescueFeeStandardId", value = "救援收费标准ID") String rescueFeeStandardId) {
        // The list is returned bare, not wrapped in CommonResult as the delete response is.
        return baseService.queryListByRescueFeeStandardId(rescueFeeStandardId);
    }

    // Here the ID comes from the URL path instead, e.g. DELETE
    // …/rescueFeeStandardDetailsAdditional/v1/abc targets standard abc.
    @DeleteMapping("/{rescueFeeStandardId}")
    @ApiOperation(value = "根据救援收费标准ID删除收费项明细")
    public CommonResult<String> deleteByRescueFeeStandardId(
            @ApiParam(name = "rescueFeeStandardId", value = "救援收费标准ID") @PathVariable String rescueFeeStandardId) {
        // Removal is keyed on the parent standard ID, not on a single detail row ID.
        baseService.removeByRescueFeeStandardId(rescueFeeStandardId);
        // A newly constructed CommonResult comes back whatever the manager removed; only an
        // exception from the manager changes the response.
        return new CommonResult<String>();
    }
}
