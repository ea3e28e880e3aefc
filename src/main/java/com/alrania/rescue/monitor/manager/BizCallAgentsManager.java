package com.alrania.rescue.monitor.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.monitor.model.BizCallAgents;
import com.alrania.rescue.report.dto.FilterDto;

/**
 * 坐席表管理的抽象方法类
 */
public interface BizCallAgentsManager extends BaseManager<BizCallAgents> {

    /**
     * 根据自定义的条件查询相关信息
     *
     * @param queryFilter 分页参数与查询条件包装类
     */
    PageList<BizCallAgents> queryPage(QueryFilter<BizCallAgents> queryFilter);

    /**
     * 坐席员统计分组座席结果
     */
    JSONObject countCall(FilterDto filterDto);
}
