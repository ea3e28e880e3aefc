package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseTeamCar;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 基础信息-队伍车辆关联关系 Dao 接口
 *
 */
public interface BizBaseTeamCarDao extends BaseMapper<BizBaseTeamCar> {

    /**
     * 根据队伍ID查询车辆
     *
     * @param teamId
     * @return
     */
    List<BizBaseTeamCar> findByTeamId(@Param("teamId") String teamId);

}
