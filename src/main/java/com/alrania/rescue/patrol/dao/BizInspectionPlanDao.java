/*
 * Gives BaseMapper's CRUD on BizInspectionPlan rows plus a single paged query whose filter comes
 * from a caller-built wrapper.
 */
package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionPlan;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：计划管理 Dao接口
 * </pre>
 */
public interface BizInspectionPlanDao extends BaseMapper<BizInspectionPlan> {


    /**
     * Binding the wrapper under Constants.WRAPPER lets the statement read the wrapper's
     * conditions, and the IPage argument carries the paging request and its result.
     */
    IPage<BizInspectionPlan> queryByPage(IPage<BizInspectionPlan> query, @Param(Constants.WRAPPER) QueryWrapper<BizInspectionPlan> wrapper);

}
