/*
 * Turns an inspection plan, named by planId in the Quartz job data, into a dated inspection task
 * plus its checklist of task details. An empty planId or a missing plan throws BaseException
 * before anything is written. Otherwise the plan's detail rows are read, and a task copying the
 * plan's type, work class, inspect type, road, start and end patrol points and team is saved,
 * starting today. Each plan detail is then copied into a task detail tied to the new task's id,
 * and these are saved in one batch. The task must be saved before the details because the details
 * need its id.
 */
package com.alrania.rescue.patrol.job;

import com.alrania.base.exception.BaseException;
import com.alrania.base.util.StringUtil;
import com.alrania.job.model.BaseJob;
import com.alrania.rescue.patrol.manager.BizInspectionPlanDetailsManager;
import com.alrania.rescue.patrol.manager.BizInspectionPlanManager;
import com.alrania.rescue.patrol.manager.BizInspectionTaskDetailsManager;
import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionPlan;
import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.alrania.rescue.patrol.model.BizInspectionTaskDetails;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class InspectionPlanJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(InspectionPlanJob.class);

    @Autowired
    private BizInspectionPlanManager inspectionPlanManager;
    @Autowired
    private BizInspectionTaskManager bizInspectionTaskManager;
    @Autowired
    private BizInspectionPlanDetailsManager planDetailsManager;
    @Autowired
    private BizInspectionTaskDetailsManager taskDetailsManager;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        // id and logId are only logged, and the log line labels planId as taskConfId.
        String id = jobDataMap.getString("id");
        String  logId = (String) jobDataMap.get("logId");
        String planId = jobDataMap.getString("planId");
        log.info("定时计划测试正常com.alrania.rescue.patrol.job.InspectionPlanJob，taskConfId:{}，id:{}，logId:{}",planId,id,logId);
        // Validation comes first so an invalid plan never produces an orphan task.
        if(StringUtil.isEmpty(planId)){
            log.error("定时计划执行失败:定时器：{}，失败原因：巡检计划ID为空！", this.getClass().getName());
            throw new BaseException("定时计划执行失败:，失败原因：巡检计划ID为空");
        }
        BizInspectionPlan inspectionPlan= inspectionPlanManager.findById(planId);
        if(null==inspectionPlan){
            log.error("定时计划执行失败:定时器：{}，失败原因：巡检计划不存在！", this.getClass().getName());
            throw new BaseException("定时计划执行失败:，失败原因：巡检计划不存在");
        }
        QueryWrapper<BizInspectionPlanDetails> planDetailsWrapper = new QueryWrapper<>();
        // Details are matched on the PLAN_ID_ column and fetched before the task is built, so a
        // plan with no details still yields a task, just with an empty checklist.
        planDetailsWrapper.eq("PLAN_ID_", planId);
        List<BizInspectionPlanDetails> list = planDetailsManager.list(planDetailsWrapper);
        //生成任务
        BizInspectionTask inspectionTask = new BizInspectionTask();
        inspectionTask.setPlanId(inspectionPlan.getId());
        inspectionTask.setPlanType(inspectionPlan.getPlanType());
        inspectionTask.setWorkclass(inspectionPlan.getWorkclass());
        inspectionTask.setInspectType(inspectionPlan.getInspectType());
        inspectionTask.setRoadId(inspectionPlan.getRoadId());
        inspectionTask.setRoadCode(inspectionPlan.getRoadCode());
        inspectionTask.setRoadName(inspectionPlan.getRoadName());
        inspectionTask.setStartPatrolId(inspectionPlan.getStartPatrolId());
        inspectionTask.setStartPatrolName(inspectionPlan.getStartPatrolName());
        inspectionTask.setEndPatrolId(inspectionPlan.getEndPatrolId());
        inspectionTask.setEndPatrolName(inspectionPlan.getEndPatrolName());
        inspectionTask.setTeamId(inspectionPlan.getTeamId());
        inspectionTask.setTeamName(inspectionPlan.getTeamName());
        //默认任务时间
        LocalDate startDate = LocalDate.now();
        LocalDate endDate;
        // planDays is added to today to get the end date, so planDays 3 gives a task ending three
        // days from now. A null planDays, like a planDays of 0, gives a task that starts and ends
        // today.
        if(inspectionPlan.getPlanDays() != null){
            endDate = startDate.plusDays(inspectionPlan.getPlanDays());
        }else{
            endDate = startDate;
        }
        inspectionTask.setTaskDate(startDate);
        inspectionTask.setTaskEndDate(endDate);
        // saveInfo has to run before the details are built, since their task id is read from
        // inspectionTask right after this call.
        bizInspectionTaskManager.saveInfo(inspectionTask);
        //生成准备执行的任务清单
        ArrayList<BizInspectionTaskDetails> taskDetails=new ArrayList<>();
        // The id is read once into a local so every detail built in the lambda below points at the
        // same saved task.
        String taskId=inspectionTask.getId();
        // When the plan has no details, the batch save is skipped entirely.
        if(!list.isEmpty()){
            // 遍历list集合对象
            list.forEach(detail->{
                // 创建并设置InspectionTaskDetails对象的属性值
                BizInspectionTaskDetails taskDetail = new BizInspectionTaskDetails();
                // Each field is a straight copy from the plan detail (patrol point, batch,
                // category, type, level, cycle, content, peg values, direction and coordinates)
                // with nothing derived or checked.
                taskDetail.setPatrolId(detail.getPatrolId());
                taskDetail.setPatrolBatch(detail.getPatrolBatch());
                taskDetail.setTaskId(taskId);
                taskDetail.setCategory(detail.getCategory());
                taskDetail.setType(detail.getType());
                taskDetail.setPointLevel(detail.getPointLevel());
                taskDetail.setInspectionCycle(detail.getInspectionCycle());
                taskDetail.setContent(detail.getContent());
                taskDetail.setPeg(detail.getPeg());
                taskDetail.setPegAdd(detail.getPegAdd());
                taskDetail.setPegVal(detail.getPegVal());
                taskDetail.setDirection(detail.getDirection());
                taskDetail.setDirectionValue(detail.getDirectionValue());
                taskDetail.setLng(detail.getLng());
                taskDetail.setLat(detail.getLat());

                // 将对象添加到taskDetails集合中
                taskDetails.add(taskDetail);
            });
            // All task details for this run are written in a single batch call.
            taskDetailsManager.saveBatch(taskDetails);
        }

    }
}
