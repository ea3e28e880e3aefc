/*
 * MyBatis-Plus mapper for scheduled staff rows, adding two extra queries.
 */
package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizRankUser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 排班人员数据库操作的抽象方法类
 */
public interface BizRankUserDao extends BaseMapper<BizRankUser> {

    /**
     * Dates arrive as strings, bound as startDate and endDate next to the organisation id and
     * group id.
     */
    List<BizRankUser> findMonthArrangeInfo(@Param("startDate") String startDate, @Param("endDate") String endDate, @Param("orgId") String orgId, @Param("rankGroupId") String rankGroupId);

    /**
     * Uses the same orgIds binding as the schedule info query.
     */
    List<BizRankUser> getUsers(@Param("orgIds") List<String> orgIds);
}
