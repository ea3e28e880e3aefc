/*
 * Adds to the inherited BaseManager operations on BizInspectionVideoTask a lookup of one record by
 * id.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.patrol.model.BizInspectionVideoTask;

/**
 * <p>
 * 视频巡检任务 服务类
 * </p>
 */
public interface BizInspectionVideoTaskManager extends BaseManager<BizInspectionVideoTask> {

    BizInspectionVideoTask getInfoById(String id);
}
