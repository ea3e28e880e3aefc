/*
 * Spring REST controller for video inspection tasks. Apart from the endpoints BaseController
 * supplies, it only redefines lookup by id so that it goes through the task manager's getInfoById.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.rescue.patrol.manager.BizInspectionVideoTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionVideoTask;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频巡检任务 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/patrol/bizInspectionVideoTask/v1/")
@Api(tags = "视频巡检任务")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionVideoTaskController extends BaseController<BizInspectionVideoTaskManager, BizInspectionVideoTask> {

    /**
     * 查询指定ID的实体
     *
     * @param id 实体ID
     * @return 实体对象
     */
    @Override
    @GetMapping("/{id}")
    @ApiOperation(value = "根据id查询实体")
    public BizInspectionVideoTask getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Replaces the base getById behavior with the manager's getInfoById, which is what the GET
        // /{id} path returns.
        return baseService.getInfoById(id);
    }
}
