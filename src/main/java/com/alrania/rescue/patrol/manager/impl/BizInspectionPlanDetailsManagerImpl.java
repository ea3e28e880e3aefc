/*
 * Serves inspection plan detail rows; findByPlanId hands the plan id to the mapper query, which
 * returns that plan's patrol entries as PlanPatrolVO objects.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.patrol.dao.BizInspectionPlanDetailsDao;
import com.alrania.rescue.patrol.manager.BizInspectionPlanDetailsManager;
import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;
import com.alrania.rescue.patrol.vo.PlanPatrolVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BizInspectionPlanDetailsManagerImpl extends BaseManagerImpl<BizInspectionPlanDetailsDao, BizInspectionPlanDetails> implements BizInspectionPlanDetailsManager {
    @Override
    public List<PlanPatrolVO> findByPlanId(String planId) {
        return baseMapper.findByPlanId(planId);
    }
}
