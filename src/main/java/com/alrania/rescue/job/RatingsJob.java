/*
 * Scheduled job that calls the appraise manager's bathRatings once per trigger and logs the
 * elapsed whole minutes; an exception from the manager leaves executeJob uncaught.
 */
package com.alrania.rescue.job;

import com.alrania.job.model.BaseJob;
import com.alrania.rescue.event.manager.BizRescueAppraiseManager;

import java.time.Duration;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RatingsJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(RatingsJob.class);

    @Resource
    BizRescueAppraiseManager appraiseManager;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        LocalDateTime start = LocalDateTime.now();
        log.info("任务开始 start");
        appraiseManager.bathRatings();
        LocalDateTime end = LocalDateTime.now();
        // Truncated to whole minutes, so any run shorter than 60 seconds is logged as 0.
        long minutes = Duration.between(start, end).toMinutes();
        log.info("任务结束 end,耗时：{} 分钟",minutes);
    }
}
