package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizCarTaskLog;

/**
 * <p>
 * 车辆出车记录 服务类
 * </p>
 *
 */
public interface BizCarTaskLogManager extends BaseManager<BizCarTaskLog> {

    /**
     * 根据任务id查询出车记录
     * @param taskId
     * @return
     */
    BizCarTaskLog getByTaskId(String taskId);
}
