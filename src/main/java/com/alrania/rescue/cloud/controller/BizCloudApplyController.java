/*
 * Serves private cloud resource applications over REST under /bizCloudApply/v1/, delegating each
 * endpoint to the BizCloudApplyManager in baseService and returning its result unchanged. The
 * inherited create, read and update endpoints are overridden to route to the manager's own Info
 * methods. Beyond plain CRUD, it offers save-and-submit, a to-do page and a combined detail read
 * with its matching save. That save picks insert or update by whether the nested application id is
 * empty. An export endpoint writes straight into the servlet response.
 */
package com.alrania.rescue.cloud.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.cloud.dto.CloudApplyAndSaveDTO;
import com.alrania.rescue.cloud.dto.CloudApplySaveDTO;
import com.alrania.rescue.cloud.manager.BizCloudApplyManager;
import com.alrania.rescue.cloud.model.BizCloudApply;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 私有云资源申请 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/bizCloudApply/v1/")
@Api(tags = "私有云资源申请")
@ApiGroup(group = "group_biz_rescue")
public class BizCloudApplyController extends BaseController<BizCloudApplyManager, BizCloudApply> {

    @PostMapping("/")
    @Override
    @ApiOperation(value = "添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model",value = "实体信息") @RequestBody BizCloudApply cloudApply) {
        // Unlike the approval-record controller, this returns the manager's CommonResult as is, so
        // the manager decides the success or failure message.
        return baseService.saveInfo(cloudApply);
    }

    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "分页查询结果")
    public PageList<BizCloudApply> query(@ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<BizCloudApply> queryFilter) {
        return baseService.queryInfoPage(queryFilter);
    }

    @Override
    @GetMapping("/{id}")
    @ApiOperation(value = "根据id查询实体")
    public BizCloudApply getById(@ApiParam(name = "id",value = "实体id") @PathVariable String id) {
        // Routes to the manager's getInfoById rather than to the BaseController implementation
        // being overridden.
        return baseService.getInfoById(id);
    }

    @PutMapping("/")
    @Override
    @ApiOperation(value = "更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model",value = "实体信息") @RequestBody BizCloudApply cloudApply) {
        return baseService.updateInfoById(cloudApply);
    }

    @DeleteMapping("/{id}")
    @ApiOperation(value = "根据id删除")
    public CommonResult<String> deleteById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        return baseService.deleteInfoById(id);
    }

    @DeleteMapping("/")
    @ApiOperation(value = "根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // Spring binds the ids request parameter into the array, and Arrays.asList wraps it as a
        // fixed-size list, so the manager cannot add to or remove from it.
        return baseService.deleteInfoByIds(Arrays.asList(ids));
    }

    @PostMapping("save/apply")
    @ApiOperation(value = "保存并提交审核申请")
    public CommonResult<String> createAndApply(@ApiParam(name = "model",value = "实体信息") @RequestBody CloudApplyAndSaveDTO dto) {
        // Saving the application and submitting it for approval happen in a single manager call
        // that takes the combined DTO.
        return baseService.saveAndApply(dto);
    }

    @PostMapping(value = "/query/todo", produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "分页查询当前用户自己待审核、待执行的申请单")
    public PageList<BizCloudApply> queryTodo(@ApiParam(name = "queryFilter",value = "分页查询信息") @RequestBody QueryFilter<BizCloudApply> queryFilter) {
        // The manager narrows the page to applications awaiting the current user's review or
        // execution, as the endpoint description states.
        return baseService.queryTodoPage(queryFilter);
    }
    /**
     * 描述 新增编辑申请单及申请使用情况
     * @param dto CloudApplySaveDTO
     * @return CommonResult<String>  返回前端消息
     */
    @PostMapping("save")
    @ApiOperation(value = "申请单及使用情况新增/保存")
    public CommonResult<String> cloudApplySave(@ApiParam(name = "CloudApplySaveDTO",value = "私有云资源申请及使用情况新增") @RequestBody CloudApplySaveDTO dto) {
        //判断新增或编辑
        if (StringUtil.isEmpty(dto.getCloudApply().getId())) {
            //新增
            return baseService.cloudApplySave(dto);
        } else {
            //修改
            return baseService.cloudApplyUpdate(dto);
        }
    }

    /**
     * 描述 根据id查询私有云资源申请及使用情况
     * @param id 私有云资源申请单ID
     * @return CloudApplySaveDTO  返回前台的实体
     */
    @GetMapping("getInfo/{id}")
    @ApiOperation(value = "根据id查询私有云资源申请及使用情况")
    public CloudApplySaveDTO getCloudApplyInfo(@ApiParam(name = "id",value = "实体id") @PathVariable String id) {
        // Returns the application together with its usage details in the same DTO shape that the
        // save endpoint accepts, so a client can read it, edit it and post it back.
        return baseService.getCloudApplyInfo(id);
    }

    /**
     * 描述 导出私有云资源申请表
     *
     * @param id       申请单ID
     * @param response 响应
     */
    @GetMapping("export/{id}")
    @ApiOperation(value = "私有云资源申请表导出")
    public void export(@ApiParam(name = "ID", value = "私有云资源申请ID") @PathVariable String id, HttpServletResponse response) {
        // The handler is void and takes the HttpServletResponse, so the manager writes the
        // exported file directly to the response and Spring adds no body of its own.
        baseService.export(id, response);
    }

}
