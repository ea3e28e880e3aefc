/*
 * REST endpoints under /base/v1/ for cockpit data: rescue tasks, patrol and rescue stations,
 * patrol and rescue vehicles, and rescue regions. Each handler takes a JSON OpenBaseQueryDTO body,
 * hands it to one OpenBaseManager method and returns that manager's CommonResult unchanged. The
 * controller does no filtering, paging or error handling itself. None of the bodies carries
 * @Valid, so bean-validation constraints on the DTO are not checked here.
 */
package com.alrania.rescue.open.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.base.model.BizElectronicFenec;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.manager.OpenBaseManager;
import com.alrania.rescue.open.vo.BaseCarVO;
import com.alrania.rescue.open.vo.OpenBaseListVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/v1/")
@ApiGroup(group = "group_biz_rescue")
@Api(tags="巡查救援-驾驶舱相关服务")
public class OpenBaseController {

    @Resource
    private OpenBaseManager openBaseManager;

    /**
     * 救援任务
     */
    @PostMapping("/task")
    @ApiOperation(value = "救援任务", notes = "救援任务")
    public CommonResult<List<OpenBaseListVO>> getTask(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
                                               @RequestBody OpenBaseQueryDTO dto) {
        // These handlers sit under com.alrania, so AutoSetNowTimeAspect runs first. If
        // OpenBaseQueryDTO carries @AutoSetNowTime, null startTime and endTime arrive already
        // filled.
        return openBaseManager.getTask(dto);
    }

    /**
     * 巡查驻点
     */
    @PostMapping("/point/patrol")
    @ApiOperation(value = "巡查驻点", notes = "巡查驻点")
    public CommonResult<List<OpenBaseListVO>> pointPatrol(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
                                               @RequestBody OpenBaseQueryDTO dto) {
        // Same body and result type as /task; only the manager method differs.
        return openBaseManager.getPointPatrol(dto);
    }

    /**
     * 救援驻点
     */
    @PostMapping("/point/rescue")
    @ApiOperation(value = "救援驻点", notes = "救援驻点")
    public CommonResult<List<OpenBaseListVO>> pointRescue(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
                                               @RequestBody OpenBaseQueryDTO dto) {
        // Rescue stations reuse OpenBaseListVO, like patrol stations.
        return openBaseManager.getPointRescue(dto);
    }

    /**
     * 巡查车辆
     */
    @PostMapping("/car/patrol")
    @ApiOperation(value = "巡查车辆", notes = "巡查车辆")
    public CommonResult<List<BaseCarVO>> carPatrol(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
                                               @RequestBody OpenBaseQueryDTO dto) {
        // The vehicle endpoints return BaseCarVO lists instead of OpenBaseListVO.
        return openBaseManager.getCarPatrol(dto);
    }

    /**
     * 救援车辆
     */
    @PostMapping("/car/rescue")
    @ApiOperation(value = "救援车辆", notes = "救援车辆")
    public CommonResult<List<BaseCarVO>> carRescue(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
                                               @RequestBody OpenBaseQueryDTO dto) {
        return openBaseManager.getCarRescue(dto);
    }

    /**
     * 救援区域
     */
    @PostMapping("/rescue/region")
    @ApiOperation(value = "救援区域", notes = "救援区域")
    public CommonResult<List<BizElectronicFenec>> rescueRegion(@ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
                                               @RequestBody OpenBaseQueryDTO dto) {
        // Returns BizElectronicFenec model objects directly rather than a view object.
        return openBaseManager.getRescueRegion(dto);
    }


}
