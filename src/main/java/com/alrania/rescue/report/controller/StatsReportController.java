/*
 * Exposes report statistics over POST: every report has a JSON endpoint that wraps the DAO's
 * result list in a success CommonResult. Most reports also have an export endpoint that reruns the
 * same DAO query with the same filter. That endpoint turns each row object into a map, pairs it
 * with an ordered key-to-header map, builds an HSSF workbook and streams it to the response. The
 * injected DAO is the only shared state, and no endpoint depends on another having been called
 * first.
 */
package com.alrania.rescue.report.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.JsonUtil;
import com.alrania.poi.util.ExcelUtil;
import com.alrania.rescue.event.dao.BizEventInfoDao;
import com.alrania.rescue.event.vo.CountEventNumVO;
import com.alrania.rescue.event.vo.CountIncidentNumVO;
import com.alrania.rescue.event.vo.CountOtIncidentNumVO;
import com.alrania.rescue.event.vo.CountRoadOrderNumVO;
import com.alrania.rescue.event.vo.CountTrafficCongestionNumVO;
import com.alrania.rescue.event.vo.CountTrafficControlNumVO;
import com.alrania.rescue.report.dto.FilterDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName StatsReportController
 * @Description 报表统计相关接口
 **/
@RestController
@RequestMapping("/statsReport/v1/")
@Api(tags = "报表统计")
@ApiGroup(group = "group_biz_rescue")
public class StatsReportController {
    @Resource
    BizEventInfoDao eventInfoDao;

    @PostMapping("/eventNum")
    @ApiOperation("事件数")
    public CommonResult<?> eventNum(@RequestBody FilterDto dto) {
        // The filter goes to the DAO unchanged; this controller does no validation or defaulting
        // of it.
        List<CountIncidentNumVO> voList = eventInfoDao.incidentNumCount(dto);
        // The list is passed on exactly as the DAO returned it, with an empty message string.
        return CommonResult.success(voList, "");
    }

