/*
 * Mapper for BizEventHandle rows that adds a VO list lookup and an integer maximum keyed by event
 * id.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.vo.HandInfoVO;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 事故处置流程表 Mapper 接口
 * </p>
 *
 */
public interface BizEventHandleDao extends BaseMapper<BizEventHandle> {

    /**
     * Rows map to HandInfoVO, not BizEventHandle, and the argument is bound as "id".
     */
    List<HandInfoVO> findHandInfo(@Param(value = "id") String id);

    /**
     * The return type is a primitive int, so a null from the statement makes MyBatis throw instead
     * of returning 0.
     */
    int getMaxHandle(@Param(value = "eventId") String eventId);
}
