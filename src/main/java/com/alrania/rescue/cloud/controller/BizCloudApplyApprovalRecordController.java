/*
 * Exposes private cloud resource application approval records over REST under
 * /bizCloudApplyApprovalRecord/v1/, forwarding each request to the
 * BizCloudApplyApprovalRecordManager that BaseController holds in baseService. Create and update
 * turn the manager's boolean into a CommonResult. The start, agree, reject and complete workflow
 * endpoints never inspect anything from the manager and always answer with a fixed success
 * message, so their failures reach the client only as exceptions. The record history endpoint
 * passes the manager's own CommonResult straight through.
 */
package com.alrania.rescue.cloud.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.cloud.dto.CloudApplyApprovalRecordDTO;
import com.alrania.rescue.cloud.manager.BizCloudApplyApprovalRecordManager;
import com.alrania.rescue.cloud.model.BizCloudApplyApprovalRecord;
import com.alrania.rescue.cloud.vo.ApprovalRecordVO;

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
 * 私有云资源申请审批记录 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/bizCloudApplyApprovalRecord/v1/")
@Api(tags = "私有云资源申请审批记录")
@ApiGroup(group = "group_biz_rescue")
public class BizCloudApplyApprovalRecordController extends BaseController<BizCloudApplyApprovalRecordManager, BizCloudApplyApprovalRecord> {

    @PostMapping("/")
    @Override
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model",value = "实体信息") @RequestBody BizCloudApplyApprovalRecord t) {
        // A false result from saveInfo maps to FAIL_OPTION with null data; true falls through to a
        // default CommonResult.
        boolean result = baseService.saveInfo(t);
        if (!result){
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, null);
        }

        return new CommonResult<>();
    }

    @PutMapping("/")
    @Override
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model",value = "实体信息") @RequestBody BizCloudApplyApprovalRecord t) {
        // Unlike create, a failed update carries the fixed text 更新实体失败 as its data.
        boolean result = baseService.updateInfo(t);
        if (!result){
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "分页查询结果")
    public PageList<BizCloudApplyApprovalRecord> query(@ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<BizCloudApplyApprovalRecord> queryFilter) {
        // Paging and filter conditions come entirely from the request body, and the manager's
        // PageList is returned directly.
        return baseService.queryInfoPage(queryFilter);
    }

    /**
     * 描述 发起审核
     * @param dto 审核记录
     */
    @PostMapping("start")
    @ApiOperation(value = "审核发起")
    public CommonResult<String> start(@ApiParam(name = "审核记录DTO",value = "审核记录") @RequestBody CloudApplyApprovalRecordDTO dto) {
        // The reply is built unconditionally after the call, so only an exception thrown from
        // applyStart stops the 发起成功 answer.
        baseService.applyStart(dto);
        return new CommonResult<>(true, "发起成功");
    }

    /**
     * 描述 同意
     * @param dto 审核记录
     */
    @PostMapping("agree")
    @ApiOperation(value = "审核同意")
    public CommonResult<String> agree(@ApiParam(name = "审核记录DTO",value = "审核记录") @RequestBody CloudApplyApprovalRecordDTO dto) {
        // Follows the same pattern as start: success is reported whenever applyAgree returns
        // without throwing, and reject and complete below behave the same way.
        baseService.applyAgree(dto);
        return new CommonResult<>(true, "操作成功");
    }

    /**
     * 描述 驳回
     * @param dto 审核记录
     */
    @PostMapping("reject")
    @ApiOperation(value = "审核驳回")
    public CommonResult<String> reject(@ApiParam(name = "审核记录DTO",value = "审核记录") @RequestBody CloudApplyApprovalRecordDTO dto) {
        baseService.applyReject(dto);
        return new CommonResult<>(true, "操作成功");
    }

    /**
     * 描述 完成
     * @param dto 审核记录
     */
    @PostMapping("complete")
    @ApiOperation(value = "审核完成")
    public CommonResult<String> complete(@ApiParam(name = "审核记录DTO",value = "审核记录") @RequestBody CloudApplyApprovalRecordDTO dto) {
        baseService.applyComplete(dto);
        return new CommonResult<>(true, "操作成功");
    }

    /**
     * 获取审核日志记录
     * @param privateCloudApplyId 申请单id
     * @return 返回前端数据
     */
    @GetMapping("getRecord/{privateCloudApplyId}")
    @ApiOperation("获取审核日志记录")
    public CommonResult<List<ApprovalRecordVO>> getRecord(@ApiParam(name = "privateCloudApplyId", value = "云资源申请单ID") @PathVariable String privateCloudApplyId) {
        // The manager builds the whole CommonResult for the given application id, including any
        // error case.
        return baseService.getRecord(privateCloudApplyId);
    }
}
