// Stand-in for the framework's BaseJob: base of the project's Quartz jobs. It injects the job's
// @Resource/@Autowired fields from the Spring context before running executeJob, so jobs work
// whichever JobFactory created them.
package com.alrania.job.model;

import com.alrania.base.util.AppUtil;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

/**
 * 定时任务基类
 */
public abstract class BaseJob implements Job {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseJob.class);

    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        ApplicationContext applicationContext = AppUtil.getApplicationContext();
        if (applicationContext == null) {
            throw new JobExecutionException("Spring 上下文尚未初始化，任务 " + context.getJobDetail().getKey() + " 未执行");
        }
        applicationContext.getAutowireCapableBeanFactory().autowireBean(this);
        try {
            executeJob(context);
        } catch (JobExecutionException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.error("定时任务 {}（{}）执行失败：{}", context.getJobDetail().getKey(), getClass().getName(), e.getMessage(), e);
            throw new JobExecutionException(e);
        }
    }

    /**
     * 任务内容
     */
    public abstract void executeJob(JobExecutionContext context) throws Exception;
}
