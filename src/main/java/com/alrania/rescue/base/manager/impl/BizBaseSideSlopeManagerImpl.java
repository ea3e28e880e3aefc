/*
 * Synchronises roadside slope records from YhxtConsts in the same steps as the facility sync. It
 * rejects an empty fetch, deletes stored slopes absent from the fetch, stamps company fields from
 * the matching road and saves or updates the batch, all in one transaction. Roads are grouped by
 * id into lists instead of mapped one-to-one.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseSideSlopeDao;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizBaseSideSlopeManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseSideSlope;
import com.alrania.rescue.integrate.consts.YhxtConsts;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 路侧边坡Service实现
 */
@Service
public class BizBaseSideSlopeManagerImpl extends BaseManagerImpl<BizBaseSideSlopeDao, BizBaseSideSlope> implements BizBaseSideSlopeManager {
    @Resource YhxtConsts yhxtConsts;
    @Resource BizBaseRoadManager bizBaseRoadManager;
    @Override
    @Transactional
    public void SynchronizeData() {
        List<BizBaseSideSlope> sideSlopes = yhxtConsts.getSideSlope();
        if (sideSlopes == null || sideSlopes.isEmpty()) {
            throw new BaseException("未获取到数据信息");
        }
        List<String> ids = sideSlopes.stream().map(sideSlope -> sideSlope.getId()).collect(Collectors.toList());
        LambdaQueryWrapper<BizBaseSideSlope> wrapper = new LambdaQueryWrapper<>();
        wrapper.notIn(BizBaseSideSlope::getId, ids);
        // The delete and the later save share the method's transaction, so a runtime failure in
        // the save also rolls back this delete.
        this.remove(wrapper);
        // groupingBy never fails on a repeated road id; each id maps to all roads that carry it,
        // and only the first is used below.
        Map<String, List<BizBaseRoad>> map = bizBaseRoadManager.list().stream().collect(Collectors.groupingBy(BizBaseRoad::getId));
        String userName = ContextUtil.getCurrentUserName();
        LocalDateTime now = LocalDateTime.now();
        long timestamp = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        sideSlopes.forEach(t -> {
            List<BizBaseRoad> roads = map.get(t.getRoadSegmentId());
            // An unknown road segment id gives a null list, which is treated the same as no road.
            BizBaseRoad bizBaseRoad = roads == null ? null : roads.get(0);
            // Unmatched slopes are saved with their incoming company fields and without lastTime
            // or updateName.
            if (bizBaseRoad != null) {
                t.setCompanyId(bizBaseRoad.getCompanyId());
                t.setCompanyIds(bizBaseRoad.getCompanyIds());
                t.setCompanyName(bizBaseRoad.getCompanyName());
                t.setLastTime(timestamp);
                t.setUpdateName(userName);
            }

        });
        super.saveOrUpdateBatch(sideSlopes);
    }
}
