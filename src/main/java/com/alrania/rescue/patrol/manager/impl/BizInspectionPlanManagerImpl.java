/*
 * Manages inspection plans together with their Quartz jobs. Each plan's job and trigger are named
 * plan number + ":" + scheduler name, with the current tenant id as group, and every method
 * recomputes this name. saveOrUpdateInfo generates an id and number for new plans and refuses
 * edits while the trigger is NORMAL. It then registers the job if absent, saves the plan and
 * replaces its details. toggleTriggerRun creates the trigger on first use and afterwards
 * alternates pause and resume. deleteById removes the row, trigger, job and details. findById and
 * findByPage attach the live trigger state as taskStatus.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.context.BaseContext;
import com.alrania.base.exception.BaseException;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.StringUtil;
import com.alrania.base.util.UniqueIdUtil;
import com.alrania.job.persistence.manager.SchedulerService;
import com.alrania.rescue.patrol.dao.BizInspectionPlanDao;
import com.alrania.rescue.patrol.manager.BizInspectionPlanDetailsManager;
import com.alrania.rescue.patrol.manager.BizInspectionPlanManager;
import com.alrania.rescue.patrol.model.BizInspectionPlan;
import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;
import com.alrania.rescue.patrol.vo.PlanPatrolVO;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class BizInspectionPlanManagerImpl extends BaseManagerImpl<BizInspectionPlanDao, BizInspectionPlan> implements BizInspectionPlanManager {

    /**
     * 任务调度 调度
     */
    @Autowired
    SchedulerService schedulerService;

    /**
     * The raw scheduler, used for trigger state, pause, resume, immediate firing and the scheduler
     * name inside job names.
     */
    @Autowired
    Scheduler scheduler;


    /**
     * Provides the current tenant id, which is used as the group of every trigger and job key.
     */
    @Resource
    BaseContext baseContext;
    /**
     * Generates new plan numbers from the "planCode" sequence.
     */
    @Resource
    SysIdentityManager sysIdentityManager;
    @Autowired
    private BizInspectionPlanDetailsManager planDetailsManager;

    /**
     *  生成 Cron 表达式
     * @param days
     * @param hours
     * @param minutes
     * @param startDate
     * @param endDate
     * @return
     */
    public static String generateCronExpression(int days, int hours, int minutes, LocalDate startDate, LocalDate endDate) {
        // Only month and day of the two dates are used, so the year is dropped.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM-dd");
        String start = startDate.format(formatter);
        String end = endDate.format(formatter);
        return minutes+" "+hours+ " */"+days+" "+start+"-"+end +" *";
    }

    /**
     * 保存巡检计划及其详情
     *
     *
     * @param plan
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateInfo(BizInspectionPlan plan) throws SchedulerException {
        // The id and number are set before the job name is built further down, so a new plan's job
        // is named from its freshly generated number.
        if (StringUtil.isEmpty(plan.getId())) {
            plan.setId(UniqueIdUtil.getSuid());
            String planCode = sysIdentityManager.nextId("planCode");
            plan.setPlanNo(planCode);
        } else {
            // Editing is refused only when the trigger is NORMAL. A paused plan, or one with no
            // trigger yet, can be edited.
            String jobName = plan.getPlanNo() + ":" + scheduler.getSchedulerName();
            TriggerKey key = new TriggerKey(jobName, baseContext.getCurrentTenantId());
            Trigger.TriggerState state = scheduler.getTriggerState(key);
            if (state == Trigger.TriggerState.NORMAL) {
                throw new BaseException("运行中的巡检任务不能进行编辑，请暂停后进行编辑！");
            }
        }
        // 校验创建编码是否存在
        if (checkSameCode(plan.getPlanNo(), plan.getId())) {
            // checkSameCode excludes the plan's own id, so saving an edited plan with its
            // unchanged number passes.
            throw new RequiredException("添加巡检任务失败，该配置【" + plan.getPlanNo() + "】在系统中已存在，不能重复！");
        }
        // 再进行实际上数据库存储
        String jobName = plan.getPlanNo() + ":" + scheduler.getSchedulerName();
        // The job is added only when absent, so editing an existing plan keeps the job's original
        // class and parameters.
        boolean jobExists = schedulerService.isJobExists(jobName);
        boolean isSuccess = true;
        // 如果不存在就将 任务添加
        if (!jobExists) {
            //任务执行的类的路径
            String className = plan.getPlanClass();
            Map<String, Object> parameter = Maps.newHashMap();
            parameter.put("planId", plan.getId());
            // The job receives the plan id under "planId", and the returned state decides whether
            // the plan is saved at all.
            CommonResult<String> result = schedulerService.addJob(jobName, className, parameter, null);
            isSuccess = result.getState();
        }
        if (isSuccess) {
            // 插入或修改任务计划
            boolean b = this.saveOrUpdate(plan);
            if (b) {
                this.processPlanDetails(plan);
            }
            return b;
        }
        // isSuccess is false here, so the plan is not saved.
        return isSuccess;
    }

    /**
     *  巡检计划详情
     * @param plan
     */
    private void processPlanDetails(BizInspectionPlan plan) {
        // 根据planId删除所有符合条件的记录
        QueryWrapper<BizInspectionPlanDetails> queryWrapper = new QueryWrapper<>();
        // Details are replaced wholesale: all rows for the plan are deleted first, so a null or
        // empty list leaves the plan with none.
        queryWrapper.eq("PLAN_ID_", plan.getId());
        planDetailsManager.remove(queryWrapper);
        if (CollectionUtils.isEmpty(plan.getPlanDetails())) {
            return;
        }
        // Each incoming detail is stamped with the plan id before the batch insert.
        plan.getPlanDetails().forEach(details -> details.setPlanId(plan.getId()));
        planDetailsManager.saveBatch(plan.getPlanDetails());
    }

    /**
     * 是否存在相同的任务
     *
     * @param code
     * @param id
     * @return
     */
    private boolean checkSameCode(String code, String id) {
        // A blank number throws IllegalArgumentException before any query.
        Assert.hasText(code, "计划单据号不能为空。");
        QueryWrapper<BizInspectionPlan> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("PLAN_NO_", code);
        // 编辑的时候需要排除自身
        queryWrapper.ne(StringUtil.isNotEmpty(id), "ID_", id);
        int num = this.baseMapper.selectCount(queryWrapper);
        // True when any other plan row already uses this number.
        return num == 0 ? false : true;
    }

    /**
     * 删数据库 巡检计划 ，并从quartz中删除trigger 和 job
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteById(String id) throws SchedulerException {
        // Without a scheduler the method returns false and touches nothing.
        if (null == scheduler) {
            return false;
        }
        Assert.hasText(id, "请选择要操作的巡检任务");
        BizInspectionPlan plan = baseMapper.selectById(id);
        // A missing plan raises IllegalArgumentException with this message.
        Assert.notNull(plan, "巡检任务不存在");
        //根据 id ，删除 数据库中，trigger job 任务的记录
        boolean deleteStatus = removeById(id); // 删除

        // If the row was not removed, scheduler entries and details are left as they are.
        if (!deleteStatus) {
            return deleteStatus;
        }
        // The plan was read before removal, so its number is still available to build the job
        // name.
        String jobName = plan.getPlanNo() + ":" + scheduler.getSchedulerName();
        // trigger 存在则删除
        boolean rtn = schedulerService.isTriggerExists(jobName);
        // The trigger is deleted before its job, and each only if it exists.
        if (rtn) {
            schedulerService.delTrigger(jobName);
        }
        // job 存在则删除
        boolean isExist = schedulerService.isJobExists(jobName);
        if (isExist) {
            schedulerService.delJob(jobName);
        }
        // Detail rows are removed last, inside the same transaction as the plan row.
        QueryWrapper<BizInspectionPlanDetails> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("PLAN_ID_", plan.getId());
        planDetailsManager.remove(queryWrapper);
        return true;
    }


    /**
     * 切换 巡检计划 的 运行状态
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean toggleTriggerRun(String id) throws Exception {
        if (null == scheduler) {
            return false;
        }
        Assert.hasText(id, "请选择要操作的巡检任务");
        BizInspectionPlan plan = baseMapper.selectById(id);
        Assert.notNull(plan, "巡检任务不存在");
        String jobName = plan.getPlanNo() + ":" + scheduler.getSchedulerName();
        TriggerKey key = new TriggerKey(jobName, baseContext.getCurrentTenantId());
        // 根据状态判断 使用 resumeTrigger 还是 pauseTrigger
        Trigger.TriggerState state = scheduler.getTriggerState(key);
        // trigger 不在，则创建这个trigger
        boolean rtn = schedulerService.isTriggerExists(jobName);
        // A plan without a trigger gets one named like its job, configured from its frequency and
        // interval as JSON with "type" and "timeInterval". A newly created trigger is not paused
        // or resumed in the same call.
        if (!rtn) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", plan.getFrequency());
            jsonObject.put("timeInterval", plan.getPlanInterval());
            schedulerService.addTrigger(jobName, jobName, JSON.toJSONString(jsonObject));
        } else if (state == Trigger.TriggerState.PAUSED) {
            scheduler.resumeTrigger(key);
        } else if (state == Trigger.TriggerState.NORMAL) {
            scheduler.pauseTrigger(key);
        }
        return true;
    }

    /**
     * 立即  执行任务
     *
     * @param ids
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean executeJob(List<String> ids) throws SchedulerException {
        if (null == scheduler) {
            return false;
        }
        Assert.notEmpty(ids, "请选择要操作的巡检任务");
        // Each plan is loaded by id to rebuild its job key from its number and the tenant group.
        for (String id : ids) {
            BizInspectionPlan plan = baseMapper.selectById(id);
            String jobName = plan.getPlanNo() + ":" + scheduler.getSchedulerName();
            JobKey key = new JobKey(jobName, baseContext.getCurrentTenantId());
            // triggerJob fires the job once, immediately, without changing its schedule, and the
            // plan is then marked pushed with "1".
            scheduler.triggerJob(key);
            plan.setPushStatus("1");
            updateById(plan);
        }
        return true;
    }


    /**
     * 查看
     *
     * @param id
     * @return
     */
    @Override
    public BizInspectionPlan findById(String id) {
        Assert.hasText(id, "请选择要操作的巡检任务");
        BizInspectionPlan plan = baseMapper.selectById(id);
        if (BeanUtils.isNotEmpty(plan)) {
            String jobName = null;
            try {
                jobName = plan.getPlanNo() + ":" + scheduler.getSchedulerName();
                TriggerKey key = new TriggerKey(jobName, baseContext.getCurrentTenantId());
                Trigger.TriggerState state = scheduler.getTriggerState(key);
                // Quartz reports NONE for a trigger that does not exist, so a plan never started
                // shows NONE.
                plan.setTaskStatus(state.name());
            } catch (SchedulerException e) {
                // On a scheduler error the trace is printed and taskStatus stays unset, while the
                // plan is still returned.
                e.printStackTrace();
            }
            // 查询详情
            List<PlanPatrolVO> planDetails = planDetailsManager.findByPlanId(plan.getId());
            plan.setPlanPatrolDetails(planDetails);
        }
        return plan;
    }

    /**
     * 分页查询
     *
     * @param queryFilter
     * @return
     */
    @Override
    public PageList<BizInspectionPlan> findByPage(QueryFilter<BizInspectionPlan> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        Class<BizInspectionPlan> currentModelClass = currentModelClass();
        // 默认  未删除
        queryFilter.addFilter("is_dele_","0", QueryOP.EQUAL);
        IPage<BizInspectionPlan> result = baseMapper.queryByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass));
        // Each record on the page costs one scheduler state lookup, and a failure only leaves that
        // record's taskStatus unset.
        result.getRecords().forEach(taskConf -> {
            try {
                String jobName = taskConf.getPlanNo() + ":" + scheduler.getSchedulerName();
                TriggerKey key = new TriggerKey(jobName, baseContext.getCurrentTenantId());
                Trigger.TriggerState state = scheduler.getTriggerState(key);
                taskConf.setTaskStatus(state.name());
            } catch (SchedulerException e) {
                e.printStackTrace();
            }
        });
        return new PageList<>(result);
    }

    /**
     * 推送
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean push(String id) {
        Assert.hasText(id, "请选择要查看的任务ID");
        // Loading through findById also fills trigger state and details before the plan is marked
        // pushed with "1" and updated.
        BizInspectionPlan plan = findById(id);
        Assert.notNull(plan, "培训信息不存在");
        plan.setPushStatus("1");
        updateById(plan);
        return true;
    }

}
