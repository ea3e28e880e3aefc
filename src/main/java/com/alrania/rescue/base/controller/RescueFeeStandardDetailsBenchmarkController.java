/*
 * REST endpoints for the benchmark-price detail rows of a rescue fee standard, following the same
 * shape as the additional-charge controller but bound to the benchmark entity and its manager.
 * Both handlers forward the standard ID to the inherited baseService manager unchanged. One lists
 * the rows for that ID and the other removes them, so the ID is the only input either endpoint
 * uses.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.manager.RescueFeeStandardDetailsBenchmarkManager;
import com.alrania.rescue.base.model.RescueFeeStandardDetailsBenchmark;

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
* 基础信息-救援标准基准价明细
* 控制器类
* </pre>
*
*/
@RestController
@RequestMapping("/basedata/rescueFeeStandardDetailsBenchmark/v1/")
@Api(tags = {"基础信息-救援收费标准基准价明细"})
@ApiGroup(group = {"group_biz_rescue"})
public class RescueFeeStandardDetailsBenchmarkController extends BaseController<RescueFeeStandardDetailsBenchmarkManager, RescueFeeStandardDetailsBenchmark> {

    // rescueFeeStandardId is a required request parameter, so Spring rejects a POST that omits it
    // before the manager is called.
    @PostMapping(value = "/queryListByRescueFeeStandardId", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "根据救援收费标准ID查询收费项明细")
    public List<RescueFeeStandardDetailsBenchmark> queryListByRescueFeeStandardId(@RequestParam @ApiParam(name = "rescueFeeStandardId", value = "救援收费标准ID") String rescueFeeStandardId) {
        // The manager's list is serialized directly as the JSON response body.
        return baseService.queryListByRescueFeeStandardId(rescueFeeStandardId);
    }

    // The ID is taken from the last path segment, e.g. DELETE
    // …/rescueFeeStandardDetailsBenchmark/v1/abc.
    @DeleteMapping("/{rescueFeeStandardId}")
    @ApiOperation(value = "根据救援收费标准ID删除收费项明细")
    public CommonResult<String> deleteByRescueFeeStandardId(
            @ApiParam(name = "rescueFeeStandardId", value = "救援收费标准ID") @PathVariable String rescueFeeStandardId) {
        // All removal is driven by the parent standard ID rather than by individual detail rows.
        baseService.removeByRescueFeeStandardId(rescueFeeStandardId);
        // The same fresh CommonResult is sent back regardless of how many rows were affected.
        return new CommonResult<String>();
    }
}
