/*
 * Serves the cockpit's run-monitoring queries as POST endpoints under /open/monitor/v1/. Each
 * handler passes its bound request input straight to the injected OpenMonitorManager and returns
 * that result unchanged, so all querying, filtering and result wrapping happen in the manager.
 * Most endpoints read an OpenBaseQueryDTO from the JSON body and return a CommonResult. getRoad
 * and roadTaskInfo differ in both input and response shape. The only state is the manager
 * reference, so the handlers are independent and need no call order.
 */
package com.alrania.rescue.open.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.rescue.event.model.BizTrafficControl;
import com.alrania.rescue.open.dto.BaseQueryDTO;
import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.manager.OpenMonitorManager;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName OpenMonitorController
 * @Description 三方接口模块运行监测相关接口
 **/
@RestController
@RequestMapping("/open/monitor/v1/")
@ApiGroup(group = "group_biz_rescue")
@Api(tags = "运行监测-驾驶舱相关服务")
public class OpenMonitorController {

    @Resource
    private OpenMonitorManager monitorManager;

    @PostMapping("/task/count")
    @ApiOperation(value = "任务统计",notes = "任务统计-当日事件、救援情况")
    public CommonResult<TaskCountVO> taskCount(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        // @RequestBody means the criteria must arrive as a JSON body rather than query parameters.
        // The manager returns the finished CommonResult, so status and message come from there,
        // not from this handler.
        return monitorManager.getTaskCount(dto);
    }

    @PostMapping("/event/realtime")
    @ApiOperation(value = "实时任务列表",notes = "实时任务列表")
    public CommonResult<List<TaskListVO>> realtimeEvent(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        // Like the other handlers here, the method does no validation or null check of its own
        // before delegating.
        return monitorManager.realtimeEvent(dto);
    }

    @PostMapping("/rank/user")
    @ApiOperation(value = "值班人员",notes = "值班人员")
    public CommonResult<List<RankUserVO>> rankUser(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.rankUser(dto);
    }

    @PostMapping("/early/warning")
    @ApiOperation(value = "预警信息",notes = "预警信息")
    public CommonResult<EarlyWarningVO> earlyWarning(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.earlyWarning(dto);
    }

    @PostMapping("/complaint")
    @ApiOperation(value = "事件信息-投诉咨询统计",notes = "事件信息-投诉咨询统计")
    public CommonResult<ComplaintVO> complaint(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.complaint(dto);
    }

    @PostMapping("/event/count")
    @ApiOperation(value = "事件信息-事件总览",notes = "事件信息-事件总览统计")
    public CommonResult<EventCountVO> eventCount(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.eventCount(dto);
    }


    /**
     * This endpoint returns the summary of traffic controls, while the /traffic/control endpoint
     * below returns the detail records.
     */
    @PostMapping("/event/traffic")
    @ApiOperation(value = "管制情况",notes = "管制情况")
    public CommonResult<EventTrafficVO> eventTraffic(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.eventTraffic(dto);
    }

    @PostMapping("/traffic/control")
    @ApiOperation(value = "管制详情",notes = "管制详情")
    public CommonResult<List<BizTrafficControl>> trafficControl(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        // The manager method is named controlList, and the response carries BizTrafficControl
        // model objects directly rather than a view object from the vo package.
        return monitorManager.controlList(dto);
    }

    @PostMapping("/disaster/warning")
    @ApiOperation(value = "灾害预警信息",notes = "灾害预警信息")
    public CommonResult<List<EarlyWarningInfoVO>> disasterWarning(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        // The disaster, weather and traffic-flow endpoints share one manager method and differ
        // only by this string key. Changing a literal changes which warning category that endpoint
        // returns.
        return monitorManager.earlyWarningInfos(dto,"disaster");
    }

    @PostMapping("/weather/warning")
    @ApiOperation(value = "气象预警信息",notes = "气象预警信息")
    public CommonResult<List<EarlyWarningInfoVO>> weatherWarning(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.earlyWarningInfos(dto,"weather");
    }

    @PostMapping("/trafficFlow/warning")
    @ApiOperation(value = "车流量预警信息",notes = "车流量预警信息")
    public CommonResult<List<EarlyWarningInfoVO>> trafficFlowWarning(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.earlyWarningInfos(dto,"trafficFlow");
    }

    @PostMapping("/getRoad")
    @ApiOperation(value = "根据组织ID查询关联的路段信息",notes = "路段管理数据详情")
    public Set<RoadOrgVO> getRoad(@ApiParam(name = "orgId", value = "组织数当前节点的ID") @RequestParam String orgId) {
        // @RequestParam is required by default, so a request without orgId gets a client error
        // before reaching the manager. The bare Set is serialised without the CommonResult
        // wrapper, so callers see a different JSON shape than on the other endpoints.
        return monitorManager.getRoad(orgId);
    }

    @PostMapping("/call/agents")
    @ApiOperation(value = "查询呼叫座席表统计",notes = "呼叫座席表统计详情")
    public CommonResult<CallAgentsCountVO> getCallAgents(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto) {
        return monitorManager.getCallAgents(dto);
    }

    @PostMapping("/roadTask/count")
    @ApiOperation(value = "道路运行监测统计",notes = "任务统计-道路运行监测统计")
    public CommonResult<MonitoringDataCountVo> roadTaskCount(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody OpenBaseQueryDTO dto){
        return monitorManager.getRoadTaskCount(dto);
    }

    @PostMapping("/common/info")
    @ApiOperation(value = "运行监测大屏-明细查询",notes = "运行监测大屏-明细查询")
    public PageList roadTaskInfo(
            @ApiParam(name = "OpenBaseQueryDTO", value = "驾驶舱查询条件DTO")
            @RequestBody BaseQueryDTO dto){
        // The body is bound to BaseQueryDTO rather than OpenBaseQueryDTO. The raw PageList is
        // returned unwrapped, like getRoad.
        return monitorManager.getCommonInfo(dto);
    }

}
