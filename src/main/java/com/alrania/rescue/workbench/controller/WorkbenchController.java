/*
 * Serves the workbench dashboard's read endpoints under /workbench/v1/. Three GET endpoints return
 * summary figures for an optional date range and organisation list, and three POST endpoints
 * return the paged lists behind those figures. Summaries come straight from the event and
 * inspection-result DAOs, while the lists go through managers that take a QueryFilter from the
 * request body. The controller holds no state of its own beyond the injected beans, so the
 * endpoints can be called in any order.
 */
package com.alrania.rescue.workbench.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.event.dao.BizEventInfoDao;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.vo.EventNumVO;
import com.alrania.rescue.event.vo.PushTaskVO;
import com.alrania.rescue.patrol.dao.BizInspectionResultDetailDao;
import com.alrania.rescue.patrol.manager.BizInspectionResultDetailManager;
import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.alrania.rescue.patrol.vo.IssuePatrolVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDate;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作台
 */
@RestController
@RequestMapping("/workbench/v1/")
@Api(tags = "工作台")
@ApiGroup(group = "group_biz_rescue")
public class WorkbenchController {

    /**
     * The event DAO is queried directly for the in-progress task summary and the event count
     * summary, with no manager in between.
     */
    @Resource
    BizEventInfoDao eventInfoDao;
    @Resource
    BizEventInfoManager eventInfoManager;

    /**
     * The rescue and inspection-task managers are used only by pushTaskNumList, which picks one of
     * them by its type parameter.
     */
    @Resource
    BizRescueInfoManager rescueInfoManager;

    @Resource
    BizInspectionTaskManager inspectionTaskManager;

    /**
     * The result-detail DAO supplies the abnormal-point summary, and its manager supplies the
     * matching paged list.
     */
    @Resource
    BizInspectionResultDetailDao resultDetailDao;
    @Resource
    BizInspectionResultDetailManager resultDetailManager;


    /**
     * Unlike eventNum and issuePatrol, this handler passes missing dates to the DAO unchanged as
     * null, so how an open range is treated is left to the query.
     */
    @GetMapping("/pushTaskNum")
    @ApiOperation("正在推进的任务数")
    public CommonResult<?> pushTaskNum(@RequestParam(required = false) LocalDate startTime,
                                 @RequestParam(required = false) LocalDate endTime,
                                 @RequestParam(required = false) List<String> orgList) {
        PushTaskVO numVO = eventInfoDao.pushTaskNum(startTime,endTime,orgList);
        return CommonResult.success(numVO, "");
    }

    @GetMapping("/eventNum")
    @ApiOperation("事件数")
    public CommonResult<?> eventNum(@RequestParam(required = false) LocalDate startTime,
                                    @RequestParam(required = false) LocalDate endTime,
                                    @RequestParam(required = false) List<String> orgList) {
        // Missing bounds default to today. With no dates, the count covers the current day only.
        // With only startTime given, the range runs from that date through today.
        startTime = BeanUtils.isEmpty(startTime) ? LocalDate.now() : startTime;
        endTime = BeanUtils.isEmpty(endTime) ? LocalDate.now() : endTime;
        EventNumVO numVO = eventInfoDao.eventNum(startTime,endTime,orgList);
        return CommonResult.success(numVO, "");
    }

    @GetMapping("/issuePatrol")
    @ApiOperation("异常点位情况")
    public CommonResult<?> issuePatrol(@RequestParam(required = false) LocalDate startTime,
                                    @RequestParam(required = false) LocalDate endTime,
                                    @RequestParam(required = false) List<String> orgList) {
        // Uses the same defaulting as eventNum, so with no dates given the abnormal-point figures
        // cover today only.
        startTime = BeanUtils.isEmpty(startTime) ? LocalDate.now() : startTime;
        endTime = BeanUtils.isEmpty(endTime) ? LocalDate.now() : endTime;
        IssuePatrolVO numVO = resultDetailDao.issuePatrol(startTime,endTime,orgList);
        return CommonResult.success(numVO, "");
    }


    @PostMapping("/pushTaskNumList")
    @ApiOperation("正在推进的任务列表")
    public PageList<?> pushTaskNumList(@RequestParam(required = true) Integer type,
                                       @RequestBody QueryFilter queryFilter) {
        // The type value selects the list source: 1 gives inspection tasks, 2 gives events and 3
        // gives rescue tasks. All three take the same untyped filter.
        switch (type){
            case 1:
               return inspectionTaskManager.pushInspectList(queryFilter);
            case 2:
               return eventInfoManager.pushTaskList(queryFilter);
            case 3:
                return rescueInfoManager.pushTaskList(queryFilter);
            default:
                // Any other type returns null instead of an error, so the caller gets no page and
                // no failure message.
                return null;
        }
    }

    /**
     * This handler shares the Java name eventNum with the GET summary handler. Spring tells them
     * apart by HTTP method and path, not by the method name.
     */
    @PostMapping("/eventList")
    @ApiOperation("事件列表")
    public PageList<?> eventNum(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        return eventInfoManager.eventList(queryFilter);
    }

    /**
     * This overloads the name issuePatrol in the same way, and maps to the POST path
     * issuePatrolList for the detailed rows.
     */
    @PostMapping("/issuePatrolList")
    @ApiOperation("异常点位情况列表")
    public PageList<?> issuePatrol(@RequestBody QueryFilter<BizInspectionResultDetail> queryFilter) {
        return resultDetailManager.issuePatrolList(queryFilter);
    }


}
