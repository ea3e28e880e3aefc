/*
 * Scheduled job that asks the data receive manager to retry receiving for the current date, taken
 * from the system clock's default time zone.
 */
package com.alrania.rescue.job;

import com.alrania.job.model.BaseJob;
import com.alrania.rescue.external.manager.BizDataReceiveManager;

import java.time.LocalDate;

import javax.annotation.Resource;

import org.quartz.JobExecutionContext;

public class RetryReceiveJob extends BaseJob {

    @Resource
    private BizDataReceiveManager bizDataReceiveManager;

    @Override
    public void executeJob(JobExecutionContext context) throws Exception {
        // There is no logging or catch here, so a failure propagates straight out of executeJob.
        bizDataReceiveManager.RetryReceive(LocalDate.now());
    }
}
