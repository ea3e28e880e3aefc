/*
 * Stores video patrol configurations with their video point links and registers one Quartz job for
 * each configuration. The job is named from the configuration id, a colon and the scheduler name,
 * and its job and trigger keys use the current tenant id as group. saveOrUpdateInfo writes the
 * row, replaces the point links and adds the job on first save. toggleTriggerRun then creates the
 * trigger or switches it between paused and running, and executeJob fires the job once at once.
 * Editing is refused while the trigger is running.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.context.BaseContext;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.StringUtil;
import com.alrania.base.util.UniqueIdUtil;
import com.alrania.job.persistence.manager.SchedulerService;
import com.alrania.rescue.patrol.dao.BizInspectionVideoConfDao;
import com.alrania.rescue.patrol.manager.BizInspectionVideoConfManager;
import com.alrania.rescue.patrol.manager.BizTaskConfVideoManager;
import com.alrania.rescue.patrol.model.BizInspectionVideoConf;
import com.alrania.rescue.patrol.model.BizTaskConfVideo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerKey;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 视频巡查任务配置 Manager实现
 * 
 */
@Service
public class BizInspectionVideoConfManagerImpl extends BaseManagerImpl<BizInspectionVideoConfDao, BizInspectionVideoConf> implements BizInspectionVideoConfManager {

    /**
     * Scheduler used directly for trigger state, pause, resume and one-off firing; its name is
     * also part of every job name built here.
     */
    @Resource
    Scheduler scheduler;
    @Resource
    BaseContext baseContext;
    @Resource
    SchedulerService schedulerService;
    @Resource
    private BizTaskConfVideoManager taskConfVideoManager;

    /**
     * Fully qualified job class passed to schedulerService.addJob when a configuration's job is
     * first registered.
     */
    private final String JOBCLASS = "com.alrania.rescue.patrol.job.BizInspectionVideoTaskJob";

