/*
 * Mapper for team members. It adds two paged queries that take condition wrappers, an ID lookup
 * and a list by team ID. Each wrapper is exposed to its SQL as "ew", and the IPage argument drives
 * MyBatis-Plus pagination.
 */
package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.io.Serializable;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 基础信息-队员 Dao 接口
 *
 */
public interface BizBaseTeamMemberDao extends BaseMapper<BizBaseTeamMember> {

    /**
     * 查询待选人员
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<BizBaseTeamMember> query(IPage<BizBaseTeamMember> page, @Param(Constants.WRAPPER) Wrapper<BizBaseTeamMember> queryWrapper);

    /**
     * Accepts any Serializable ID, bound as #{id}.
     */
    BizBaseTeamMember findById(@Param("id") Serializable id);

    /**
     * Same parameters as query, but it runs a separate mapped statement, so the two can return
     * different rows for the same wrapper.
     */
    IPage<BizBaseTeamMember> authByPage(IPage<BizBaseTeamMember> page, @Param(Constants.WRAPPER) Wrapper<BizBaseTeamMember> queryWrapper);

    /**
     * 查询待选队员
     *
     * @param teamId
     * @return
     */
    List<BizBaseTeamMember> getMemberById(@Param("teamId") String teamId);

}
