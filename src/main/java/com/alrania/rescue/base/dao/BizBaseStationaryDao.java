/*
 * Mapper for equipment records that adds a wrapper-filtered paged query and an ID lookup to the
 * inherited CRUD.
 */
package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseStationary;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.io.Serializable;

import org.apache.ibatis.annotations.Param;

/**
 * 基础信息-装备 Dao 接口
 *
 */
public interface BizBaseStationaryDao extends BaseMapper<BizBaseStationary> {

    /**
     * The page argument drives pagination, and the wrapper's conditions reach the SQL as "ew".
     */
    IPage<BizBaseStationary> query(IPage<BizBaseStationary> page, @Param(Constants.WRAPPER) Wrapper<BizBaseStationary> queryWrapper);

    /**
     * Takes any Serializable ID, unlike BizBaseCarDao.findById, which requires a String.
     */
    BizBaseStationary findById(@Param("id") Serializable id);

}
