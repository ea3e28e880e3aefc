/*
 * Adds to the inherited BaseManager operations on BizInspectionPlanDetails a lookup that returns
 * PlanPatrolVO views for one plan id.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;
import com.alrania.rescue.patrol.vo.PlanPatrolVO;

import java.util.List;

/**
 * <p>
 * 巡检计划任务关联表 服务类
 * </p>
 */
public interface BizInspectionPlanDetailsManager extends BaseManager<BizInspectionPlanDetails> {
    List<PlanPatrolVO> findByPlanId(String planId);
}
