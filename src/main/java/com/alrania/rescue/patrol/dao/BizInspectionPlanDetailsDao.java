/*
 * Maps plan detail rows and adds one read that returns PlanPatrolVO views for a plan, not
 * BizInspectionPlanDetails entities.
 */
package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;
import com.alrania.rescue.patrol.vo.PlanPatrolVO;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：巡查计划明细 Dao接口
 * </pre>
 */
public interface BizInspectionPlanDetailsDao extends BaseMapper<BizInspectionPlanDetails> {


    /**
     * Matches detail rows on a single planId.
     */
    List<PlanPatrolVO> findByPlanId(@Param("planId") String planId);

}
