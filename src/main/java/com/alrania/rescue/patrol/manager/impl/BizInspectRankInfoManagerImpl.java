/*
 * Serves BizInspectRankInfo records: paged queries keep only rows whose is_dele_ column equals 0,
 * then each row gets its organisation name filled in through BizRankOrgManager, while the
 * current-time lookup is passed straight to the DAO.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.monitor.manager.BizRankOrgManager;
import com.alrania.rescue.patrol.dao.BizInspectRankInfoDao;
import com.alrania.rescue.patrol.manager.BizInspectRankInfoManager;
import com.alrania.rescue.patrol.model.BizInspectRankInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 巡查值班详细地址 服务实现类
 * </p>
 */
@Service
public class BizInspectRankInfoManagerImpl extends BaseManagerImpl<BizInspectRankInfoDao, BizInspectRankInfo> implements BizInspectRankInfoManager {

    /**
     * Called once per returned row in pageAll, so a page of 20 rows makes 20 name lookups.
     */
    @Resource
    private BizRankOrgManager bizRankOrgManager;


    /**
     * 分页查询值班信息
     *
     * @param queryFilter 查询条件
     * @return 分页结果
     */
    @Override
    @Transactional(readOnly = true)
    public CommonResult<PageList<BizInspectRankInfo>> pageAll(QueryFilter<BizInspectRankInfo> queryFilter) {
        // The condition is added to the caller's QueryFilter object itself, so it stays on that
        // filter if the caller reuses it.
        queryFilter.addFilter("is_dele_", "0", QueryOP.EQUAL);
        PageList<BizInspectRankInfo> pageList = query(queryFilter);
        pageList.getRows().forEach(bizRankInfo -> {
            bizRankInfo.setOrgName(bizRankOrgManager.getOrgNameById(bizRankInfo.getOrgId()));
        });
        return new CommonResult(true, "查询成功", pageList);
    }

    /**
     * 根据实时时间 获取巡查值班信息列表
     *
     * @param orgIds 组织ids
     * @return list
     */
    @Override
    public List<BizInspectRankInfo> getRankInfosByNowTime(List<String> orgIds) {
        return baseMapper.getRankInfosByNowTime(orgIds);
    }
}
