/*
 * Service contract for warning call records that inherits the BaseManager operations and adds a
 * paged query, an export to the servlet response and a per-road summary.
 */
package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.monitor.model.BizEarlyWarningCallManagement;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;
import com.alrania.rescue.monitor.vo.CallBaseVO;

import javax.servlet.http.HttpServletResponse;

/**
 * 预警呼叫管理管理的抽象方法类
 */
public interface BizEarlyWarningCallManagementManager extends BaseManager<BizEarlyWarningCallManagement> {

    /**
     * The filter is typed on warning records, but the page holds call records.
     */
    PageList<BizEarlyWarningCallManagement> intoBase(QueryFilter<BizEarlyWarningManagement> queryFilter);

    /**
     * Writes its output straight into the response and may throw any exception.
     */
    void export(HttpServletResponse response, QueryFilter<BizEarlyWarningCallManagement> queryFilter) throws Exception;

    /**
     * Has the same road id signature as the DAO method of the same name.
     */
    CallBaseVO getCallBase(String roadId);
}
