/*
 * Mapper for patrol records, adding one query that lists rows by task ID.
 */
package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBasePatrol;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 基础信息-执勤 Dao 接口
 *
 */
public interface BizBasePatrolDao extends BaseMapper<BizBasePatrol> {

    /**
     * taskId is bound as #{taskId} in the mapped statement.
     */
    List<BizBasePatrol> getPatrolByTaskId(@Param("taskId") String taskId);

}
