/*
 * Mapper for BizEventProgress rows with a paged list and its own lookup by id.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizEventProgress;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 事故进度表 Mapper 接口
 * </p>
 *
 */
public interface BizEventProgressDao extends BaseMapper<BizEventProgress> {

    /**
     * The page comes first, and the conditions arrive through the wrapper under Constants.WRAPPER.
     */
    IPage<BizEventProgress> progressList(IPage<BizEventProgress> eventProgress, @Param(Constants.WRAPPER) Wrapper<BizEventProgress> eventProgressQueryWrapper);

    /**
     * This is separate from BaseMapper's selectById: it runs the statement mapped to getById with
     * a String id.
     */
    BizEventProgress getById(@Param(value = "id") String id);


}
