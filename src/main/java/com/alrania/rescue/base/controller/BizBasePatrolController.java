/*
 * Serves patrol point records under /bizBasePatrol/v1/. It adds three lookups to the inherited
 * endpoints: a tree built from a posted entity, the points located by a longitude and latitude,
 * and the fixed points of a task not yet checked in. Each handler forwards its input to the patrol
 * manager and wraps the returned list with a null message.
 */
package com.alrania.rescue.base.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.vo.TreeVo;
import com.alrania.rescue.base.manager.BizBasePatrolManager;
import com.alrania.rescue.base.model.BizBasePatrol;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 基础信息-巡查点位信息控制器
 */
@RestController
@RequestMapping("/bizBasePatrol/v1/")
@Api(tags = "基础信息-巡查点位信息")
@ApiGroup(group = "group_biz_rescue")
public class BizBasePatrolController extends BaseController<BizBasePatrolManager, BizBasePatrol> {

    @PostMapping("/tree")
    @ApiOperation("获取点位树信息")
    public CommonResult<String> tree(@ApiParam(name = "model", value = "实体信息") @RequestBody BizBasePatrol t) {
        // The posted entity is passed to the manager unchanged as the criteria for building the
        // tree.
        List<TreeVo> list = baseService.tree(t);
        return CommonResult.success(list,null);
    }

    @PostMapping("/point/draw")
    @ApiOperation("根据经纬度获取当前打卡点")
    public CommonResult<List<BizBasePatrol>> pointDraw(@RequestParam("lng") double lng, @RequestParam("lat") double lat) {
        // Coordinates arrive as doubles, longitude first and latitude second, matching the order
        // of the manager call. Spring rejects a missing or non-numeric value before this method
        // runs.
        List<BizBasePatrol> list = baseService.pointDraw(lng,lat);
        return CommonResult.success(list,null);
    }

    @GetMapping("/list/{taskId}")
    @ApiOperation("根据当前任务获取未打卡的固定点位")
    public CommonResult<List<BizBasePatrol>> listByRoadId(@PathVariable("taskId") String taskId) {
        // The path value is a task id, and it is handed unchanged to listByRoadId.
        List<BizBasePatrol> list = baseService.listByRoadId(taskId);
        return CommonResult.success(list,null);
    }
}
