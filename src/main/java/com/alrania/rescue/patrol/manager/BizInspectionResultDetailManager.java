/*
 * Declares operations on BizInspectionResultDetail beyond the inherited BaseManager ones: lookups
 * by id or by result id, two paged queries, accept and end steps driven by an InspectionInfoDto, a
 * save that reports its outcome as a boolean, and a conversion of a list of strings into
 * ResultLedgerVO rows.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.event.dto.InspectionInfoDto;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.alrania.rescue.patrol.vo.ResultLedgerVO;

import java.util.List;

/**
 * <p>
 * 巡查检测详情表 服务类
 * </p>
 */
public interface BizInspectionResultDetailManager extends BaseManager<BizInspectionResultDetail> {
    List<BizInspectionResultDetail> findByResultId(String id);

    PageList<BizInspectionResultDetail> findByPage(QueryFilter<BizInspectionResultDetail> queryFilter);

    BizInspectionResultDetail findById(String id);

    List<BizInspectionResultDetail> findByList(String id);

    boolean accept(InspectionInfoDto dto);

    boolean end(InspectionInfoDto dto);

    boolean saveInfo(BizInspectionResultDetail bizInspectionResultDetail);

    PageList<BizInspectionResultDetail> issuePatrolList(QueryFilter<BizInspectionResultDetail> queryFilter);

    List<ResultLedgerVO> getResultDetails(List<String> results);
}
