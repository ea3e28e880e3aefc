/*
 * Exposes REST endpoints under /bizCloudApplyDetail/v1/ for the detail lines of a private cloud
 * resource application and their port mappings. Each handler only binds the request body or path
 * variable and passes it to the inherited baseService, a BizCloudApplyDetailManager, returning its
 * CommonResult unchanged. Bulk saving works on bare detail entities. Save, update and list work on
 * CloudApplyDetailSaveDTO values, each pairing one detail with its port list. The controller holds
 * no state of its own.
 */
package com.alrania.rescue.cloud.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.cloud.dto.CloudApplyDetailSaveDTO;
import com.alrania.rescue.cloud.manager.BizCloudApplyDetailManager;
import com.alrania.rescue.cloud.model.BizCloudApplyDetail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 私有云资源申请明细 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizCloudApplyDetail/v1/")
@Api(tags = "私有云资源申请明细")
@ApiGroup(group = {"group_biz_rescue"})
public class BizCloudApplyDetailController extends BaseController<BizCloudApplyDetailManager, BizCloudApplyDetail> {

    // Accepts a JSON array of detail entities that carry no port mappings; the manager's saveList
    // decides whether each one is inserted or updated.
    @PostMapping("save/list")
    @ApiOperation(value = "批量保存/更新")
    public CommonResult<String> saveList(@ApiParam(name = "cloudApplyDetailList", value = "私有云资源申请明细") @RequestBody List<BizCloudApplyDetail> cloudApplyDetailList) {
        return baseService.saveList(cloudApplyDetailList);
    }

    // Its description covers both create and modify, and it takes the same DTO shape as update, so
    // the manager's saveInfo makes that choice.
    @PostMapping("/save")
    @ApiOperation(value = "私有云申请明细及端口映射新增/修改")
    public CommonResult<String> save(@ApiParam(name = "CloudApplyDetailSaveDTO", value = "私有云申请明细及端口映射") @RequestBody CloudApplyDetailSaveDTO dto) {
        return baseService.saveInfo(dto);
    }

    @PutMapping("/update")
    @ApiOperation(value = "私有云申请明细及端口映射修改")
    public CommonResult<String> update(@ApiParam(name = "CloudApplyDetailSaveDTO", value = "私有云申请明细及端口映射") @RequestBody CloudApplyDetailSaveDTO dto) {
        return baseService.updateInfo(dto);
    }

    // The application ID comes from the URL path, and the result uses the same DTO shape that save
    // and update accept.
    @GetMapping("/list/{privateCloudApplyId}")
    @ApiOperation(value = "获取私有云申请明细及端口映射列表")
    public CommonResult<List<CloudApplyDetailSaveDTO>> getListByPrivateCloudApplyId(@ApiParam(name = "privateCloudApplyId", value = "私有云申请ID") @PathVariable String privateCloudApplyId) {
        return baseService.getListByPrivateCloudApplyId(privateCloudApplyId);
    }
}
