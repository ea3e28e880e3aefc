/*
 * Scheduled job that runs the early-warning manager's cyWeather routine once per trigger and logs
 * how many whole minutes it took; an exception from the manager propagates out of executeJob.
 */
package com.alrania.rescue.job;

import com.alrania.job.model.BaseJob;
import com.alrania.rescue.monitor.manager.BizEarlyWarningManagementManager;

import java.time.Duration;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CyWeatherJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(CyWeatherJob.class);

    @Resource
    private BizEarlyWarningManagementManager manager;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        LocalDateTime start = LocalDateTime.now();
        log.info("任务开始 start");
        manager.cyWeather();
        LocalDateTime end = LocalDateTime.now();
        // toMinutes truncates, so a run of 59 seconds logs 0 and a run of 119 seconds logs 1.
        long minutes = Duration.between(start, end).toMinutes();
        log.info("任务结束 end,耗时：{} 分钟",minutes);
    }
}
