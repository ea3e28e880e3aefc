/*
 * Reads and writes BizInspectRankUser rows through the CRUD methods inherited from BaseMapper, and
 * adds two custom lookups: one by a date range, org and rank group, and one by a list of org ids.
 */
package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectRankUser;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：管养养护人员 Dao接口
 * </pre>
 */
public interface BizInspectRankUserDao extends BaseMapper<BizInspectRankUser> {


    List<BizInspectRankUser> findMonthArrangeInfo(@Param("startDate") String startDate, @Param("endDate") String endDate,
                                                      @Param("orgId") String orgId, @Param("rankGroupId") String rankGroupId);

    /**
     * 根据组织id获取执班人员
     * @param orgIds
     * @return
     */
    List<BizInspectRankUser> getUsers(@Param(value = "orgIds") List<String> orgIds);


}
