/*
 * Pages active rank records and fills in each record's team name. It also fetches the ranks in
 * effect now for given teams through the mapper.
 */
package com.alrania.rescue.monitor.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.rescue.monitor.dao.BizRankInfoDao;
import com.alrania.rescue.monitor.manager.BizRankInfoManager;
import com.alrania.rescue.monitor.manager.BizRankOrgManager;
import com.alrania.rescue.monitor.model.BizRankInfo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：排班信息 管理层接口实现类
 * </pre>
 */
@Service
public class BizRankInfoManagerImpl extends BaseManagerImpl<BizRankInfoDao, BizRankInfo> implements BizRankInfoManager {

    @Resource
    private  BizRankOrgManager bizRankOrgManager;

    /**
     * 分页查询所有排班数据
     *
     * @param queryFilter
     * @return
     */
    @Override
    @Transactional(readOnly = true)
    public CommonResult<PageList<BizRankInfo>> pageAll(QueryFilter<BizRankInfo> queryFilter) {
        // Only rows whose is_dele_ equals "0" are returned; the caller's filter is changed in
        // place.
        queryFilter.addFilter("is_dele_","0", QueryOP.EQUAL);
        PageList<BizRankInfo> pageList = this.query(queryFilter);
        // Each row costs one lookup by orgId; an unknown org yields an empty name rather than
        // null.
        pageList.getRows().forEach(bizRankInfo -> bizRankInfo.setOrgName(bizRankOrgManager.getOrgNameById(bizRankInfo.getOrgId())));
        return new CommonResult(true,"查询成功",pageList);
    }

    @Override
    public List<BizRankInfo> getRankInfosByNowTime(List<String> orgIds) {
        // Which ranks count as current is decided by the mapper's query.
        return baseMapper.getRankInfosByNowTime(orgIds);
    }
}
