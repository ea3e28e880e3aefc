/*
 * Exposes the event REST endpoints under /event/bizEventInfo/v1/, each one delegating to the
 * inherited baseService, a BizEventInfoManager. Most handlers wrap the manager's boolean outcome
 * in a CommonResult whose flag and message both report success. Create, delete and appoint carry a
 * WebSocket refresh annotation on the SSSJ topic and update carries one on DLYXJC, while cancel
 * and end carry none. The query, ledger, statistics and report handlers pass the posted
 * QueryFilter through unchanged. The only handler with logic of its own is the type-statistics
 * Excel export, which turns the manager's result into numbered rows under a fixed column map.
 */
package com.alrania.rescue.event.controller;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.JsonUtil;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.poi.util.ExcelUtil;
import com.alrania.rescue.event.dto.FullEventDto;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.vo.CountEventByTimeVO;
import com.alrania.rescue.event.vo.CountEventByTypeVO;
import com.alrania.rescue.event.vo.EventInfoVO;
import com.alrania.rescue.event.vo.EventLedgerVO;
import com.alrania.rescue.event.vo.TrafficControlIlboVO;
import com.alrania.rescue.monitor.aop.WebSocketNotify;
import com.alrania.rescue.monitor.eunms.RefreshType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * [事件信息] 控制器类
 *
 */
@RestController
@RequestMapping("/event/bizEventInfo/v1/")
@Api(tags = "事件信息")
@ApiGroup(group = "group_biz_rescue")
public class BizEventInfoController extends BaseController<BizEventInfoManager, BizEventInfo> {

