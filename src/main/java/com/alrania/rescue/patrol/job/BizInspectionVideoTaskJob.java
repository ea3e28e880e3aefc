/*
 * Turns a video inspection configuration into today's inspection task. The config id comes from
 * the Quartz job data, and if it is empty or the config is not found, the job throws BaseException
 * before writing anything. Otherwise it saves one task that copies the config's name, type,
 * assigned users and road. It then builds one inspection-video row for each video linked to the
 * config and saves them all in one batch. The task must be saved first, because every video row
 * carries the task's id.
 */
package com.alrania.rescue.patrol.job;

import com.alrania.base.exception.BaseException;
import com.alrania.base.util.StringUtil;
import com.alrania.job.model.BaseJob;
import com.alrania.rescue.patrol.manager.BizInspectionVideoConfManager;
import com.alrania.rescue.patrol.manager.BizInspectionVideoManager;
import com.alrania.rescue.patrol.manager.BizInspectionVideoTaskManager;
import com.alrania.rescue.patrol.manager.BizTaskConfVideoManager;
import com.alrania.rescue.patrol.model.BizInspectionVideo;
import com.alrania.rescue.patrol.model.BizInspectionVideoConf;
import com.alrania.rescue.patrol.model.BizInspectionVideoTask;
import com.alrania.rescue.patrol.model.BizTaskConfVideo;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BizInspectionVideoTaskJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(BizInspectionVideoTaskJob.class);
    @Resource
    BizInspectionVideoConfManager confManager;
    @Resource
    BizInspectionVideoTaskManager videoTaskManager;
    @Resource
    SysIdentityManager sysIdentityManager;

    @Resource
    private BizInspectionVideoManager videoManager;

    @Resource
    private BizTaskConfVideoManager taskConfVideoManager;


    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        // id and logId only appear in the start-up log line; confId alone drives the work.
        String id = jobDataMap.getString("id");
        String logId = (String) jobDataMap.get("logId");
        String confId = jobDataMap.getString("confId");
        log.info("定时计划测试正常com.alrania.rescue.patrol.job.BizInspectionVideoTaskJob，taskConfId:{}，id:{}，logId:{}",confId,id,logId);
        // Both checks run before any write, so a bad or unknown confId leaves no partial task
        // behind.
        if(StringUtil.isEmpty(confId)){
            log.error("定时计划执行失败:定时器：{}，失败原因：配置ID为空！", this.getClass().getName());
            throw new BaseException("定时计划执行失败:，失败原因：配置ID为空");
        }
        BizInspectionVideoConf videoConf = confManager.get(confId);
        if(null==videoConf){
            log.error("定时计划执行失败:定时器：{}，失败原因：配置不存在！", this.getClass().getName());
            throw new BaseException("定时计划执行失败:，失败原因：配置不存在");
        }


        BizInspectionVideoTask inspectionTask = new BizInspectionVideoTask();
        // The task number is the next value from the identity sequence keyed spxjdjh, so each run
        // gets a fresh number instead of reusing anything from the config.
        String taskCode= sysIdentityManager.nextId("spxjdjh");
        inspectionTask.setTaskNo(taskCode);
        // The name is the config name, an underscore, then today's date in yyyy-MM-dd form, so a
        // config named Gate A yields Gate A_ followed by that date.
        inspectionTask.setTaskName(videoConf.getConfName()+"_"+LocalDate.now());
        inspectionTask.setTaskConfId(videoConf.getId());
        inspectionTask.setInspectDate(LocalDate.now());
        inspectionTask.setType(videoConf.getType());
        inspectionTask.setUserIds(videoConf.getUserIds());
        inspectionTask.setUserNames(videoConf.getUserNames());
        inspectionTask.setRoadId(videoConf.getRoadId());
        inspectionTask.setRoadName(videoConf.getRoadName());
        // A newly generated task and each of its video rows all start at status 0.
        inspectionTask.setTaskStatus(0);
        // Saving here has to come before the loop, because each video row reads its task id from
        // inspectionTask.getId().
        videoTaskManager.save(inspectionTask);

        List<BizInspectionVideo> inspectionVideos = new ArrayList<>();
        // Each video linked to the config becomes one row under the new task, copying its video
        // id, name and rank.
        List<BizTaskConfVideo> taskConfVideos = taskConfVideoManager.getInfoListByTaskConfId(videoConf.getId());
        for (BizTaskConfVideo taskConfVideo : taskConfVideos) {
            BizInspectionVideo inspectionVideo = new BizInspectionVideo();
            inspectionVideo.setTaskId(inspectionTask.getId());
            inspectionVideo.setVideoId(taskConfVideo.getVideoId());
            inspectionVideo.setVideoName(taskConfVideo.getVideoName());
            inspectionVideo.setRank(taskConfVideo.getRank());
            inspectionVideo.setTaskStatus(0);
            inspectionVideos.add(inspectionVideo);
        }
        // All rows go in one batch call; if the config has no linked videos, an empty list is
        // passed and the task is left without video rows.
        videoManager.saveBatch(inspectionVideos);
    }
}
