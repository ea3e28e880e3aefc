/*
 * Declares the BizInspectionTask service: lookups, saves and status changes, several paged list
 * queries, counters that return JSONObject summaries grouped by road, user or content, and ledger
 * output. Ledger data is offered three ways: getTaskLedger returns an InspectBaseLedgerVO,
 * exportLedger returns a Spring Resource wrapped in a ResponseEntity, and ledgerExport writes to
 * the servlet response and returns nothing.
 */
package com.alrania.rescue.patrol.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.alrania.rescue.patrol.vo.CountByContentToUserVO;
import com.alrania.rescue.patrol.vo.InspectBaseLedgerVO;
import com.alrania.rescue.report.dto.FilterDto;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;

/**
 * <p>
 * 巡查任务 服务类
 * </p>
 */
public interface BizInspectionTaskManager extends BaseManager<BizInspectionTask> {
    /**
     * powerList and queryPage take the same filter type but are declared as separate queries.
     */
    PageList<BizInspectionTask> powerList(QueryFilter<BizInspectionTask> queryFilter);

    BizInspectionTask findById(String id);

    boolean saveInfo(BizInspectionTask bizInspectionTask);

    PageList<BizInspectionTask> queryPage(QueryFilter<BizInspectionTask> queryFilter);

    boolean updateByStatus(String id, String status);

    /*
     根据点位id 获取巡检路段任务情况ByRoadId
     */
    PageList<BizInspectionTask> pushInspectList(QueryFilter<BizInspectionTask> bizInspectionTaskQueryFilter);

    /**
     * 根据巡检路段区分未完成、已完成、进行中数量
     *
     * @return JSONObject
     */
    CommonResult<JSONObject> countByRoad(QueryFilter<BizInspectionTask> queryFilter);

    /**
     * 根据巡检人员区分未完成、已完成、进行中数量
     *
     * @return JSONObject
     */
    CommonResult<JSONObject> countByUser(QueryFilter<BizInspectionTask> queryFilter);

    /**
     * 根据巡检内容区分未完成、已完成、进行中数量
     *
     * @return JSONObject
     */
    CommonResult<JSONObject> countContent(QueryFilter<BizInspectionTask> queryFilter);

    /**
     * Unlike the three count methods above, this returns a typed list of CountByContentToUserVO
     * instead of a JSONObject.
     */
    CommonResult<List<CountByContentToUserVO>> countUserContent(QueryFilter<BizInspectionTask> queryFilter);

    ResponseEntity<Resource> exportLedger(QueryFilter<BizInspectionTask> taskQueryFilter);

    /**
     * 获取巡检任务台账
     *
     * @return InspectBaseLedgerVO
     */
    InspectBaseLedgerVO getTaskLedger(QueryFilter<BizInspectionTask> taskQueryFilter);

    /**
     * Takes a report FilterDto rather than a QueryFilter, so its filter shape differs from the
     * other methods here.
     */
    JSONObject countTaskSummary(FilterDto filterDto);

    void ledgerExport(HttpServletResponse response, QueryFilter<BizInspectionTask> filter);
}
