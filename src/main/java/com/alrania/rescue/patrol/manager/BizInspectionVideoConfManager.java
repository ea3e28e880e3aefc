/*
 * Declares BizInspectionVideoConf operations tied to Quartz scheduling: save-or-update, toggling
 * and running a job by id may throw scheduler exceptions, alongside an id lookup and a paged
 * query.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.patrol.model.BizInspectionVideoConf;

import org.quartz.SchedulerException;

/**
 * <p>
 * 巡检周期配置 服务类
 * </p>
 */
public interface BizInspectionVideoConfManager extends BaseManager<BizInspectionVideoConf> {

    /**
     * Reports its outcome in a CommonResult of String rather than a boolean.
     */
    CommonResult<String> saveOrUpdateInfo(BizInspectionVideoConf videoConf) throws SchedulerException;

    boolean toggleTriggerRun(String id) throws Exception;

    boolean executeJob(String id) throws SchedulerException;

    BizInspectionVideoConf getInfoById(String id);

    PageList<BizInspectionVideoConf> queryInfo(QueryFilter<BizInspectionVideoConf> queryFilter);
}
