/*
 * Maps inspection result rows, adding lookups by id and by task id, two paged queries filtered by
 * a caller-built wrapper, and an end-mileage update keyed by task.
 */
package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionResult;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：巡查结果 Dao接口
 * </pre>
 */
public interface BizInspectionResultDao extends BaseMapper<BizInspectionResult> {

    /**
     * The wrapper goes under Constants.WRAPPER so the statement can read its conditions, and the
     * IPage argument carries the paging request.
     */
    IPage<BizInspectionResult> findByPage(IPage<BizInspectionResult> page, @Param(Constants.WRAPPER)QueryWrapper<BizInspectionResult> wrapper);

    /**
     * Returns a single result, so the statement must match at most one row.
     */
    BizInspectionResult findById(@Param("id") String id);

    /**
     * Looks up one result by its task rather than by its own id, which assumes one result per
     * task.
     */
    BizInspectionResult findByTaskId(@Param("taskId") String taskId);

    /**
     * 设置结束里程
     * @param taskId
     */
    void updateEndMileage(@Param("taskId") String taskId);

    /**
     * Same argument shape as findByPage, so a caller can page with either one.
     */
    IPage<BizInspectionResult> page(IPage<BizInspectionResult> page, @Param(Constants.WRAPPER) QueryWrapper<BizInspectionResult> wrapper);
}
