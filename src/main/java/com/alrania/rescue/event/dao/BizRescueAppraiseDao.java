/*
 * Mapper for BizRescueAppraise rows with one list query that takes no parameters.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueAppraise;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

/**
 * <p>
 * 救援评价表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueAppraiseDao extends BaseMapper<BizRescueAppraise> {

    /**
     * With no arguments, the result depends only on the mapped statement and the table contents.
     */
    List<BizRescueAppraise> defaultRatings();
}
