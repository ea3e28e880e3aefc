/*
 * Serves electronic fence rows keyed by team id. fenecTree loads the team tree from the org
 * manager and sets each team's isDraw to "1" when a fence row references its id and to "0"
 * otherwise. getFenec and deleteByTeam both take a comma-separated team id string.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.base.dao.BizElectronicFenecDao;
import com.alrania.rescue.base.manager.BizElectronicFenecManager;
import com.alrania.rescue.base.model.BizElectronicFenec;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.vo.RoadSegmentLevelVO;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 业务实现 电子围栏表 Manager实现
 * </p>
 *
 */
@Service
public class BizElectronicFenecManagerImpl extends BaseManagerImpl<BizElectronicFenecDao, BizElectronicFenec> implements BizElectronicFenecManager {

    @Resource
    RescueOrgManager orgManager;

    /**
     * The wrapper has no conditions, so every fence row is read to collect the team ids into a
     * set. For example, fences for teams A and B mark A and B "1" and team C "0".
     */
    @Override
    public RoadSegmentLevelVO fenecTree(String type) {
        LambdaQueryWrapper<BizElectronicFenec> wrapper = new LambdaQueryWrapper<>();
        Set<String> teamIdSet = this.list(wrapper).stream().map(BizElectronicFenec::getTeamId).collect(Collectors.toSet());
        RoadSegmentLevelVO vo = orgManager.teamTree(type);
        vo.getChildren().forEach(infoVO -> infoVO.getTeamList().forEach(team-> team.setIsDraw(teamIdSet.contains(team.getId()) ? "1" : "0")));
        return vo;
    }

    @Override
    public List<BizElectronicFenec> getFenec(String teamIds) {
        List<String> teamIdList = Arrays.asList(teamIds.split(","));
        LambdaQueryWrapper<BizElectronicFenec> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(BeanUtils.isNotEmpty(teamIds),BizElectronicFenec::getTeamId,teamIdList);
        return this.list(wrapper);
    }

    @Override
    @Transactional
    public boolean deleteByTeam(String teamIds) {
        List<String> teamList = Arrays.asList(teamIds.split(","));
        LambdaQueryWrapper<BizElectronicFenec> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(BizElectronicFenec::getTeamId,teamList);
        return this.remove(wrapper);
    }
}
