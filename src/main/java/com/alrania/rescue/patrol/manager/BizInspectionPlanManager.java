package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.patrol.model.BizInspectionPlan;

import java.util.List;

import org.quartz.SchedulerException;

/**
 * <p>
 * 巡检计划 服务类
 * </p>
 */
public interface BizInspectionPlanManager extends BaseManager<BizInspectionPlan> {
    /**
     * 保存更新
     *
     * @param entity 实体
     * @return true
     * @throws SchedulerException 异常
     */
    boolean saveOrUpdateInfo(BizInspectionPlan entity) throws SchedulerException;

    /**
     * 删除
     *
     * @param id 编号
     * @return true
     * @throws SchedulerException 异常
     */
    boolean deleteById(String id) throws SchedulerException;

    /**
     * 开关
     *
     * @param id 编号
     * @return true
     * @throws Exception 异常
     */
    boolean toggleTriggerRun(String id) throws Exception;

    /**
     * 执行
     *
     * @param list 列表
     * @throws SchedulerException 异常
     */
    boolean executeJob(List<String> list) throws SchedulerException;

    /**
     * 通过id查询
     *
     * @param id 编号
     * @return 巡检计划
     */
    BizInspectionPlan findById(String id);

    /**
     * 查询
     *
     * @param queryFilter 对象
     * @return 分页结果
     */
    PageList<BizInspectionPlan> findByPage(QueryFilter<BizInspectionPlan> queryFilter);

    /**
     * 推送
     *
     * @param id 编号
     * @return true
     */
    boolean push(String id);
}
