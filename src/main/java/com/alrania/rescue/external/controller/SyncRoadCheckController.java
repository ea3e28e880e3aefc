/*
 * Triggers synchronization of road-inspection tasks and their details through SyncRoadCheckManger.
 * One endpoint runs the manager's default sync, and the other passes a caller-given start and end
 * time. Both return no body, so a caller learns of failure only through an error status.
 */
package com.alrania.rescue.external.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.rescue.external.manager.SyncRoadCheckManger;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 巡检任务及详情同步接口
 *
 */
@RestController
@RequestMapping("/event/v1")
@ApiGroup(group = {"group_biz_rescue"})
@Api(tags = "首讯-接收阳光救援信息")
public class SyncRoadCheckController {

    @Resource
    private SyncRoadCheckManger syncRoadCheckManger;

    // This is a GET mapping even though calling it starts a sync, so every request to
    // /event/v1/sync runs the manager's syncEvent.
    @GetMapping(value = "/sync")
    @ApiOperation(value = "同步一周内的巡检任务及详情任务", notes = "同步一周内的巡检任务及详情任务")
    public void syncEvent() {
        syncRoadCheckManger.syncEvent();
    }

    // Both times are required, and they reach the manager as unparsed strings, so their format and
    // order are checked only there, if at all.
    @PostMapping(value = "/test")
    @ApiOperation(value = "同步一周内的巡检任务及详情任务", notes = "同步一周内的巡检任务及详情任务")
    public void test(@RequestParam("startTime") String startTime,@RequestParam("endTime") String endTime) {
        syncRoadCheckManger.test(startTime,endTime);
    }

}
