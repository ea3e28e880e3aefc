/*
 * Lists a rescue team's vehicles by team id through a dedicated mapper query.
 * BizBaseTeamManagerImpl uses it to attach cars when it loads a team or builds its info view.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseTeamCarDao;
import com.alrania.rescue.base.manager.BizBaseTeamCarManager;
import com.alrania.rescue.base.model.BizBaseTeamCar;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 救援队车辆信息表Manager实现类
 */
@Service
public class BizBaseTeamCarManagerImpl extends BaseManagerImpl<BizBaseTeamCarDao, BizBaseTeamCar> implements BizBaseTeamCarManager {
    @Override
    public List<BizBaseTeamCar> findByTeamId(String teamId) {
        return baseMapper.findByTeamId(teamId);
    }
}
