/*
 * Scheduled job that calls SyncRoadCheckManger.syncEvent once per trigger and wraps it in start
 * and end log lines; the log text calls this syncing the week's patrol tasks.
 */
package com.alrania.rescue.job;

import com.alrania.job.model.BaseJob;
import com.alrania.rescue.external.manager.SyncRoadCheckManger;

import java.time.Duration;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncRoadCheckJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(SyncRoadCheckJob.class);

    @Resource
    private SyncRoadCheckManger syncRoadCheckManger;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        LocalDateTime start = LocalDateTime.now();
        log.info("一键救援-同步一周内的巡检任务开始 start");
        syncRoadCheckManger.syncEvent();
        LocalDateTime end = LocalDateTime.now();
        // The duration is truncated to whole minutes, so a 90-second sync logs 1; the end line is
        // skipped if syncEvent throws.
        long minutes = Duration.between(start, end).toMinutes();
        log.info("一键救援-同步一周内的巡检任务结束 end,耗时：{} 分钟",minutes);
    }
}
