/*
 * Synchronises roadside facility records from the list YhxtConsts supplies into this manager's
 * table. synData fetches that list and throws if it is empty. It then deletes stored rows whose id
 * is not in the list and copies company fields from the road matching each facility's road segment
 * id. Finally it saves or updates the whole list in one batch, and every step runs inside a single
 * transaction.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseRoadsideFacilitiesDao;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizBaseRoadsideFacilitiesManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseRoadsideFacilities;
import com.alrania.rescue.integrate.consts.YhxtConsts;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 道路设施Service实现
 */
@Service
public class BizBaseRoadsideFacilitiesManagerImpl extends BaseManagerImpl<BizBaseRoadsideFacilitiesDao, BizBaseRoadsideFacilities> implements BizBaseRoadsideFacilitiesManager {
    private static final Logger log = LoggerFactory.getLogger(BizBaseRoadsideFacilitiesManagerImpl.class);
    @Resource YhxtConsts yhxtConsts;
    /**
     * Supplies the road rows whose company fields are copied onto facilities.
     */
    @Resource BizBaseRoadManager bizBaseRoadManager;

    @Override
    @Transactional
    public void synData() {
        // The empty check runs first, so an empty fetch aborts before any stored row is removed.
        List<BizBaseRoadsideFacilities> roadSideFacilities = validateAndGetFacilities();
        cleanupInvalidFacilities(roadSideFacilities);
        Map<String, BizBaseRoad> roadMap = prepareRoadMap();
        String userName = ContextUtil.getCurrentUserName();
        LocalDateTime now = LocalDateTime.now();
        // Epoch milliseconds for the current moment; the same value is stamped on every matched
        // facility.
        long timestamp = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        updateFacilitiesWithRoadInfo(roadSideFacilities, roadMap, timestamp, userName);
        // The timing logged below covers only the batch save, not the delete or the road lookup.
        long start = System.currentTimeMillis();
        saveOrUpdateFacilities(roadSideFacilities);
        long end = System.currentTimeMillis();
        log.info("批量插入耗时: {}ms", end - start);
    }

    private List<BizBaseRoadsideFacilities> validateAndGetFacilities() {
        List<BizBaseRoadsideFacilities> facilities = yhxtConsts.getRoadSideFacilities();
        if (CollectionUtils.isEmpty(facilities)) {
            throw new BaseException("未获取到道路设施数据信息");
        }
        return facilities;
    }

    /**
     * Deletes every stored facility whose id is absent from the fetched list; for example, stored
     * ids A, B and C with fetched A and C removes only B.
     */
    private void cleanupInvalidFacilities(List<BizBaseRoadsideFacilities> validFacilities) {
        List<String> validIds = validFacilities.stream()
                .map(BizBaseRoadsideFacilities::getId)
                .collect(Collectors.toList());
        LambdaQueryWrapper<BizBaseRoadsideFacilities> wrapper = new LambdaQueryWrapper<>();
        wrapper.notIn(BizBaseRoadsideFacilities::getId, validIds);
        this.remove(wrapper);
    }

    private Map<String, BizBaseRoad> prepareRoadMap() {
        // The merge function keeps the first road for a repeated id, so duplicate road ids do not
        // make toMap throw an IllegalStateException.
        return bizBaseRoadManager.list().stream()
                .collect(Collectors.toMap(
                        BizBaseRoad::getId,
                        Function.identity(),
                        (existing, replacement) -> existing
                ));
    }

    private void updateFacilitiesWithRoadInfo(List<BizBaseRoadsideFacilities> facilities,
                                              Map<String, BizBaseRoad> roadMap,
                                              Long lastTime,
                                              String userName) {
        facilities.forEach(facility -> {
            BizBaseRoad road = roadMap.get(facility.getRoadSegmentId());
            // A facility whose segment id has no road keeps its incoming company fields and gets
            // no lastTime or updateName, but it is still saved.
            if (road != null) {
                facility.setCompanyId(road.getCompanyId());
                facility.setCompanyIds(road.getCompanyIds());
                facility.setCompanyName(road.getCompanyName());
                facility.setLastTime(lastTime);
                facility.setUpdateName(userName);
            }
        });
    }

    private void saveOrUpdateFacilities(List<BizBaseRoadsideFacilities> facilities) {
        if (!CollectionUtils.isEmpty(facilities)) {
            // MyBatis-Plus decides per entity by its id whether to insert or update, so fetched
            // facilities not yet stored are inserted.
            super.saveOrUpdateBatch(facilities);
        }
    }
}
