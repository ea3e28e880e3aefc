/*
 * Replaces the local bridge table with the list fetched through the integration constants bean,
 * inside one transaction that rolls back on any exception. The sync aborts on an empty fetch, then
 * deletes local rows whose ids the fetch lacks. It then copies company fields from the matching
 * road segment onto each fetched bridge and stamps the current user and one shared
 * epoch-millisecond time. Finally it saves or updates the whole batch.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseBridgeDao;
import com.alrania.rescue.base.manager.BizBaseBridgeManager;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.model.BizBaseBridge;
import com.alrania.rescue.base.model.BizBaseRoad;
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
 * <p>
 * 桥梁信息 服务实现类
 * </p>
 *
 */
@Service
public class BizBaseBridgeManagerImpl extends BaseManagerImpl<BizBaseBridgeDao, BizBaseBridge> implements BizBaseBridgeManager {

    @Resource
    YhxtConsts yhxtConsts;

    @Resource
    BizBaseRoadManager bizBaseRoadManager;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void SynchronizeData() {
        //获取数据
        List<BizBaseBridge> bridges = yhxtConsts.getBridge();
        // Throws before any delete, so a null or empty fetch leaves the existing rows untouched
        // and the transaction rolls back.
        if (bridges == null || bridges.isEmpty()) {
            throw new BaseException("未获取到数据信息");
        }
        //清空无效的数据
        List<String> ids = bridges.stream().map(BizBaseBridge::getId).collect(Collectors.toList());
        // Deletes every local row whose id is absent from the fetch; rows that are present are
        // kept for the upsert at the end.
        LambdaQueryWrapper<BizBaseBridge> wrapper = new LambdaQueryWrapper<BizBaseBridge>().notIn(BizBaseBridge::getId, ids);
        this.remove(wrapper);
        //同步数据
        //根据路段id获得所属公司信息
        List<BizBaseRoad> list = bizBaseRoadManager.list();
        // Road segments are grouped by id so that each bridge can find its segment; only the first
        // road of each group is used below.
        Map<String, List<BizBaseRoad>> map = list.stream().collect(Collectors.groupingBy(BizBaseRoad::getId));

        String userName = ContextUtil.getCurrentUserName();

        LocalDateTime now = LocalDateTime.now();
        // Computed once, so every bridge stamped in this run gets the same lastTime value in
        // milliseconds.
        long timestamp = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        bridges.forEach(t -> {
            List<BizBaseRoad> roads = map.get(t.getRoadSegmentId());
            BizBaseRoad road = roads == null ? null : roads.get(0);
            // A bridge whose segment id matches no road keeps its fetched company fields and gets
            // no lastTime or updateName, but it is still saved below.
            if (road != null) {
                t.setCompanyId(road.getCompanyId());
                t.setCompanyIds(road.getCompanyIds());
                t.setCompanyName(road.getCompanyName());
                t.setLastTime(timestamp);
                t.setUpdateName(userName);
            }
        });
        // Inserts or updates by id, so after the delete above the table holds exactly the fetched
        // ids.
        super.saveOrUpdateBatch(bridges);
    }
}
