/*
 * Manages rescue teams together with their vehicles. Reads combine the team row with cars from
 * BizBaseTeamCarManager, and the info view also adds members from BizBaseTeamMemberManager. Writes
 * set each car's team id to the owning team, and saveInfo and updateInfo run in one transaction,
 * so a runtime failure in the car write also undoes the team write. Paged search and the lookups
 * by road or type go to custom mapper queries.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.base.dao.BizBaseTeamDao;
import com.alrania.rescue.base.manager.BizBaseTeamCarManager;
import com.alrania.rescue.base.manager.BizBaseTeamManager;
import com.alrania.rescue.base.manager.BizBaseTeamMemberManager;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.base.model.BizBaseTeamCar;
import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.alrania.rescue.base.vo.TeamInfoVO;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 救援队Manager实现类
 */
@Service
public class BizBaseTeamManagerImpl extends BaseManagerImpl<BizBaseTeamDao, BizBaseTeam> implements BizBaseTeamManager {

    @Resource BizBaseTeamCarManager teamCarManager;
    @Resource BizBaseTeamMemberManager teamMemberManager;

    @Override
    public PageList<BizBaseTeam> findByPage(QueryFilter<BizBaseTeam> queryFilter) {
        // The t and r aliases must both exist in the mapper's findByPage query, and rows whose r
        // side is marked deleted are left out.
        queryFilter.addFilter("t.is_dele_", "0", QueryOP.EQUAL);
        queryFilter.addFilter("r.is_dele_", "0", QueryOP.EQUAL);
        PageBean pageBean = queryFilter.getPageBean();
        IPage<BizBaseTeam> page = baseMapper.findByPage(convert2IPage(pageBean),convert2Wrapper(queryFilter,currentModelClass()));
        return new PageList<>(page);
    }

    @Override
    public BizBaseTeam findById(String id) {
        BizBaseTeam entity = baseMapper.findById(id);
        // A missing team yields an empty BizBaseTeam rather than null, so callers must check its
        // fields, not check for null.
        if (entity == null) {
            return new BizBaseTeam();
        }
        List<BizBaseTeamCar> teamCars = teamCarManager.findByTeamId(id);
        // A null car list leaves teamCars unset, while an empty list is set as is.
        if (teamCars != null) {
            entity.setTeamCars(teamCars);
        }
        return entity;
    }

    @Override
    @Transactional
    public boolean saveInfo(BizBaseTeam t) {
        // The team is saved first so that its id is available as the team id of each car below.
        boolean save = this.save(t);
        if (!save) {
            // If the team insert fails, no car is written.
            return false;
        }
        List<BizBaseTeamCar> teamCars = t.getTeamCars();
        if (teamCars != null && !teamCars.isEmpty()) {
            for (BizBaseTeamCar teamCar : teamCars) {
                teamCar.setTeamId(t.getId());
            }
            // The method's result is then the outcome of the car batch, not of the team save.
            return teamCarManager.saveBatch(teamCars);
        }
        return true;
    }

    @Override
    @Transactional
    public boolean updateInfo(BizBaseTeam t) {
        boolean update = this.updateById(t);
        if (!update) {
            // If no team row was updated, the team's cars are left untouched.
            return false;
        }
        List<BizBaseTeamCar> teamCars = t.getTeamCars();
        // The wrapper starts out matching every car of this team; notIn then narrows it to the
        // cars that were not submitted.
        QueryWrapper<BizBaseTeamCar> wrapper = new QueryWrapper<BizBaseTeamCar>().eq("team_id_", t.getId());
        if (teamCars != null && !teamCars.isEmpty()) {
            // Cars without an id are new, so only the ids of existing cars mark which rows to
            // keep (none kept when every car is new). The new cars are then inserted by
            // saveOrUpdateBatch.
            List<String> teamCarIds = teamCars.stream().filter(tc -> tc.getId() != null).map(BizBaseTeamCar::getId).collect(Collectors.toList());
            wrapper.notIn(!teamCarIds.isEmpty(), "id_", teamCarIds);
            // For example, with stored cars A and B and a submission of A plus one new car, B is
            // deleted, A is updated and the new car is inserted.
            teamCarManager.remove(wrapper);
            for (BizBaseTeamCar teamCar : teamCars) {
                teamCar.setTeamId(t.getId());
            }
            return teamCarManager.saveOrUpdateBatch(teamCars);
        } else {
            // Submitting no cars, whether null or empty, deletes all of the team's cars.
            teamCarManager.remove(wrapper);
            return true;
        }
    }

    @Override
    public TeamInfoVO findTeamInfoById(String id) {
        TeamInfoVO vo = new TeamInfoVO();
        BizBaseTeam entity = baseMapper.findById(id);
        if (entity == null) {
            // An unknown id returns a view with every field unset, including its id.
            return vo;
        }
        vo.setId(id);
        vo.setName(entity.getName());
        vo.setType(entity.getType());
        vo.setCode(entity.getCode());
        vo.setMan(entity.getMan());
        vo.setTel(entity.getTel());
        List<BizBaseTeamCar> teamCars = teamCarManager.findByTeamId(id);
        if (teamCars != null) {
            // Cars are set even when the list is empty, but members below are set only when at
            // least one exists.
            vo.setCars(teamCars);
        }
        List<BizBaseTeamMember> members = teamMemberManager.getMemberById(id);
        if (members != null && !members.isEmpty()) {
            vo.setMembers(members);
        }
        return vo;
    }

    @Override
    public String getOrgByRoad(String id) {
        return baseMapper.getRoadById(id);
    }

    @Override
    public String getOutById(String id, String type) {
        return baseMapper.getOutById(id,type);
    }

    @Override
    public String getOrgByRoadId(String roadId) {
        return baseMapper.getOrgByRoadId(roadId);
    }
}
