/*
 * REST endpoints under /open/v1/ for cockpit statistics: patrol overview, patrol counts, task
 * counts, event-type counts and cameras around an event. The four statistics handlers pass an
 * OpenBaseQueryDTO body straight to OpenCountManager and return its CommonResult as is. The camera
 * handler instead validates its SurroundingCameraInfoQueryVO body and wraps the manager's list in
 * a CommonResult itself.
 */
package com.alrania.rescue.open.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.manager.OpenCountManager;
import com.alrania.rescue.open.vo.EventTypeVO;
import com.alrania.rescue.open.vo.PatrolCountVO;
import com.alrania.rescue.open.vo.PatrolInfoVO;
import com.alrania.rescue.open.vo.SurroundingCameraInfoQueryVO;
import com.alrania.rescue.open.vo.TaskCountVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/open/v1/")
@ApiGroup(group="group_biz_rescue")
@Api(tags="巡查救援-驾驶舱相关服务")
public class OpenCountController {

    @Resource
    private OpenCountManager openCountManager;

    /**
     * 巡查基本概览
     */
    @PostMapping("/patrol/info")
    @ApiOperation(value = "基本概览", notes = "基本概览-巡查、救援基本概览")
    public CommonResult<PatrolInfoVO> patrolInfo(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")@RequestBody OpenBaseQueryDTO dto) {
        // The statistics bodies are not @Valid, so constraints on OpenBaseQueryDTO are not checked
        // for these four handlers.
        return openCountManager.getPatrolInfo(dto);
    }

    /**
     * 巡查任务统计
     */
    @PostMapping("/patrol/count")
    @ApiOperation(value = "巡查统计", notes = "巡查统计-当日巡查情况,异常情况任务处理列表")
    public CommonResult<PatrolCountVO> patrolCount(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")@RequestBody OpenBaseQueryDTO dto) {
        return openCountManager.getPatrolCount(dto);
    }

    /**
     * 任务统计
     */
    @PostMapping("/task/count")
    @ApiOperation(value = "任务统计", notes = "任务统计-当日事件、救援情况")
    public CommonResult<TaskCountVO> taskCount(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")@RequestBody OpenBaseQueryDTO dto) {
        return openCountManager.getTaskCount(dto);
    }


    /**
     * 事件类型统计
     */
    @PostMapping("/task/type")
    @ApiOperation(value = "事件类型", notes = "事件类型")
    public CommonResult<List<EventTypeVO>> taskTypeCount(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")@RequestBody OpenBaseQueryDTO dto) {
        // Two handlers share the name taskTypeCount: Java tells them apart by parameter type and
        // Spring by their different paths.
        return openCountManager.getTaskTypeCount(dto);
    }

    /**
     * 事件周边摄像头查询
     */
    @PostMapping("/task/querySurroundingCameraInfo")
    @ApiOperation(value = "事件周边摄像头查询", notes = "事件周边摄像头查询")
    public CommonResult<List<CameraInfoDTO>> taskTypeCount(@ApiParam(name = "SurroundingCameraInfoQueryVO", value = "驾驶舱查询条件DTO") @Valid @RequestBody SurroundingCameraInfoQueryVO vo) {
        // Because of @Valid, a constraint failure on the body rejects the request before this line
        // runs.
        List<CameraInfoDTO> cameraInfoDTOS=openCountManager.querySurroundingCameraInfo(vo);
        // The success flag is true whatever the list holds, including an empty list.
        return new CommonResult(true, "数据获取成功！", cameraInfoDTOS);
    }

}
