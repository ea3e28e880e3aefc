/*
 * Handles vehicle records. It checks that a plate number is unused among non-deleted cars and runs
 * paged queries that exclude deleted rows. It also looks up cars by road and use type or by team.
 * Batch deletion removes the team-car links first and then the cars, in one transaction.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.base.dao.BizBaseCarDao;
import com.alrania.rescue.base.manager.BizBaseCarManager;
import com.alrania.rescue.base.manager.BizBaseTeamCarManager;
import com.alrania.rescue.base.model.BizBaseCar;
import com.alrania.rescue.base.model.BizBaseTeamCar;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 车辆查询 服务实现类
 * </p>
 *
 */
@Service
public class BizBaseCarManagerImpl extends BaseManagerImpl<BizBaseCarDao, BizBaseCar> implements BizBaseCarManager {

    /**
     * Used only by deleteByIds to remove the team-car links before the cars themselves.
     */
    @Resource
    BizBaseTeamCarManager teamCarManager;

    @Override
    public boolean isVerSuccessfulCarNumber(String id, String carNumber) {
        QueryWrapper<BizBaseCar> wrapper = new QueryWrapper<>();
        // When id is non-empty, that record is excluded, so an existing car's own row is not
        // counted against its plate. For example, with id "a1" and plate X, only other rows with
        // plate X and IS_DELE_ "0" are counted.
        wrapper.not(BeanUtils.isNotEmpty(id),car -> car.eq("ID_",id)).eq("CAR_NUMBER_",carNumber).eq("IS_DELE_","0");
        long count = super.count(wrapper);
        // True means no other non-deleted car has this plate.
        return count == 0;
    }

    @Override
    public PageList<BizBaseCar> findByPage(QueryFilter<BizBaseCar> queryFilter) {
        // Restricts the results to cars whose c.is_dele_ equals "0" before the filter is converted
        // into a wrapper.
        queryFilter.addFilter("c.is_dele_","0",QueryOP.EQUAL);
        PageBean pageBean = queryFilter.getPageBean();
        // Uses the mapper's own findByPage, passing it the page bean and the filter, both
        // converted to MyBatis-Plus page and wrapper objects.
        IPage<BizBaseCar> page = this.baseMapper.findByPage(convert2IPage(pageBean), this.convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(page);
    }

    @Override
    public List<BizBaseCar> getCar(String roadId, List<Integer> type) {
        LambdaQueryWrapper<BizBaseCar> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizBaseCar::getRoadId,roadId);
        // Matches cars on the given road whose use type is any of the listed values; unlike the
        // paged queries, no is_dele_ condition is applied here.
        wrapper.in(BizBaseCar::getUseType, type);
        return list(wrapper);
    }

    @Override
    public PageList<BizBaseCar> query(QueryFilter<BizBaseCar> queryFilter) {
        // Overrides the base query to add the same not-deleted filter as findByPage, then
        // delegates to the mapper's query.
        queryFilter.addFilter("c.is_dele_","0",QueryOP.EQUAL);
        IPage<BizBaseCar> iPage
                = this.baseMapper.query(convert2IPage(queryFilter.getPageBean()), this.convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(iPage);
    }

    @Override
    public List<BizBaseCar> getCarList(String teamId) {
        // Delegates directly to a mapper query keyed by team id, with no extra filter added here.
        return this.baseMapper.getCarByTeamId(teamId);
    }

    @Override
    @Transactional
    public boolean deleteByIds(List<String> ids) {
        // Links go first and cars second; under @Transactional, a runtime failure in either step
        // rolls back both deletes.
        LambdaQueryWrapper<BizBaseTeamCar> teamCarWrapper = new LambdaQueryWrapper<>();
        teamCarWrapper.in(BizBaseTeamCar::getCarId, ids);
        teamCarManager.remove(teamCarWrapper);
        LambdaQueryWrapper<BizBaseCar> carWrapper = new LambdaQueryWrapper<>();
        carWrapper.in(BizBaseCar::getId,ids);
        // Deletes the car rows by id; the returned boolean comes from the base remove.
        return super.remove(carWrapper);
    }
}
