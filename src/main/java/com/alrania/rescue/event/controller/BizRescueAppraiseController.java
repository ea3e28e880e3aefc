/*
 * Serves rescue appraisal and follow-up records, overriding the inherited create, update and
 * get-by-id handlers so they go through the manager's saveInfo, updateInfo and getInfo. Two
 * further endpoints return the files linked to a rescue id and run default ratings.
 */
package com.alrania.rescue.event.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.base.valid.AddGroup;
import com.alrania.rescue.event.manager.BizRescueAppraiseManager;
import com.alrania.rescue.event.model.BizRescueAppraise;
import com.alrania.rescue.file.model.BizRescueFileCommon;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * [救援评价与回访] 控制器类
 *
 */
@RestController
@RequestMapping("/event/bizRescueAppraise/v1/")
@Api(tags = "救援评价与回访")
@ApiGroup(group = "group_biz_rescue")
public class BizRescueAppraiseController extends BaseController<BizRescueAppraiseManager, BizRescueAppraise> {

    /**
     * 添加实体
     *
     * @param t 实体
     * @return
     */
    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizRescueAppraise t) {
        boolean b = baseService.saveInfo(t);
        return new CommonResult<String>(b, b ? "添加成功" : "添加失败");
    }

    /**
     * 修改实体
     *
     * @param t 实体
     * @return
     */
    @Override
    @PutMapping("/")
    @ApiOperation("修改实体的接口")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizRescueAppraise t) {
        // Update validates against AddGroup, the same constraint group as create, so both
        // operations apply one set of rules to the body.
        boolean b = baseService.updateInfo(t);
        return new CommonResult<String>(b, b ? "修改成功" : "修改失败");
    }

    /**
     * 根据id查询实体
     *
     * @param id
     * @return
     */
    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public BizRescueAppraise getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Returns the entity directly rather than wrapped in a CommonResult, so the caller
        // receives whatever getInfo returns for the id.
        return baseService.getInfo(id);
    }

    /**
     * 根据救援id查询文件
     *
     * @param rescueId
     * @return
     */
    @GetMapping("/rescueFiles/{rescueId}")
    @ApiOperation("根据id查询实体")
    public List<BizRescueFileCommon> getRescueFileCommons(@ApiParam(name = "id", value = "救援id") @PathVariable String rescueId) {
        // The path value is a rescue id, not an appraisal id; the ApiParam name id only affects
        // the API documentation.
        return baseService.getRescueFileCommons(rescueId);
    }

    /**
     * 根据时间来默认打分
     *
     * @return
     */
    @GetMapping("/defaultRatings")
    @ApiOperation("根据时间来默认打分")
    public CommonResult bathRatings() {
        // A GET request runs the manager's bathRatings and puts its return value in a raw, untyped
        // success result with an empty message.
        return CommonResult.success(baseService.bathRatings(),"");
    }
}
