/*
 * MyBatis-Plus mapper for agent rows, adding two statistics queries that take the same filter
 * object.
 */
package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizCallAgents;
import com.alrania.rescue.monitor.vo.CountCallAgentsVO;
import com.alrania.rescue.report.dto.FilterDto;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 坐席表数据库操作的抽象方法类
 */
public interface BizCallAgentsDao extends BaseMapper<BizCallAgents> {

    /**
     * Returns one result row per group, with the filter bound under the name dto.
     */
    List<CountCallAgentsVO> salesGroupedCall(@Param("dto") FilterDto filterDto);

    /**
     * Returns a single totals row for the same filter.
     */
    CountCallAgentsVO salesSummaryCall(@Param("dto") FilterDto filterDto);
}
