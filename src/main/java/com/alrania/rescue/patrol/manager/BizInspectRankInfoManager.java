package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.patrol.model.BizInspectRankInfo;

import java.util.List;

/**
 * <p>
 * 值班详细地址表 服务类
 * </p>
 */
public interface BizInspectRankInfoManager extends BaseManager<BizInspectRankInfo> {

    /**
     * 分页查询值班信息
     *
     * @param queryFilter 查询条件
     * @return 分页结果
     */
    CommonResult<PageList<BizInspectRankInfo>> pageAll(QueryFilter<BizInspectRankInfo> queryFilter);

    /**
     * 根据实时时间 获取巡查值班信息列表
     *
     * @param orgIds 组织ids
     * @return list
     */
    List<BizInspectRankInfo> getRankInfosByNowTime(List<String> orgIds);
}
