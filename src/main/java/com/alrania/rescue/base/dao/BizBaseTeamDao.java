package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseTeam;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import org.apache.ibatis.annotations.Param;

/**
 * 基础信息-队伍 Dao 接口
 *
 *
 */
public interface BizBaseTeamDao extends BaseMapper<BizBaseTeam> {

    /**
     * 查询全部数据，分页
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<BizBaseTeam> findByPage(IPage<BizBaseTeam> page, @Param(Constants.WRAPPER) Wrapper<BizBaseTeam> queryWrapper);

    /**
     * 根据ID查询队伍
     *
     * @param id
     * @return
     */
    BizBaseTeam findById(@Param("id") String id);
    /**
     * Despite the method name, the key is a user ID. Because the return is a single team, MyBatis
     * throws if the user matches more than one row.
     */
    BizBaseTeam getByTeam(@Param("userId") String userId);

    /**
     * 根据队伍查询道路
     *
     * @param id
     * @return
     */
    String getRoadById(@Param("id") String id);

    /**
     * 根据队伍查询外委公司
     *
     * @param id
     * @param type
     * @return
     */
    String getOutById(@Param("id") String id, @Param("type") String type);

    /**
     * 通过道路id查询组织
     * @param roadId
     * @return
     */
    String getOrgByRoadId(@Param("roadId") String roadId);
}
