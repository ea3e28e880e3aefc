/*
 * Marks the previous day's inspection tasks as overdue. It selects tasks that are not deleted,
 * whose status is not 4 and that were created during yesterday's calendar day. It then sets
 * overdueLog to 1 on each and writes them back with one batch update by id. Running it twice in
 * the same day just sets the same rows to 1 again.
 */
package com.alrania.rescue.patrol.job;

import com.alrania.job.model.BaseJob;
import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.time.LocalDateTime;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.quartz.JobExecutionContext;
import org.springframework.transaction.annotation.Transactional;

public class InspectionTaskJob extends BaseJob {

    @Resource
    private BizInspectionTaskManager bizInspectionTaskManager;

    @Override
    @Transactional(rollbackFor= Exception.class)
    public void executeJob(JobExecutionContext context) throws Exception {
        //超时任务过去24小时
        LambdaQueryWrapper<BizInspectionTask> wrapper = new LambdaQueryWrapper<>();
        //未删除
        wrapper.eq(BizInspectionTask::getIsDele, "0");
        //未终止
        wrapper.ne(BizInspectionTask::getTaskStatus, 4);
        // Run at any time on day D, the window spans D-1 from 00:00:00 to 23:59:59, with both ends
        // inclusive because between is used, so tasks created on day D wait for the next day's
        // run.
        wrapper.between(BizInspectionTask::getCreateTime,
                LocalDateTime.now().minusDays(1).withHour(0).withMinute(0).withSecond(0).withNano(0),
                LocalDateTime.now().minusDays(1).withHour(23).withMinute(59).withSecond(59));
        List<BizInspectionTask> list = bizInspectionTaskManager.list(wrapper);
        // With no matching tasks, no update call is made.
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach(inspectionTask -> {
                //预警过
                inspectionTask.setOverdueLog(1);
            });
            bizInspectionTaskManager.updateBatchById(list);
        }

    }
}
