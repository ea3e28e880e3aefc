/*
 * Scheduled job that sends a WebSocket refresh message of type YXDD with action "ADD" and a null
 * third argument through MessageUtil, then logs the elapsed whole minutes.
 */
package com.alrania.rescue.job;

import com.alrania.job.model.BaseJob;
import com.alrania.rescue.monitor.eunms.RefreshType;
import com.alrania.rescue.monitor.utils.MessageUtil;

import java.time.Duration;
import java.time.LocalDateTime;

import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ZnAgentJob extends BaseJob {

    private static final Logger log = LoggerFactory.getLogger(ZnAgentJob.class);


    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        LocalDateTime start = LocalDateTime.now();
        log.info("任务开始 start");
        // It matches ZbUserJob except for the refresh type, and an exception from sending
        // propagates out of executeJob.
        MessageUtil.sendWebSocketMessage(RefreshType.YXDD.toString(), "ADD",null);
        LocalDateTime end = LocalDateTime.now();
        // Truncated to whole minutes, so a run shorter than 60 seconds is logged as 0.
        long minutes = Duration.between(start, end).toMinutes();
        log.info("任务结束 end,耗时：{} 分钟",minutes);
    }
}
