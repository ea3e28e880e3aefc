// Stand-in for the framework's job management pages, where the fixed timed jobs (those no manager
// schedules itself) are registered by hand: the jobs listed under scheduler.jobs in the settings
// are added through SchedulerService at start, each with a trigger of its own name.
package com.alrania.job.persistence.manager;

import com.alrania.base.model.CommonResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 配置的定时任务
 */
@Data
@Component
@ConfigurationProperties(prefix = "scheduler")
public class ConfiguredJobs implements ApplicationRunner {

    private final SchedulerService schedulerService;

    /**
     * 任务：name 任务名，class-name 任务类，plan 计划 JSON（见 SchedulerService.addTrigger）
     */
    private List<JobSetting> jobs = new ArrayList<>();

    @Override
    public void run(ApplicationArguments args) throws Exception {
        for (JobSetting job : jobs) {
            if (!schedulerService.isJobExists(job.getName())) {
                CommonResult<String> result = schedulerService.addJob(job.getName(), job.getClassName(), null, job.getDescription());
                if (!result.getState()) {
                    throw new IllegalStateException(result.getMessage());
                }
            }
            schedulerService.addTrigger(job.getName(), job.getName(), job.getPlan());
        }
    }

    @Data
    public static class JobSetting {
        private String name;
        private String className;
        private String plan;
        private String description;
    }
}
