/*
 * Exposes one GET endpoint under /bizVideoAreaInfo/v1/ that returns the video area records as a
 * tree for a dropdown. The request takes no parameters. The controller passes the call straight to
 * the BizVideoAreaInfoManager that BaseController provides as baseService, and that manager builds
 * the tree and its CommonResult wrapper.
 */
package com.alrania.rescue.video.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.video.manager.BizVideoAreaInfoManager;
import com.alrania.rescue.video.model.BizVideoAreaInfo;
import com.alrania.rescue.video.vo.VideoAreaInfoTreeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频区域信息表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/bizVideoAreaInfo/v1/")
@Api(tags = {"视频区域信息"})
@ApiGroup(group = "group_biz_rescue")
public class BizVideoAreaInfoController extends BaseController<BizVideoAreaInfoManager, BizVideoAreaInfo> {

    // The PowerLogInfo annotation marks each call as a business-type query, using the same
    // description as the API operation.
    @GetMapping("/getTree")
    @ApiOperation(value = "获取视频区域信息下拉树")
    @PowerLogInfo(logType = LogType.BIZ, operaionType = OperationType.QUERY, description = "获取视频区域信息下拉树")
    public CommonResult<List<VideoAreaInfoTreeVO>> getTree(){
        // Whatever CommonResult the manager builds, data or status, is returned to the client as
        // it is.
        return this.baseService.getTree();
    }

}
