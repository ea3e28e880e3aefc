/*
 * Manages inspection plans (巡检计划): create or edit, delete, toggle a plan's trigger, run one or
 * several plans, publish, and read by id or by page. Every endpoint delegates to the inherited
 * baseService and turns its boolean outcome into a CommonResult, either a success message or
 * ResponseErrorEnums.FAIL_OPTION. baseContext supplies the caller's org and admin status, and
 * these decide whether userControlUtils narrows the paged query by department. The run endpoints
 * declare Quartz's SchedulerException.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.context.BaseContext;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.rescue.patrol.manager.BizInspectionPlanManager;
import com.alrania.rescue.patrol.model.BizInspectionPlan;
import com.alrania.rescue.utils.UserControlUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.quartz.SchedulerException;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* <p>
* 巡检计划
* </p>
*
* @ClassName BizInspectionPlanController
*/
@RestController
@RequestMapping("/patrol/bizInspectionPlan/v1/")
@Api(tags = "巡检计划")
@ApiGroup(group = "group_biz_rescue")
public class BizInspectionPlanController
        extends BaseController<BizInspectionPlanManager, BizInspectionPlan>
{
    /**
     * Supplies the current caller's org id and admin flag, both read by query.
     */
    @Resource
    BaseContext baseContext;
    /**
     * Adds department restrictions to a QueryFilter for callers who are not exempted in query.
     */
    @Resource
    UserControlUtils userControlUtils;

    /**
     * 添加或修改巡检任务
     * @param bizInspectionPlan
     * @throws Exception
     */
    @PostMapping("/saveOrUpdate")
    @ApiOperation(value = "添加或修改巡检任务")
    public CommonResult<String> saveOrUpdate(@ApiParam(name = "model", value = "巡检任务") @Validated({AddGroup.class, UpdateGroup.class}) @RequestBody BizInspectionPlan bizInspectionPlan) throws Exception {

        // The body is validated against both AddGroup and UpdateGroup, so constraints from either
        // group apply to every call. planClass must also pass BeanUtils.validClass; when it fails,
        // the reply is false with 操作失败 and the service is never called.
        boolean rtn = BeanUtils.validClass(bizInspectionPlan.getPlanClass());
        if (rtn) {
            // saveOrUpdateInfo chooses between insert and update itself; false maps to
            // FAIL_OPTION, and success falls through to an empty CommonResult.
            boolean result = baseService.saveOrUpdateInfo(bizInspectionPlan);
            if (!result) {
                return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"操作失败!");
            }
        }else {
            return new CommonResult(false,"操作失败!",null);
        }

        return new CommonResult<>();
    }

    @DeleteMapping("/{id}")
    @ApiOperation("根据id删除")
    public CommonResult<String> deleteById(@ApiParam(name = "id", value = "实体id") @PathVariable String id){
        boolean result;
        // Service exceptions are caught here and their message is returned under FAIL_OPTION, so a
        // failed delete reaches the client as a result rather than as a thrown error.
        try {
            result = baseService.deleteById(id);
            if (!result) {
                return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"删除实体失败");
            }
            return new CommonResult<>("删除成功！");
        }catch (Exception e){
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,e.getMessage());
        }
    }


    @PostMapping("/toggleTriggerRun")
    @ApiOperation(value = "启用或停止巡检任务", httpMethod = "POST", notes = "启用或停止巡检任务")
    public CommonResult<String> start(@ApiParam(name = "id", value = "配置id", required = false) @RequestParam String id) throws Exception {

        // The same request serves both enabling and stopping, and the service's boolean alone
        // decides between 操作成功 and 操作失败.
        boolean result = baseService.toggleTriggerRun(id);
        if (result) {
            return new CommonResult<>("操作成功！");
        }
        return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"操作失败！");
    }

    @PostMapping("/executeJob")
    @ApiOperation(value = "执行巡检任务", httpMethod = "POST", notes = "执行巡检任务")
    public CommonResult<String> executeJob(@ApiParam(name = "id", value = "任务id", required = true) @RequestParam String id) throws SchedulerException {

        // The single id is wrapped in a one-element list so this endpoint and the batch one share
        // the same executeJob path.
        boolean result = baseService.executeJob(Collections.singletonList(id));
        if (result) {
            return new CommonResult<>("执行巡检任务成功！");
        }
        return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"执行巡检任务失败！");

    }

    /**
     * 根据id查询巡检任务
     * @param id
     */
    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public BizInspectionPlan getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Overrides the base lookup so that reading a plan by id goes through the manager's
        // findById.
        return baseService.findById(id);
    }


    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    @ApiOperation("分页查询结果")
    public PageList<BizInspectionPlan> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizInspectionPlan> queryFilter) {

        // Callers whose current org id differs from the fixed id and who are not admin get
        // department limits added to the filter; this must happen before findByPage, because the
        // filter is only read there.
        if (!baseContext.getCurrentOrgId().equals("1766017468444450816") && !baseContext.isAdmin()){
            userControlUtils.addDeptPermission(queryFilter);
        }
        return baseService.findByPage(queryFilter);
    }

    /**
     * 发布巡检任务
     * @param id 实体id
     * @return 发布结果
     */
    @GetMapping("/push")
    @ApiOperation("发布巡检任务")
    public CommonResult<String> push(@ApiParam(name = "id", value = "实体id") @RequestParam String id){
        // A false result from push becomes FAIL_OPTION with 发布巡检任务失败, and success returns an empty
        // CommonResult.
        boolean result = baseService.push(id);
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"发布巡检任务失败");
        }
        return new CommonResult<>();
    }

    @PostMapping("/executeJob/list")
    @ApiOperation(value = "执行巡检任务-批量执行", httpMethod = "POST", notes = "执行巡检任务-批量执行")
    public CommonResult<String> executeJobList(@ApiParam(name = "ids", value = "任务ids", required = true) @RequestParam List<String> ids) throws SchedulerException {

        // Spring binds ids from repeated parameters or a comma-separated value, so ids=a,b becomes
        // [a, b] and both are run in one executeJob call.
        boolean result = baseService.executeJob(ids);
        if (result) {
            return new CommonResult<>("执行巡检任务成功！");
        }
        return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"执行巡检任务失败！");
    }
}
