/*
 * Serves rescue information sheets: CRUD, delegation, cancellation, paged and permission-filtered
 * queries, statistics and ledger exports, each delegating to the manager held in baseService. The
 * create, delete, update and appoint endpoints carry a WebSocketNotify tag on the DLYXJC topic
 * with an operate type, while cancel and the read endpoints carry none. Most methods return the
 * manager's result directly or turn its boolean into a CommonResult. The road statistics export is
 * the one that reshapes data here: it converts each row to a map, numbers it and writes an Excel
 * sheet to the response.
 */
package com.alrania.rescue.event.controller;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.JsonUtil;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.poi.util.ExcelUtil;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.vo.CountRescueByRoadVO;
import com.alrania.rescue.event.vo.CountRescueByUserVO;
import com.alrania.rescue.event.vo.RescueLedgerVO;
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
* 救援信息单
*
*/
@RestController
@RequestMapping("/event/bizRescueInfo/v1/")
@Api(tags = {"救援信息单"})
@ApiGroup(group = "group_biz_rescue")
public class BizRescueInfoController extends BaseController<BizRescueInfoManager, BizRescueInfo> {
    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    @WebSocketNotify(topic=RefreshType.DLYXJC, operateType = "ADD")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizRescueInfo t) {
        // Saving goes through saveInfo rather than the inherited save. Failure shows in both the
        // state and the message text.
        boolean res =  baseService.saveInfo(t);
        return new CommonResult<>(res, res ? "添加成功" : "添加失败");
    }

    // Ids arrive as repeated request parameters and are removed in one call. A false result yields
    // FAIL_OPTION, and success returns an empty CommonResult with no message.
    @DeleteMapping("/")
    @ApiOperation("根据id集合批量删除")
    @WebSocketNotify(topic=RefreshType.DLYXJC, operateType = "DELETE")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        boolean result =  baseService.removeByIds(Arrays.asList(ids));
        if(!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION,"删除实体失败");
        }
        return new CommonResult<>();
    }

    // Updates go through updateInfo rather than the inherited update, with validation limited to
    // the UpdateGroup constraints.
    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    @WebSocketNotify(topic=RefreshType.DLYXJC, operateType = "UPDATE")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(UpdateGroup.class) @RequestBody BizRescueInfo t) {
        boolean res = baseService.updateInfo(t);
        if(!res) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<>("更新实体成功");
    }

    /**
    * 救援委派
    *
    */
    @RequestMapping(value = "/appoint", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "救援委派", httpMethod = "POST", notes = "救援委派")
    @WebSocketNotify(topic=RefreshType.DLYXJC, operateType = "ADD")
    public CommonResult<String> appoint(@RequestBody  BizRescueInfo entity) {
        // Appointing is tagged with operate type ADD, the same as create, and its boolean becomes
        // the result state.
        boolean res= baseService.appoint(entity);
        return new CommonResult<>(res,res? "委派成功":"委派失败");
    }

    /**
    * 事件撤销
    *
    */
    @RequestMapping(value = "/cancel", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "事件撤销", httpMethod = "POST", notes = "事件撤销")
    public CommonResult<String> cancel(@RequestParam("id") String id) {
        // The id comes as a request parameter, not a path segment, and the outcome of cancel
        // becomes the result state.
        boolean res= baseService.cancel(id);
        return new CommonResult<>(res,res? "撤销成功":"撤销失败");
    }

    @Override
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public BizRescueInfo getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
       // Overridden so that a lookup by id returns the form built by getDetailById. The entity is
       // returned bare, not wrapped in a CommonResult.
       return  baseService.getDetailById(id);
    }

    /**
     * 根据事件id查询事件
     *
     */
    @RequestMapping(value = "/event/{eventId}", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据事件id查询事件")
    public List<BizRescueInfo> getByEventId(@ApiParam(name = "eventId", value = "事件id") @PathVariable String eventId) {
        // A list is returned, so one event id may match several sheets.
        return  baseService.getDetailByEventId(eventId);
    }

    /**
    * 分页查询
    *
    */
    @RequestMapping(value = "/query", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "分页查询", httpMethod = "POST", notes = "分页查询")
    public PageList<BizRescueInfo> query(@RequestBody QueryFilter<BizRescueInfo> queryFilter) {
        // The IS_DELE_ = "0" filter is appended to whatever the client sent, so this paged query
        // only returns rows whose IS_DELE_ column equals 0. queryByPower and queryByAppraise add
        // no such filter in this class.
        queryFilter.addFilter("IS_DELE_","0", QueryOP.EQUAL);
        return baseService.query(queryFilter);
    }

    /**
    * 带权限分页查询
    *
    */
    @RequestMapping(value = "/queryByPower", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "带权限分页查询", httpMethod = "POST", notes = "带权限分页查询")
    public PageList<BizRescueInfo> queryByPower(@RequestBody QueryFilter<BizRescueInfo> queryFilter) {
        return baseService.queryByPower(queryFilter);
    }

    /**
     * 救援回访查询
     *
     */
    @RequestMapping(value = "/queryByAppraise", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "救援回访查询", httpMethod = "POST", notes = "救援回访查询")
    public PageList<BizRescueInfo> queryByAppraise(@RequestBody QueryFilter<BizRescueInfo> queryFilter) {
        return baseService.queryByAppraise(queryFilter);
    }

    /**
     * 救援统计-拖车人员汇总统计
     *
     */
    @RequestMapping(value = "/count/user", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "救援统计-拖车人员汇总统计", httpMethod = "POST", notes = "拖车人员汇总统计")
    public CommonResult<List<CountRescueByUserVO>> countByUser(@RequestBody QueryFilter<BizRescueInfo> queryFilter) {
        // The manager builds the complete CommonResult, so its success or failure state is
        // returned as is.
        return  baseService.countByUser(queryFilter);
    }

    /**
     * 救援统计-拖车部门汇总统计
     *
     */
    @RequestMapping(value = "/count/road", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "救援统计-拖车部门汇总统计", httpMethod = "POST", notes = "拖车部门汇总统计")
    public CommonResult<JSONObject> countByRoad(@RequestBody QueryFilter<BizRescueInfo> queryFilter) {
        return baseService.countByRoad(queryFilter);
    }

    @PostMapping("/export/road")
    @ApiOperation(value = "excel导出-拖车部门汇总统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByContent(HttpServletResponse response, @RequestBody QueryFilter<BizRescueInfo> queryFilter) throws Exception {
        // Reuses the same road statistics as countByRoad, so the exported rows match what that
        // endpoint returns for the same filter.
        CommonResult<JSONObject> result = baseService.countByRoad(queryFilter);
        // The value's "data" entry must be a list of CountRescueByRoadVO. Otherwise this cast
        // throws.
        JSONObject object = result.getValue();
        List<CountRescueByRoadVO> voList = (List<CountRescueByRoadVO>) object.get("data");
        List<Map<String, Object>> list = new ArrayList<>();
        // A null or empty list leaves list empty, so no data rows are passed to the exporter.
        if (voList != null && voList.size() > 0) {
            int i = 1;
            for (CountRescueByRoadVO vo : voList) {
                // A JSON round trip turns each VO into a map keyed by its serialized property
                // names, which are the keys the header map below uses.
                String jsonStr = JsonUtil.toJson(vo);
                Map<String, Object> map = JsonUtil.toMap(jsonStr);
                // The serial number is 1-based and follows list order: three VOs get sn 1, 2 and
                // 3.
                map.put("sn", i);
                i++;
                list.add(map);
            }
        }

        String tempName = "拖车路段汇总统计";
        //封装标题头信息
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so iterating it yields the keys from sn to
        // trailersAmount in the order listed here, each mapped to its header text.
        exportMaps.put("sn", "序号");
        exportMaps.put("roadName", "路段名称");
        exportMaps.put("reachSum", "30分钟到达次数(次)");
        exportMaps.put("trailersMileage", "拖车里程(km)");
        exportMaps.put("averageResponseTime", "平均响应时间(分)");
        exportMaps.put("averageAttendanceTime", "平均出勤时间(分)");
        exportMaps.put("averageReachTime", "平均到达时间(分)");
        exportMaps.put("averageWorkTime", "平均作业时间(分)");
        exportMaps.put("averageHandlingTime", "平均处置时间(分)");
        exportMaps.put("trailersAmount", "拖车总金额(元)");
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        // The finished workbook is handed to downloadExcel together with the servlet response,
        // which is why the method itself returns void.
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    @PostMapping("/ledger/export")
    @ApiOperation(value = "台账导出", httpMethod = "POST", notes = "台账导出")
    public ResponseEntity<?> exportToBrowser(@RequestBody QueryFilter<BizRescueInfo> queryFilter) {
        // Returns whatever ResponseEntity the manager builds, so the headers and body of the
        // ledger download are set there.
        return baseService.exportLedger(queryFilter);
    }

    @PostMapping("/ledger")
    @ApiOperation(value = "台账详情", httpMethod = "POST", notes = "台账详情")
    public RescueLedgerVO getEventTaskLedger(@RequestBody QueryFilter<BizRescueInfo> queryFilter){
        // Returns the ledger view as JSON. The overload below with a HttpServletResponse parameter
        // serves the Excel export.
        return baseService.getTaskLedger(queryFilter);
    }

    @PostMapping("/ledger/excelExport")
    @ApiOperation(value = "台账详情", httpMethod = "POST", notes = "台账详情导出")
    public void getEventTaskLedger(HttpServletResponse response,@RequestBody QueryFilter<BizRescueInfo> queryFilter){
        // Shares its name with the JSON ledger endpoint and differs only by the response
        // parameter, which the manager's ledgerExport receives along with the filter.
        baseService.ledgerExport(response,queryFilter);
    }
}