    /**
     * 添加事件
     *
     * @param t 实体
     * @return
     */
    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    @WebSocketNotify(topic = RefreshType.SSSJ, operateType = "ADD")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated({AddGroup.class}) @RequestBody BizEventInfo t) {
        // Success or failure is carried in the result flag as well as in the message text.
        boolean res = baseService.saveInfo(t);
        return new CommonResult<String>(res, res?"添加成功":"添加失败");
    }

    /**
     * 根据ID批量删除实体
     *
     * @param ids 实体ID
     * @return 处理结果
     */
    @DeleteMapping("/")
    @ApiOperation("根据id集合批量删除")
    @WebSocketNotify(topic = RefreshType.SSSJ, operateType = "DELETE")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        // Spring binds repeated or comma-separated ids parameters into the varargs array, and
        // Arrays.asList wraps it as a fixed-size list, so ids=a,b reaches the manager as [a, b].
        boolean result = baseService.removeByIds(Arrays.asList(ids));
        if (!result) {
            // A false result from the manager becomes the FAIL_OPTION error inside the response
            // body rather than an exception, so callers must inspect the result to detect failure.
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        }
        // On success a default-constructed CommonResult is returned with no message, so its flag
        // and code are whatever CommonResult defaults to.
        return new CommonResult<String>();
    }

    /**
     * 更新
     *
     * @param t
     * @return
     */
    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    @WebSocketNotify(topic = RefreshType.DLYXJC, operateType = "UPDATE")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated({UpdateGroup.class}) @RequestBody BizEventInfo t) {
        boolean res = baseService.updateInfo(t);
        // Unlike create, failure here uses the error-code constructor and success uses a
        // message-only result, so the two outcomes differ in shape from the boolean-flag style
        // above.
        if (!res) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>("更新实体成功");
    }

    /**
     * 事件委派
     *
     * @param entity
     * @return
     */
    @RequestMapping(value = "appoint", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件委派", httpMethod = "POST", notes = "事件委派")
    @WebSocketNotify(topic = RefreshType.SSSJ, operateType = "ADD")
    public CommonResult<String> appoint(@RequestBody FullEventDto entity) {
        // The body is bound to FullEventDto rather than the BizEventInfo entity type this
        // controller is parameterised with; the manager decides what is stored from it.
        boolean res = baseService.appoint(entity);
        return new CommonResult<String>(res, res ? "委派成功" : "委派失败");
    }

    /**
     * 事件撤销
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "cancel", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件撤销", httpMethod = "POST", notes = "事件撤销")
    public CommonResult<String> cancel(@RequestParam("id") String id) {
        // id is a required request parameter, so a request without it is rejected by Spring before
        // this method runs.
        boolean res = baseService.cancel(id);
        return new CommonResult<String>(res, res ? "撤销成功" : "撤销失败");
    }

    /**
     * 事件完结
     *
     * @param t 实体
     * @return
     */
    @RequestMapping(value = "end", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件完结", httpMethod = "POST", notes = "事件完结")
    public CommonResult<String> cancel(@RequestBody BizEventInfo t) {
        // This handler shares the Java name cancel with the one above, but it is bound to the end
        // URL and calls end. The two are overloads distinguished by parameter type, and only the
        // request mapping decides which one a request reaches.
        boolean res = baseService.end(t);
        return new CommonResult<String>(res, res ? "完结成功" : "完结失败");
    }

    /**
     * 查询
     *
     * @param id
     * @return
     */
    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体-用于app端")
    public EventInfoVO getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Overrides the inherited lookup to return the EventInfoVO from getInfoById, described as
        // the app variant; the pc variant below uses getFullInfoById instead.
        return baseService.getInfoById(id);
    }

    /**
     * 查询
     *
     * @param id
     * @return
     */
    @GetMapping("/full/{id}")
    @ApiOperation("根据id查询实体-用于pc端")
    public EventInfoVO getFullById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        return baseService.getFullInfoById(id);
    }

    /**
     * 分页查询
     *
     * @param queryFilter
     * @return
     */
    @RequestMapping(value = "query", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询", httpMethod = "POST", notes = "分页查询")
    public PageList<BizEventInfo> query(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        // Plain paging passes the filter straight through, while queryByPower below routes the
        // same filter to the manager's method described as permission-aware.
        return baseService.queryByIPage(queryFilter);
    }

    /**
     * 带权限分页查询
     *
     * @param queryFilter
     * @return
     */
    @RequestMapping(value = "queryByPower", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "带权限分页查询", httpMethod = "POST", notes = "带权限分页查询")
    public PageList<BizEventInfo> queryByPower(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        return baseService.queryByPower(queryFilter);
    }

    /**
     * Returns whatever ResponseEntity the manager builds, so the download's headers and body are
     * decided there. Compare excelExport below, which writes to the servlet response instead.
     */
    @PostMapping("/ledger/export")
    @ApiOperation(value = "台账导出", httpMethod = "POST", notes = "台账导出")
    public ResponseEntity<?> exportToBrowser(@RequestBody QueryFilter<BizEventInfo> queryFilter){
        return baseService.exportLedger(queryFilter);
    }

    /**
     * Takes the same filter type as the ledger export but returns the ledger as an EventLedgerVO
     * for display.
     */
    @PostMapping("/ledger")
    @ApiOperation(value = "台账详情", httpMethod = "POST", notes = "台账详情")
    public EventLedgerVO getEventTaskLedger(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        return baseService.getEventTaskLedger(queryFilter);
    }

    /**导出excel**/
    @PostMapping("/ledger/excelExport")
    @ApiOperation(value = "台账详情", httpMethod = "POST", notes = "台账详情导出")
    public void getEventTaskLedger(HttpServletResponse response,@RequestBody QueryFilter<BizEventInfo> queryFilter){
        // Returns void, so the HTTP body is whatever the manager writes into response.
        baseService.EventLedgerExport(response, queryFilter);
    }

    /**
     * 事件统计-部门事件统计分类表
     */
    @RequestMapping(value = "/count/type", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件统计-部门事件统计分类表", httpMethod = "POST", notes = "部门事件统计分类表")
    public CommonResult<JSONObject> countEventByType(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        return baseService.countEventByType(queryFilter);
    }

    /**
     * 导出，部门事件统计分类表
     **/
    @PostMapping("/export/type")
    @ApiOperation(value = "excel导出-部门事件统计分类表", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByContent(HttpServletResponse response,
                                @RequestBody QueryFilter<BizEventInfo> queryFilter) throws Exception {
        // Reuses the manager call behind /count/type, so the spreadsheet shows the same figures as
        // the JSON statistics endpoint.
        CommonResult<JSONObject> result = baseService.countEventByType(queryFilter);
        JSONObject object = result.getValue();
        // Assumes the manager stores the rows under the data key as a List of CountEventByTypeVO;
        // the generic cast is unchecked.
        List<CountEventByTypeVO> voList = (List<CountEventByTypeVO>) object.get("data");
        List<Map<String, Object>> list = new ArrayList<>();
        // When the list is null or empty, no rows are added, so ExcelUtil receives the header map
        // with an empty row list.
        if (voList != null && voList.size() > 0) {
            int i = 1;
            for (CountEventByTypeVO vo : voList) {
                // Each VO is round-tripped through JSON into a map so that its property names
                // become row keys. sn is then added as a 1-based sequence, so three VOs get sn 1,
                // 2 and 3.
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                map.put("sn", i);
                i++;
                list.add(map);
            }
        }

        // The same name is passed both to build the workbook and to download it.
        String tempName = "路段事件统计分类表";
        // LinkedHashMap keeps insertion order, and that order gives the column order. Each key
        // names a field of the row maps built above, including the added sn.
        Map<String, String> exportMaps = new LinkedHashMap<>();
        exportMaps.put("sn", "序号");
        exportMaps.put("roadName", "路段名称");
        exportMaps.put("roadAssetLoss", "路产损失(元)");
        exportMaps.put("accidentDisaster", "事故灾难(件)");
        exportMaps.put("constructEvent", "养护施工(件)");
        exportMaps.put("geologicalDisaster", "地质灾害(件)");
        exportMaps.put("meteorologicalDisaster", "气象灾害(件)");
        exportMaps.put("socialSecurityEvent", "社会安全事件(件)");
        exportMaps.put("otherEvent", "其他事件(件)");
        // The workbook is built completely in memory before it is streamed to the response.
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    /**
     * 事件统计-事件处置时间统计
     * @param queryFilter
     * @return
     */
    @RequestMapping(value = "/count/time", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件统计-事件处置时间统计", httpMethod = "POST", notes = "事件处置时间统计")
    public CommonResult<List<CountEventByTimeVO>>  countEventByTime(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        // Passes the filter straight through; the manager builds the complete result, including
        // its flag.
        return baseService.countEventByTime(queryFilter);
    }

    /**
     * 运行信息-日报
     * @param queryFilter
     * @return
     */
    @RequestMapping(value = "/dayReport", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "运行信息-日报", httpMethod = "POST", notes = "运行信息-日报")
    public PageList<TrafficControlIlboVO> dayReport(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        // Returns a page of TrafficControlIlboVO rows rather than events, although the filter is
        // typed on BizEventInfo.
        return baseService.runInfoDayReport(queryFilter);
    }

    /**
     * 运行信息-月报
     * @param queryFilter
     * @return
     */
    @RequestMapping(value = "/monthReport", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "运行信息-月报", httpMethod = "POST", notes = "运行信息-月报")
    public CommonResult<JSONObject> monthReport(@RequestBody QueryFilter<BizEventInfo> queryFilter) {
        // The manager returns a bare JSONObject, so it is wrapped here; this handler always sets
        // the flag to true with an empty message.
        JSONObject object = baseService.runInfoMonthReport(queryFilter);
        return new CommonResult<JSONObject>(true, "", object);
    }


}
