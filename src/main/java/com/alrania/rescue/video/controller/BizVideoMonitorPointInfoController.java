/*
 * Exposes one POST endpoint that takes a JSON body describing monitoring points and returns
 * preview stream URLs for them. The body is bound to VideoMonitorPointInfoUrlDTO and handed to
 * BizVideoMonitorPointInfoManager through the inherited baseService. The manager produces both the
 * URL list and its CommonResult wrapper.
 */
package com.alrania.rescue.video.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.video.dto.VideoMonitorPointInfoUrlDTO;
import com.alrania.rescue.video.manager.BizVideoMonitorPointInfoManager;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.alrania.rescue.video.vo.VideoMonitorPointInfoUrlVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频监控点信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/bizVideoMonitorPointInfo/v1/")
@Api(tags = {"视频监控点信息"})
@ApiGroup(group = "group_biz_rescue")
public class BizVideoMonitorPointInfoController extends BaseController<BizVideoMonitorPointInfoManager, BizVideoMonitorPointInfo> {

    // The endpoint uses POST with a request body, so the DTO fields arrive as JSON, not as query
    // parameters.
    @PostMapping("/previewURLs")
    @ApiOperation(value = "获取监控点预览取流URL")
    public CommonResult<List<VideoMonitorPointInfoUrlVO>> previewURLs(@ApiParam(value = "监控点预览取流URL DTO", name = "dto") @RequestBody VideoMonitorPointInfoUrlDTO dto){
        // The controller does no checks of its own, and the DTO reaches the manager exactly as
        // Jackson bound it.
        return this.baseService.previewURLs(dto);
    }

}
