/*
 * Replaces the local tunnel table with the tunnel list fetched through YhxtConsts, in one
 * transaction. Tunnels missing from the fetched list are deleted. Each fetched tunnel whose road
 * segment id matches a stored road takes that road's company id, company ids and company name,
 * plus a sync timestamp and the current user name. All fetched tunnels are then saved or updated
 * by id.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseTunnelDao;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizBaseTunnelManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTunnel;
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
 * 业务实现 隧道信息 Manager实现
 * </p>
 *
 */
@Service
public class BizBaseTunnelManagerImpl extends BaseManagerImpl<BizBaseTunnelDao, BizBaseTunnel> implements BizBaseTunnelManager {

    @Resource
    YhxtConsts yhxtConsts;

    @Resource
    BizBaseRoadManager bizBaseRoadManager;

    @Override
    @Transactional
    public void SynchronizeData() {
       // A null or empty fetch throws before the delete, so a failed fetch never empties the
       // table.
       List<BizBaseTunnel> tunnels = yhxtConsts.getTunnel();
        if(tunnels == null || tunnels.isEmpty()){
            throw new BaseException("未获取到数据信息");
        }
        List<String> ids = tunnels.stream().map(BizBaseTunnel::getId).collect(Collectors.toList());
        //删除无用隧道
        LambdaQueryWrapper<BizBaseTunnel> wrapper = new LambdaQueryWrapper<>();
        wrapper.notIn(BizBaseTunnel::getId,ids);
        this.remove(wrapper);
        // Grouping by id gives each road id a list, and the first element is the one used.
        Map<String, List<BizBaseRoad>> map = bizBaseRoadManager.list().stream().collect(Collectors.groupingBy(BizBaseRoad::getId));
        String userName = ContextUtil.getCurrentUserName();
        LocalDateTime now = LocalDateTime.now();
        // One epoch-millisecond value, computed once in the server's zone, is stamped on every
        // matched tunnel so the whole batch shares one lastTime.
        long timestamp = now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        tunnels.forEach(t->{
            List<BizBaseRoad> roads = map.get(t.getRoadSegmentId());
            BizBaseRoad road = roads == null ? null : roads.get(0);
            // Tunnels whose segment has no stored road are still saved, just without company
            // fields or update stamps.
            if(road!=null){
                t.setCompanyId(road.getCompanyId());
                t.setCompanyIds(road.getCompanyIds());
                t.setCompanyName(road.getCompanyName());
                t.setLastTime(timestamp);
                t.setUpdateName(userName);
            }
        });
        super.saveOrUpdateBatch(tunnels);
    }
}
