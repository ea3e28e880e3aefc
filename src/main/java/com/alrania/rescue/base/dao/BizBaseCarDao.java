/*
 * MyBatis-Plus mapper for vehicle records that adds four mapped queries to the inherited CRUD
 * methods: two paged queries, a lookup by ID and a list by team ID. In the paged queries,
 * @Param(Constants.WRAPPER) exposes the caller's wrapper to the SQL as "ew" so its conditions can
 * be spliced in. Passing IPage as the first argument lets MyBatis-Plus pagination fill the page.
 */
package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseCar;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 基础信息-车辆 Dao 接口
 *
 */
public interface BizBaseCarDao extends BaseMapper<BizBaseCar> {

    /**
     * 查询全部数据，分页
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<BizBaseCar> findByPage(IPage<BizBaseCar> page, @Param(Constants.WRAPPER) Wrapper<BizBaseCar> queryWrapper);


    /**
     * 查询数据，分页，权限控制
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<BizBaseCar> query(IPage<BizBaseCar> page, @Param(Constants.WRAPPER) Wrapper<BizBaseCar> queryWrapper);


    /**
     * The ID is bound to the statement as #{id}. This sits alongside the inherited selectById and
     * runs its own mapped query.
     */
    BizBaseCar findById(@Param("id") String id);

    /**
     * 查询待选车辆
     *
     * @param teamId
     * @return
     */
    List<BizBaseCar> getCarByTeamId(@Param("teamId") String teamId);

}
