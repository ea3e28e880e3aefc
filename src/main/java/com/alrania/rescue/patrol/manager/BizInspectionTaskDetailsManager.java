package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.patrol.model.BizInspectionTaskDetails;

/**
 * <p>
 * 巡视任务点位配置表 服务类
 * </p>
 */
public interface BizInspectionTaskDetailsManager extends BaseManager<BizInspectionTaskDetails> {


}
