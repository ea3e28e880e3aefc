/*
 * Spring REST controller for video inspection results. It accepts a result report made of an
 * interval in seconds and a list of result ids, accepts a correction of a result's error state
 * through a DTO, and returns one result by id. Each handler passes its input to the manager that
 * BaseController provides as baseService and returns that manager's reply.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.patrol.dto.VideoInspectErrorDTO;
import com.alrania.rescue.patrol.manager.BizInspectionVideoManager;
import com.alrania.rescue.patrol.model.BizInspectionVideo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频巡检结果 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/patrol/bizInspectionVideo/v1/")
@Api(tags = "视频巡检结果")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionVideoController extends BaseController<BizInspectionVideoManager, BizInspectionVideo> {

    /**
     * Spring binds ids from repeated ids parameters or from one comma-separated value. For
     * example, time=30 with ids=a,b arrives as the array [a, b].
     */
    @PostMapping("/inspect")
    @ApiOperation(value = "上报结果")
    public CommonResult<String> inspect(@ApiParam(name = "time", value = "视频巡检间隔时间（S）") @RequestParam @NotNull(message = "视频巡检间隔时间不能为空") Integer time,
                                        @ApiParam(name = "ids", value = "视频巡检结果ids") @RequestParam @NotNull(message = "视频巡检结果ids不能为空") String... ids) {
        // Arrays.asList gives a fixed-size list view over the bound array. The first argument is
        // always null from this endpoint, so the manager receives only the interval and the id
        // list, here inspect(null, 30, [a, b]).
        return baseService.inspect(null, time, Arrays.asList(ids));
    }

    @PostMapping("/inspect/error")
    @ApiOperation(value = "修改巡检结果异常")
    public CommonResult<String> inspectError(@ApiParam(name = "model", value = "实体信息") @RequestBody VideoInspectErrorDTO dto) {
        // The DTO carries no @Valid or @Validated here, so bean validation is not triggered for
        // this body before the manager sees it.
        return baseService.inspectError(dto);
    }

    /**
     * 查询指定ID的实体
     *
     * @param id 实体ID
     * @return 实体对象
     */
    @Override
    @GetMapping("/{id}")
    @ApiOperation(value = "根据id查询实体")
    public BizInspectionVideo getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Overrides the inherited lookup so the result comes from the manager's getInfoById.
        return baseService.getInfoById(id);
    }

}
