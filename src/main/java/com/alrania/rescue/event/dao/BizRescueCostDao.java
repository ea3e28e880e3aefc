/*
 * Mapper for BizRescueCost rows plus a list lookup by event id.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueCost;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 救援费用表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueCostDao extends BaseMapper<BizRescueCost> {

    /**
     * The argument is bound as "eventId", and the result is a list, possibly empty.
     */
    List<BizRescueCost> getCostByEvent(@Param(value = "eventId") String eventId);
}
