/*
 * Exposes REST endpoints under /bizCloudApplyUseDetailed/v1/ for private cloud resource usage
 * records. Each call goes to the inherited baseService, a BizCloudApplyUseDetailedManager, whose
 * CommonResult is returned as is. One endpoint writes a batch of usage records and the other reads
 * back the latest platform usage.
 */
package com.alrania.rescue.cloud.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.cloud.manager.BizCloudApplyUseDetailedManager;
import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 私有云资源使用情况 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizCloudApplyUseDetailed/v1/")
@Api(tags = "私有云资源使用情况")
@ApiGroup(group = {"group_biz_rescue"})
public class BizCloudApplyUseDetailedController extends BaseController<BizCloudApplyUseDetailedManager, BizCloudApplyUseDetailed> {

    // Accepts a JSON array of usage records in one request; the manager's saveList decides whether
    // each is inserted or updated.
    @PostMapping("save/list")
    @ApiOperation(value = "批量保存/更新")
    public CommonResult<String> saveList(@ApiParam(name = "cloudApplyDetailList", value = "私有云资源申请明细") @RequestBody List<BizCloudApplyUseDetailed> cloudApplyDetailList) {
        return baseService.saveList(cloudApplyDetailList);
    }

    // Takes no input; which records count as latest is decided by the manager and its query.
    @GetMapping("latest")
    @ApiOperation(value = "获取最新的平台使用情况")
    public CommonResult<List<BizCloudApplyUseDetailed>> getLatest() {
        return baseService.getLatest();
    }

}
