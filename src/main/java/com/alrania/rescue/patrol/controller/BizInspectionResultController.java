/*
 * Exposes REST endpoints for inspection task results, each delegating to the injected
 * BizInspectionResultManager as baseService. The paged query narrows results by creating company
 * unless the current user is an admin or belongs to one fixed organization id, using the
 * user-center Feign client to collect the child organizations of the caller's department. Export
 * reuses that same query, so it sees the same restriction, then rewrites code fields into their
 * descriptions before writing the rows to an Excel download. Create, update and car replacement
 * each turn the manager's boolean result into a CommonResult.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.context.BaseContext;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.InspectTypeEnum;
import com.alrania.base.enums.InspectionTypeEnum;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.enums.WorkclassEnum;
import com.alrania.base.feign.UCFeignService;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.rescue.patrol.dto.ReplaceCarVO;
import com.alrania.rescue.patrol.manager.BizInspectionResultManager;
import com.alrania.rescue.patrol.model.BizInspectionResult;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 控制器
 * 巡检任务结果表
 * </p>
 *
 */
@RestController
@RequestMapping("/patrol/bizInspectionResult/v1/")
@Api(tags = "巡检巡查-巡检任务结果表")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionResultController extends BaseController<BizInspectionResultManager, BizInspectionResult> {

    /**
     * User-center client, used only by query to list the child organizations of the caller's
     * department.
     */
    @Resource
    UCFeignService feignService;

    /**
     * Supplies the caller's organization id, department id and admin flag for the visibility check
     * in query.
     */
    @Resource
    BaseContext baseContext;

    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizInspectionResult t) {

        // A false return from saveInfo is reported as FAIL_OPTION with a null message, while true
        // yields a default CommonResult.
        boolean result = baseService.saveInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    /**
     * Export calls this directly, so any filter added here also applies to the exported rows.
     */
    @PostMapping(value = "/query", produces = {"application/json; charset=utf-8"})
    @ApiOperation("分页查询结果")
    public PageList<BizInspectionResult> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizInspectionResult> queryFilter) {
        //除指定组织和管理员外，只能看到本部门及其下级部门创建的数据
        if (!baseContext.getCurrentOrgId().equals("1766017468444450816") && !baseContext.isAdmin()) {
            // The visible scope is the caller's department plus every id returned for its child
            // organizations, e.g. department D with children C1 and C2 gives the ids C1, C2, D.
            String deptId = baseContext.getCurrentDeptId();
            List<ObjectNode> childOrg = feignService.getChildOrg(deptId);
            List<String> collect = new ArrayList<>();
            for (ObjectNode jsonNodes : childOrg) {
                // Each child node needs an id field, because a missing one makes Jackson's get
                // return null and asText then throws.
                String id = jsonNodes.get("id").asText();
                collect.add(id);
            }
            // The caller's own department is appended after the children, so the id list is never
            // empty even when getChildOrg returns no nodes.
            collect.add(deptId);
            // The ids are comma-joined, e.g. C1,C2,D, and that string becomes the value of an IN
            // filter on the creating company column, combined with AND.
            String orgIds = collect.stream().collect(Collectors.joining(","));
            queryFilter.addFilter("r.CREATE_COMPANY_ID_", String.join("','", orgIds), QueryOP.IN, FieldRelation.AND);
        }
        // Admins and members of the fixed organization reach this line with the caller's filter
        // unchanged, so they are not limited by creating company.
        return baseService.findByPage(queryFilter);
    }

    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public BizInspectionResult getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        return baseService.findById(id);
    }

    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(UpdateGroup.class) @RequestBody BizInspectionResult t) {
        // A failed update returns an explicit failure message, where a failed create returns none.
        boolean result = baseService.updateInfo(t);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>();
    }

    @ApiOperation("导出")
    @PostMapping("/export")
    public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizInspectionResult> queryFilter) throws Exception {
        // Runs the same paged, scope-limited query, so only the rows of the page described by
        // queryFilter are exported.
        PageList<BizInspectionResult> page = query(queryFilter);
        // The code fields are overwritten in place with their enum descriptions, so the
        // spreadsheet shows readable text instead of codes.
        page.getRows().forEach(result -> {
            //编码转换为描述
            result.setWorkclass(WorkclassEnum.getDesc(result.getWorkclass()));
            result.setInspectType(InspectTypeEnum.getDesc(result.getInspectType()));
            result.setType(InspectionTypeEnum.getDesc(result.getType()));
        });
        // Column layout comes from the BizInspectionResult class, and the workbook is written
        // straight to the response under the given title.
        ExcelUtils<BizInspectionResult> util = new ExcelUtils(BizInspectionResult.class);
        util.exportExcel(response, request, page.getRows(), "巡检结果导出");
    }

    @PostMapping(value = "/replaceCar", produces = {"application/json; charset=utf-8"})
    @ApiOperation("车辆替换")
    public CommonResult<String> replaceCar(@RequestBody ReplaceCarVO carVO) {
        // The boolean from replaceCar sets both the CommonResult state and the choice between the
        // success and failure messages.
        boolean car = baseService.replaceCar(carVO);
        return new CommonResult<>(car, car ? "替换成功" : "替换失败");
    }

}
