/*
 * Reads the rescue task log table. getByTaskId sorts a task's logs by create time descending and
 * keeps one row, so it returns the newest log, or null when the task has none.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizCarTaskLogDao;
import com.alrania.rescue.base.manager.BizCarTaskLogManager;
import com.alrania.rescue.base.model.BizCarTaskLog;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现 救援状态日志 Manager实现
 * </p>
 *
 */
@Service
public class BizCarTaskLogManagerImpl extends BaseManagerImpl<BizCarTaskLogDao, BizCarTaskLog> implements BizCarTaskLogManager {

    @Override
    public BizCarTaskLog getByTaskId(String taskId) {
        LambdaQueryWrapper<BizCarTaskLog> wrapper = new LambdaQueryWrapper<>();
        // limit 1 is appended to the SQL so getOne never receives more than one row.
        wrapper.eq(BizCarTaskLog::getTaskId, taskId)
                .orderByDesc(BizCarTaskLog::getCreateTime)
                .last("limit 1");
        return this.getOne(wrapper);
    }
}
