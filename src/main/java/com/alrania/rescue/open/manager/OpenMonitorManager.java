/*
 * Declares the monitoring dashboard queries: rankings, early warnings, complaints, event and
 * traffic counts, call agent and road task counts, real-time events and traffic control lists,
 * nearly all taking the shared filter and returning a wrapped result.
 */
package com.alrania.rescue.open.manager;

import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.rescue.event.model.BizTrafficControl;
import com.alrania.rescue.open.dto.BaseQueryDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.vo.CallAgentsCountVO;
import com.alrania.rescue.open.vo.ComplaintVO;
import com.alrania.rescue.open.vo.EarlyWarningInfoVO;
import com.alrania.rescue.open.vo.EarlyWarningVO;
import com.alrania.rescue.open.vo.EventCountVO;
import com.alrania.rescue.open.vo.EventTrafficVO;
import com.alrania.rescue.open.vo.MonitoringDataCountVo;
import com.alrania.rescue.open.vo.RankUserVO;
import com.alrania.rescue.open.vo.RoadOrgVO;
import com.alrania.rescue.open.vo.TaskCountVO;
import com.alrania.rescue.open.vo.TaskListVO;

import java.util.List;
import java.util.Set;

public interface OpenMonitorManager {
    CommonResult<List<RankUserVO>> rankUser(OpenBaseQueryDTO getRankUserQueryVO);

    CommonResult<EarlyWarningVO> earlyWarning(OpenBaseQueryDTO getRankUserQueryVO);

    CommonResult<ComplaintVO> complaint(OpenBaseQueryDTO getRankUserQueryVO);

    CommonResult<EventCountVO> eventCount(OpenBaseQueryDTO getRankUserQueryVO);

    CommonResult<EventTrafficVO> eventTraffic(OpenBaseQueryDTO getRankUserQueryVO);

    /**
     * Unlike the other wrapped queries, this one takes a road string in addition to the shared
     * filter.
     */
    CommonResult<List<EarlyWarningInfoVO>> earlyWarningInfos(OpenBaseQueryDTO getRankUserQueryVO, String road);

    /**
     * Returns a Set, so no road entry appears twice under RoadOrgVO's equals.
     */
    Set<RoadOrgVO> getRoad(String road);

    CommonResult<CallAgentsCountVO> getCallAgents(OpenBaseQueryDTO callAgentsQueryVO);

    CommonResult<MonitoringDataCountVo> getRoadTaskCount(OpenBaseQueryDTO roadTaskCountQueryVo);

    /**
     * Takes the plainer BaseQueryDTO and returns an unwrapped page whose element type is left open
     * by the wildcard.
     */
    PageList<?> getCommonInfo(BaseQueryDTO commonInfoQueryVO);

    /**
     * Has the same name and signature as getTaskCount on OpenCountManager.
     */
    CommonResult<TaskCountVO> getTaskCount(OpenBaseQueryDTO taskCountQueryVO);

    CommonResult<List<TaskListVO>> realtimeEvent(OpenBaseQueryDTO realtimeEventQueryVO);

    CommonResult<List<BizTrafficControl>> controlList(OpenBaseQueryDTO controlListQueryVO);
}
