/*
 * Mapper for BizRescueHandle rows plus an integer maximum keyed by rescue id.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueHandle;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 救援单处置流程表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueHandleDao extends BaseMapper<BizRescueHandle> {

    /**
     * The return is a primitive int, so a null result makes MyBatis throw rather than return 0.
     */
    int getMaxHandle(@Param(value = "rescueId") String rescueId);
}
