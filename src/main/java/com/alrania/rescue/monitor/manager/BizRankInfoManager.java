/*
 * Service contract for schedule entries, adding a wrapped paged query and the org-filtered lookup.
 */
package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.monitor.model.BizRankInfo;

import java.util.List;

/**
 * 排班信息管理的抽象方法类
 */
public interface BizRankInfoManager extends BaseManager<BizRankInfo> {

    /**
     * Wraps the page in CommonResult, unlike the bare PageList returned by queryPage elsewhere.
     */
    CommonResult<PageList<BizRankInfo>> pageAll(QueryFilter<BizRankInfo> queryFilter);

    /**
     * Takes the same org id list as the DAO query.
     */
    List<BizRankInfo> getRankInfosByNowTime(List<String> orgIds);
}