    @Override
    @Transactional
    public CommonResult<String> saveOrUpdateInfo(BizInspectionVideoConf videoConf) throws SchedulerException {
        // New configurations get a generated id; an existing id means an edit, which is allowed
        // only when its trigger is not in NORMAL state, so a paused or not yet created trigger
        // passes.
        if (StringUtil.isEmpty(videoConf.getId())) {
            videoConf.setId(UniqueIdUtil.getSuid());
        } else {
            String jobName = videoConf.getId() + ":" + scheduler.getSchedulerName();
            TriggerKey key = new TriggerKey(jobName, baseContext.getCurrentTenantId());
            Trigger.TriggerState state = scheduler.getTriggerState(key);
            if(state == Trigger.TriggerState.NORMAL){
                throw new BaseException("运行中的任务不能进行编辑，请暂停后进行编辑！");
            }
        }
        // Both type fields are overwritten on every save, whatever the caller sent.
        videoConf.setConfType(2);
        videoConf.setPlanType(1);
        boolean result = this.saveOrUpdate(videoConf);
        // A failed save returns a failure result instead of throwing, so links and job are left
        // untouched.
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "操作失败!");
        }
        List<BizTaskConfVideo> list = videoConf.getTaskConfVideo();
        // The point list is checked only after the configuration row was written, so that write
        // and this exception share the one transaction.
        if (CollectionUtils.isEmpty(list)) {
            throw new BaseException("视频点位不能为空！");
        }
        LambdaQueryWrapper<BizTaskConfVideo> queryWrapper = new QueryWrapper<BizTaskConfVideo>().lambda();
        queryWrapper.eq(BizTaskConfVideo::getTaskConfId, videoConf.getId());
        // Links are replaced wholesale: every old link for this id is deleted, then the given list
        // is inserted with its taskConfId forced to this configuration.
        taskConfVideoManager.remove(queryWrapper);
        list.forEach(confVideo -> confVideo.setTaskConfId(videoConf.getId()));
        taskConfVideoManager.saveBatch(list);
        String jobName = videoConf.getId() + ":" + scheduler.getSchedulerName();
        // The job is added only once; later edits reuse it, and its confId parameter stays the
        // same because the id never changes.
        boolean jobExists = schedulerService.isJobExists(jobName);
        if (!jobExists) {
            //记录定时任务
            Map<String, Object> parameter = Maps.newHashMap();
            parameter.put("confId", videoConf.getId());
            CommonResult<String> jobResult = schedulerService.addJob(jobName, JOBCLASS, parameter, null);
            boolean isSuccess = jobResult.getState();
            if (!isSuccess) {
                throw new BaseException("定时任务配置失败");
            }
        }
        return new CommonResult<String>(true, "操作成功！", videoConf.getId());
    }

    /**
     * Returns false only when no scheduler is injected; an empty id or unknown configuration fails
     * the Assert with IllegalArgumentException. Without a trigger, one is added from planType and
     * planInterval as JSON; otherwise PAUSED resumes and NORMAL pauses, while any other state is
     * left as is and true is still returned.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean toggleTriggerRun(String id) throws Exception {
        if (null == this.scheduler) {
            return false;
        }
        Assert.hasText(id, "请选择要操作的培训配置");
        BizInspectionVideoConf videoConf = baseMapper.selectById(id);
        Assert.notNull(videoConf, "培训配置不存在");
        String jobName = videoConf.getId() + ":" + scheduler.getSchedulerName();
        TriggerKey key = new TriggerKey(jobName, baseContext.getCurrentTenantId());
        // State is read before the existence check but used only when a trigger already exists.
        Trigger.TriggerState state = scheduler.getTriggerState(key);
        boolean rtn = schedulerService.isTriggerExists(jobName);
        if (!rtn) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", videoConf.getPlanType());
            jsonObject.put("timeInterval", videoConf.getPlanInterval());

            schedulerService.addTrigger(jobName, jobName, JSON.toJSONString(jsonObject));
        } else {
            if (state == Trigger.TriggerState.PAUSED) {
                //启动
                scheduler.resumeTrigger(key);
            } else if (state == Trigger.TriggerState.NORMAL) {
                scheduler.pauseTrigger(key);
            }
        }
        return true;
    }

    /**
     * Fires the configuration's job once, outside its schedule, then sets pushStatus to 1; an
     * unknown id returns false rather than throwing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean executeJob(String id) throws SchedulerException {
        if (null == this.scheduler) {
            return false;
        }
        Assert.hasText(id, "请选择要操作的配置");
        BizInspectionVideoConf videoConf = baseMapper.selectById(id);
        if (videoConf == null) {
            return false;
        }
        String jobName = videoConf.getId() + ":" + scheduler.getSchedulerName();
        JobKey key = new JobKey(jobName, baseContext.getCurrentTenantId());
        scheduler.triggerJob(key);
        videoConf.setPushStatus(1);
        this.updateById(videoConf);
        return true;
    }

    /**
     * Returns null for an unknown id; otherwise the configuration with all its point links
     * attached.
     */
    @Override
    public BizInspectionVideoConf getInfoById(String id) {
        BizInspectionVideoConf inspectionVideoConf = this.getById(id);
        if (inspectionVideoConf == null) {
            return null;
        }
        LambdaQueryWrapper<BizTaskConfVideo> queryWrapper = new QueryWrapper<BizTaskConfVideo>().lambda();
        queryWrapper.eq(BizTaskConfVideo::getTaskConfId, inspectionVideoConf.getId());
        List<BizTaskConfVideo> list = taskConfVideoManager.list(queryWrapper);
        inspectionVideoConf.setTaskConfVideo(list);
        return inspectionVideoConf;
    }

    /**
     * Paging and filtering are left entirely to the inherited query.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public PageList<BizInspectionVideoConf> queryInfo(QueryFilter<BizInspectionVideoConf> queryFilter) {
        return this.query(queryFilter);
    }
}
