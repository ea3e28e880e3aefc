/*
 * Spring REST controller for video inspection configurations: create or update, switching a
 * configuration's scheduled trigger on or off, running its job by hand, fetching one by id and
 * paged queries. Each handler hands its input to the manager that BaseController provides as
 * baseService; the controller keeps no state of its own. The toggle and execute endpoints turn the
 * manager's boolean into a success message or a FAIL_OPTION failure. The paged query always adds a
 * not-deleted condition to whatever filter the client sends.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.rescue.patrol.manager.BizInspectionVideoConfManager;
import com.alrania.rescue.patrol.model.BizInspectionVideoConf;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.quartz.SchedulerException;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频巡检配置表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizInspectionVideoConf/v1/")
@Api(tags = "视频巡检配置表")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionVideoConfController extends BaseController<BizInspectionVideoConfManager, BizInspectionVideoConf> {

    /**
     * 描述 新增或修改巡检信息
     *
     * @param videoConf 巡检信息
     * @return com.alrania.base.model.CommonResult<java.lang.String>
     **/

    @PostMapping("/saveOrUpdate")
    @ApiOperation(value = "添加或修改巡检任务")
    public CommonResult<String> saveOrUpdate(@ApiParam(name = "model", value = "巡检任务") @Validated({AddGroup.class, UpdateGroup.class})
                                             @RequestBody BizInspectionVideoConf videoConf) throws Exception {
        // Both AddGroup and UpdateGroup constraints are checked on every call, because the same
        // endpoint serves new and existing records. The manager's CommonResult goes back to the
        // client as it is.
        return baseService.saveOrUpdateInfo(videoConf);
    }

    /**
     * 描述 任务执行与停止
     *
     * @param id 计划id
     * @return com.alrania.base.model.CommonResult<java.lang.String>
     **/

    @PostMapping("/toggleTriggerRun")
    @ApiOperation(value = "启用或停止配置", httpMethod = "POST", notes = "启用或停止培训配置")
    public CommonResult<String> start(@ApiParam(name = "id", value = "配置id", required = false) @RequestParam String id) throws Exception {
        // The id must be present, because @RequestParam is required by default; the ApiParam
        // required flag only changes the API documentation. A false result becomes a FAIL_OPTION
        // response, while an exception from the manager propagates.
        boolean result = baseService.toggleTriggerRun(id);
        if (result) {
            return new CommonResult("操作成功！");
        } else {
            return new CommonResult(ResponseErrorEnums.FAIL_OPTION, "操作失败！");
        }
    }

    /**
     * 描述 手动执行定时任务
     *
     * @param id 配置id
     * @return com.alrania.base.model.CommonResult<java.lang.String>
     **/

    @PostMapping("/executeJob")
    @ApiOperation(value = "执行定时配置", httpMethod = "POST", notes = "执行定时配置")
    public CommonResult<String> executeJob(@ApiParam(name = "id", value = "配置id", required = true) @RequestParam String id) throws SchedulerException {
        // A Quartz SchedulerException from the manager propagates to the caller; only a false
        // return is mapped to the failure message.
        boolean result = baseService.executeJob(id);
        if (result) {
            return new CommonResult("执行配置成功！");
        } else {
            return new CommonResult(ResponseErrorEnums.FAIL_OPTION, "执行配置失败！");
        }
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
    public BizInspectionVideoConf getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Overrides the inherited lookup so the entity comes from the manager's getInfoById.
        return baseService.getInfoById(id);
    }

    /**
     * 分页查询
     *
     * @param queryFilter 查询条件
     * @return 实体对象集合
     */
    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询结果")
    public PageList<BizInspectionVideoConf> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizInspectionVideoConf> queryFilter) {
        // The condition is added to the client's own filter object before it is passed on. A
        // filter with no conditions ends up as is_dele_ = "0", so rows with any other is_dele_
        // value never appear, whatever the client asks for.
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        return baseService.queryInfo(queryFilter);
    }

}