    @PostMapping("/eventNum/export")
    @ApiOperation("事件数-excel导出")
    public void eventNumExport(HttpServletResponse response, @RequestBody FilterDto dto) throws Exception {
        // This is the same query as eventNum, so for a given filter the spreadsheet holds the rows
        // the JSON endpoint would show.
        List<CountIncidentNumVO> voList = eventInfoDao.incidentNumCount(dto);
        List<Map<String, Object>> list = new ArrayList<>();
        // A null or empty result skips the loop, so exportExcel still receives a non-null, empty
        // list.
        if (voList != null && voList.size() > 0) {
            for (CountIncidentNumVO vo : voList) {
                // The JSON round trip turns the row object into a map keyed by its serialized
                // property names. Those names must match the keys in exportMaps for the cells to
                // line up; for example, a serialized "totalNum" value pairs with the header under
                // key "totalNum".
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                list.add(map);
            }
        }
        String tempName = "事故统计";
        // LinkedHashMap iterates in insertion order, so the order of the put calls below is the
        // order in which exportExcel sees the keys and headers.
        Map<String, String> exportMaps = new LinkedHashMap<>();
        exportMaps.put("orgName", "事故区域");
        exportMaps.put("roadName", "事故路段");
        exportMaps.put("eventLevelNum", "事故等级（起）（重要事件）");
        exportMaps.put("totalNum", "突发事故总数（起）");
        exportMaps.put("trafficNum", "交通事故（起）");
        exportMaps.put("dgNum", "危化品事故（起）");
        exportMaps.put("fireNum", "火灾事故（起）");
        exportMaps.put("otherNum", "其它事故（起）");
        exportMaps.put("hurtNum", "人伤事故（起）");
        exportMaps.put("hurtPeopleNum", "受伤人数（名）");
        exportMaps.put("deadPeopleNum", "死亡人数（名）");
        // The same tempName is handed to both the workbook build and the download, along with the
        // fixed argument 24.
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        // The workbook is written to the servlet response, which is why this method returns void
        // instead of a CommonResult.
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    @PostMapping("/otEventNum")
    @ApiOperation("突发事件数")
    public CommonResult<?> otEventNum(@RequestBody FilterDto dto) {
        List<CountOtIncidentNumVO> voList = eventInfoDao.otEventNumCount(dto);
        return CommonResult.success(voList, "");
    }

    @PostMapping("/otEventNum/export")
    @ApiOperation("突发事件数-excel导出")
    public void otEventNumExport(HttpServletResponse response, @RequestBody FilterDto dto) throws Exception {
        // This calls the same DAO method as otEventNum, so the export and the JSON view agree for
        // one filter.
        List<CountOtIncidentNumVO> voList = eventInfoDao.otEventNumCount(dto);
        List<Map<String, Object>> list = new ArrayList<>();
        // As in the other exports, a null or empty result yields an empty row list instead of an
        // error here.
        if (voList != null && voList.size() > 0) {
            for (CountOtIncidentNumVO vo : voList) {
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                list.add(map);
            }
        }
        String tempName = "突发事件统计";
        // The first four keys and headers repeat those of the event export. The rest are keys
        // specific to the rows of this report.
        Map<String, String> exportMaps = new LinkedHashMap<>();
        exportMaps.put("orgName", "事故区域");
        exportMaps.put("roadName", "事故路段");
        exportMaps.put("eventLevelNum", "事故等级（起）（重要事件）");
        exportMaps.put("totalNum", "突发事故总数（起）");
        exportMaps.put("weatherHazardNum", "气象灾害（件）");
        exportMaps.put("geoHazardNum", "地质灾害事件（件）");
        exportMaps.put("eventNum", "事故灾难（件）");
        exportMaps.put("groupEventNum", "群体事件（件）");
        exportMaps.put("repairNum", "养护施工（件）");
        exportMaps.put("trafficNum", "突发大车流量（次）");
        exportMaps.put("otRoadNum", "故障车占道（次）");
        exportMaps.put("otherNum", "其他事件（次）");
        exportMaps.put("hurtNum", "人伤事故（起）");
        exportMaps.put("hurtPeopleNum", "受伤人数（名）");
        exportMaps.put("deadPeopleNum", "死亡人数（名）");
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    @PostMapping("/trafficControlNum")
    @ApiOperation("交通管制数")
    public CommonResult<?> trafficControlNum(@RequestBody FilterDto dto) {
        List<CountTrafficControlNumVO> voList = eventInfoDao.trafficControlNumCount(dto);
        return CommonResult.success(voList, "");
    }

    @PostMapping("/trafficControlNum/export")
    @ApiOperation("交通管制数-excel导出")
    public void trafficControlNumExport(HttpServletResponse response, @RequestBody FilterDto dto) throws Exception {
        // The rows come from trafficControlNumCount, the same source as trafficControlNum.
        List<CountTrafficControlNumVO> voList = eventInfoDao.trafficControlNumCount(dto);
        List<Map<String, Object>> list = new ArrayList<>();
        if (voList != null && voList.size() > 0) {
            for (CountTrafficControlNumVO vo : voList) {
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                list.add(map);
            }
        }
        String tempName = "交通管制统计";
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // The region and section headers differ in wording from the event reports, although the
        // keys orgName and roadName are the same.
        exportMaps.put("orgName", "管制区域");
        exportMaps.put("roadName", "管制路段");
        exportMaps.put("totalNum", "共计管制数量（次）");
        exportMaps.put("otRoadNum", "占道管制（起）");
        exportMaps.put("halfClosedNum", "半幅封闭（起）");
        exportMaps.put("outletClosedNum", "出口封闭（起）");
        exportMaps.put("inletClosedNum", "入口封闭（起）");
        exportMaps.put("laneClosedNum", "封闭车道（起）");
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    @PostMapping("/taskLedgerNum")
    @ApiOperation("巡查救援统计")
    public CommonResult<?> taskLedgerNum(@RequestBody FilterDto dto) {
        // This report reads from eventNumCount and CountEventNumVO, not from the incident count
        // used by eventNum.
        List<CountEventNumVO> voList = eventInfoDao.eventNumCount(dto);
        return CommonResult.success(voList, "");
    }

    @PostMapping("/taskLedgerNum/export")
    @ApiOperation("巡查救援统计-excel导出")
    public void taskLedgerNumExport(HttpServletResponse response, @RequestBody FilterDto dto) throws Exception {
        // Same query as taskLedgerNum, so both endpoints return the same rows for one filter.
        List<CountEventNumVO> voList = eventInfoDao.eventNumCount(dto);
        List<Map<String, Object>> list = new ArrayList<>();
        if (voList != null && voList.size() > 0) {
            for (CountEventNumVO vo : voList) {
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                list.add(map);
            }
        }
        String tempName = "巡查救援统计";
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // The column order here follows the put order below, from task counts through the
        // handling-time column.
        exportMaps.put("orgName", "所属区域");
        exportMaps.put("roadName", "所属路段");
        exportMaps.put("insTaskNum", "共计巡查任务（次）");
        exportMaps.put("insMileage", "巡查公里数（公里）");
        exportMaps.put("etTaskNum", "突发事件处置（次）");
        exportMaps.put("rePointNum", "布置救援点（个）");
        exportMaps.put("reCarNum", "布置救援车辆（辆）");
        exportMaps.put("reMemberNum", "布置救援人员（名）");
        exportMaps.put("reTaskNum", "出发救援任务（次）");
        // The value is taken as serialized from the row; no averaging or unit conversion happens
        // in this method.
        exportMaps.put("reHandTime", "平均处置时长（分钟）");
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    @PostMapping("/trafficCongestionNum")
    @ApiOperation("交通拥堵统计")
    public CommonResult<?> trafficCongestionNum(@RequestBody FilterDto dto) {
        // This report has only the JSON endpoint; there is no matching export method in this
        // class.
        List<CountTrafficCongestionNumVO> voList = eventInfoDao.trafficCongestionNumCount(dto);
        return CommonResult.success(voList, "");
    }

    @PostMapping("/roadOrderNum")
    @ApiOperation("路产单数量统计")
    public CommonResult<?> roadOrderNum(@RequestBody FilterDto dto) {
        List<CountRoadOrderNumVO> voList = eventInfoDao.roadOrderCount(dto);
        return CommonResult.success(voList, "");
    }

    @PostMapping("/roadOrderNum/export")
    @ApiOperation("路产单数量统计-excel导出")
    public void roadOrderNumExport(HttpServletResponse response, @RequestBody FilterDto dto) throws Exception {
        // The rows come from roadOrderCount, the same call used by roadOrderNum.
        List<CountRoadOrderNumVO> voList = eventInfoDao.roadOrderCount(dto);
        List<Map<String, Object>> list = new ArrayList<>();
        if (voList != null && voList.size() > 0) {
            for (CountRoadOrderNumVO vo : voList) {
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                list.add(map);
            }
        }
        String tempName = "路产单数量统计";
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // Unlike the other exports, there is no orgName column, so rows are listed by section
        // only.
        exportMaps.put("roadName", "所属路段");
        // The loss value goes into the map as JSON produced it, with no currency formatting in
        // this method.
        exportMaps.put("loss", "路产损失（元）");
        exportMaps.put("totalNum", "总单数");
        exportMaps.put("finishNum", "完结单数");
        exportMaps.put("unFinishNum", "未完结单数");
        // With the fixed argument 24, the calls that build and stream the workbook match those of
        // the other exports.
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }
}
