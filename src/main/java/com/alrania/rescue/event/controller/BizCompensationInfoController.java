/*
 * Serves REST endpoints for road damage compensation records under /event/bizCompensationInfo/v1/,
 * all listed in the group_biz_rescue Swagger group. The base controller supplies baseService, the
 * compensation manager, and each handler only forwards its request body or path ID to it. create,
 * updateById and getById replace the inherited versions so that saving and updating go through the
 * manager's saveInfo and updateInfo. Export and the two statistics endpoints take the same
 * QueryFilter body and pass it through unchanged.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.rescue.event.manager.BizCompensationInfoManager;
import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.vo.CountCompensationNumVO;
import com.alrania.rescue.event.vo.CountCompensationTypeVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 路损赔偿管理 -- 赔偿信息控制器
 * </pre>
 *
 */
@RestController
@RequestMapping("/event/bizCompensationInfo/v1/")
@Api(tags = {"路损赔偿信息"})
@ApiGroup(group = "group_biz_rescue")
public class BizCompensationInfoController extends BaseController<BizCompensationInfoManager, BizCompensationInfo> {

    @ApiOperation(value = "导出")
    @PostMapping(value = "/export")
    public void export(HttpServletResponse response, HttpServletRequest request, @ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizCompensationInfo> queryFilter) {
        // The manager writes the file to the servlet response, so nothing is returned here; the
        // filter in the body picks the rows.
        baseService.export(response, request, queryFilter);
    }

    @PostMapping("/")
    @ApiOperation(value = "添加实体的接口")
    @Override
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(value = AddGroup.class) @RequestBody BizCompensationInfo t) {
        // AddGroup validation runs on the body before this line; a false result becomes a
        // FAIL_OPTION error with a failure message, and true becomes a plain success message.
        boolean res = baseService.saveInfo(t);
        return res ? new CommonResult<>("添加成功") : new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "添加失败");
    }

    @PutMapping("/")
    @ApiOperation(value = "更新实体")
    @Override
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(value = UpdateGroup.class) @RequestBody BizCompensationInfo t) {
        // Validated with UpdateGroup rather than AddGroup, so a different set of field constraints
        // applies than on create; false maps to FAIL_OPTION as in create.
        boolean res = baseService.updateInfo(t);
        return res ? new CommonResult<>("更新实体成功") : new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
    }

    @GetMapping("/{id}")
    @ApiOperation(value = "根据id查询实体")
    @Override
    public BizCompensationInfo getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Returns the entity as-is, not wrapped in a CommonResult like the write endpoints.
        return baseService.getById(id);
    }


    /**
     * 路损统计-路产单数量统计
     *
     * @param queryFilter QueryFilter
     * @return CommonResult<List < CountCompensationNumVO>>
     */
    @RequestMapping(value = "/count/frequency", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "路损统计-路产单数量统计", httpMethod = "POST", notes = "路产单数量统计")
    public CommonResult<List<CountCompensationNumVO>> countFrequency(
            @ApiParam(name = "queryFilter", value = "分页查询信息")
            @RequestBody QueryFilter<BizCompensationInfo> queryFilter) {
        // The manager builds the whole CommonResult, including any error state, and it is returned
        // unchanged.
        return baseService.countFrequency(queryFilter);
    }

    /**
     * 路损统计-路产损失项目统计
     *
     * @param queryFilter QueryFilter
     * @return CommonResult<List < CountCompensationTypeVO>>
     */
    @RequestMapping(value = "/count/type", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "路损统计-路产损失项目统计", httpMethod = "POST", notes = "路产损失项目统计")
    public CommonResult<List<CountCompensationTypeVO>> countType(
            @ApiParam(name = "queryFilter", value = "分页查询信息")
            @RequestBody QueryFilter<BizCompensationInfo> queryFilter) {
        // Same pass-through as countFrequency, here for loss items instead of order counts.
        return baseService.countType(queryFilter);
    }
}
