/*
 * Exposes REST endpoints for inspection tasks: paged queries, lookup by id, creation, status
 * changes, statistics, Excel exports and ledgers, each delegating to the inherited baseService
 * manager. Each statistics endpoint has an export twin that calls the same manager method, so the
 * JSON and spreadsheet views of one filter come from the same query. The exports follow one path:
 * fetch view objects, turn each into a map through a JSON round-trip, add a row number where
 * needed, then give ExcelUtil an ordered map of field keys to column headers. ExcelUtil builds an
 * HSSFWorkbook and writes it straight to the servlet response.
 */
package com.alrania.rescue.patrol.controller;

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
import com.alrania.poi.util.ExcelUtil;
import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.alrania.rescue.patrol.vo.BaseTaskLedgerVO;
import com.alrania.rescue.patrol.vo.CountByContentToUserVO;
import com.alrania.rescue.patrol.vo.CountByContentVO;
import com.alrania.rescue.patrol.vo.CountByRoadVO;
import com.alrania.rescue.patrol.vo.TaskSummaryVO;
import com.alrania.rescue.report.dto.FilterDto;
import com.alrania.sysConfig.persistence.manager.SysDictionaryDetailManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * BizInspectionTask管理
 *
 */
@RestController
@RequestMapping("/patrol/bizInspectionTask/v1/")
@Api(tags = "巡检任务")
@ApiGroup(group = { "group_biz_rescue"})
public class BizInspectionTaskController extends BaseController<BizInspectionTaskManager, BizInspectionTask> {

    // Used only by exportByContent, to turn each row's type code into display text through the
    // dictionary.
    @Resource
    SysDictionaryDetailManager sysDictionaryDetailManager;


    /**
     * 带权限分页查询
     *
     * @param queryFilter
     */
    @PostMapping(value = "/queryByPower")
    @ApiOperation(value = "带权限分页查询", httpMethod = "POST", notes = "带权限分页查询")
    public PageList<BizInspectionTask> queryByPower(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        // Hands the caller's filter to the manager's powerList unchanged; unlike query, no status
        // filter is added here.
        return baseService.powerList(queryFilter);
    }


    /**
     * 分页查询
     *
     * @param queryFilter
     */
    @PostMapping(value = "/query")
    @ApiOperation(value = "分页查询-巡检任务", httpMethod = "POST", notes = "分页查询")
    public PageList<BizInspectionTask> query(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        // Statuses 0, 1, 2, 3 and 5 are allowed and 4 is left out. A status-4 task therefore shows
        // up in complete/query and query/open but never here.
        List<Integer> status = Arrays.asList(0, 1, 2, 3,5);
        // addFilter changes the caller's QueryFilter, so this IN clause is applied together with
        // whatever filters the request body already held.
        queryFilter.addFilter("t.task_status_", status, QueryOP.IN);
        return baseService.queryPage(queryFilter);
    }

    // Shares the route prefix with query, but its status set 3, 4, 5 overlaps query's set at 3 and
    // 5. Those tasks are returned by both endpoints.
    @PostMapping(value = "/complete/query")
    @ApiOperation(value = "分页查询-巡检异常", httpMethod = "POST", notes = "分页查询")
    public PageList<BizInspectionTask> completeQuery(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        List<Integer> status = Arrays.asList(3, 4,5);
        queryFilter.addFilter("t.task_status_", status, QueryOP.IN);
        return baseService.queryPage(queryFilter);
    }

    // The only paged query with no status restriction, so every status the filter matches is
    // returned.
    @PostMapping(value = "/query/open")
    @ApiOperation(value = "分页查询-巡检任务", httpMethod = "POST", notes = "分页查询")
    public PageList<BizInspectionTask> queryNoStatus(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
          return baseService.queryPage(queryFilter);
    }


    /**
     * 根据id查询
     *
     * @param id
     */
    @GetMapping("/{id}")
    @Override
    @ApiOperation("根据id查询实体")
    public BizInspectionTask getById(@ApiParam(name = "id", value = "实体id") @PathVariable String id) {
        // Overrides the inherited lookup to go straight to the manager's findById.
        return baseService.findById(id);
    }

    /**
     * 添加实体
     *
     * @param t
     */
    @PostMapping("/")
    @Override
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizInspectionTask t) {
        // The manager's boolean is the only success signal. On false the client gets FAIL_OPTION
        // with a null value; on true it gets an empty default CommonResult and no new id.
        boolean result = baseService.saveInfo(t);
        if (!result) {
            return new CommonResult(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    /**
     * 根据id修改状态
     *
     * @param id
     * @param taskStatus
     */
    @PostMapping("/updateByStatus")
    @ApiOperation("根据id修改状态")
    public CommonResult<String> updateByStatus(@RequestParam("id") String id, @RequestParam("taskStatus") String taskStatus) {
        // taskStatus is passed on as the raw request string, with no check here. Any range check
        // belongs to the manager's updateByStatus.
        boolean result = baseService.updateByStatus(id, taskStatus);
        if (!result) {
            return new CommonResult(ResponseErrorEnums.FAIL_OPTION, null);
        }
        return new CommonResult<>();
    }

    /**
     * 巡检统计 巡查部门汇总统计
     */
    @PostMapping("/count/road")
    @ApiOperation(value = "巡检统计-巡查部门汇总统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public CommonResult<JSONObject> countByRoad(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        // Returns the manager's result as is; exportByRoad reads the list from this same result
        // under its "data" key.
        return baseService.countByRoad(queryFilter);
    }

    /**
     * excel导出   巡查部门汇总统计
     */
    @PostMapping("/export/road")
    @ApiOperation(value = "excel导出-巡查部门汇总统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByRoad(HttpServletResponse response, @RequestBody QueryFilter<BizInspectionTask> queryFilter) throws Exception {
        // 查询数据
        CommonResult<JSONObject> result = baseService.countByRoad(queryFilter);
        // A null value in the result would throw here, so countByRoad must always set one, even
        // when no rows match.
        JSONObject object = result.getValue();
        // Unchecked cast: the entry under "data" must be a list of CountByRoadVO. Any other type
        // fails inside the loop, not at this line.
        List<CountByRoadVO> voList = (List<CountByRoadVO>) object.get("data");
        //转换为导出行数据
        List<Map<String, Object>> list = new ArrayList<>();
        String jsonStr = null;
        Map<String, Object> map = null;
        // When the list is null or empty, no rows are built and an empty list still goes to
        // exportExcel.
        if (voList != null && voList.size() > 0) {
            // Row numbers start at 1 and rise once per view object. With three road rows, "sn"
            // becomes 1, 2, 3 in the order the manager returned them.
            int i = 1;
            for (CountByRoadVO vo : voList) {
                jsonStr = JsonUtil.toJson(vo);
                // The JSON round-trip makes the map's keys the VO's serialized property names. The
                // keys in exportMaps must match those names for the columns to fill.
                map = JsonUtil.toMap(jsonStr);
                map.put("sn", i);
                i++;
                list.add(map);
            }
        }
        //excel标题
        String tempName = "巡查路段汇总统计";

        //获取英文标题和中文标题的关系
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, which sets the column order in the sheet: road
        // name first, report-to-centre count last.
        exportMaps.put("roadName", "路段名称");
        exportMaps.put("teamName", "巡检队伍");
        exportMaps.put("taskMileage", "巡检里程（km）");
        exportMaps.put("taskTime", "巡检时间（小时））");
        exportMaps.put("taskNum", "巡查次数（次）");
        exportMaps.put("outlierPoint", "异常点数（个）");
        exportMaps.put("handleAll", "上报总数（个）");
        exportMaps.put("handleScene", "现场处置数（个）");
        exportMaps.put("handleCenter", "上报中心数（个）");

        //生成并下载excel
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        // The workbook is written to the HTTP response under tempName, so the method returns
        // nothing and the file is the whole response body.
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    /**
     * 巡检统计 巡查人员汇总统计
     */
    @PostMapping("/count/user")
    @ApiOperation(value = "巡检统计-巡查人员汇总统计", httpMethod = "POST", notes = "巡检统计-巡查人员汇总统计")
    public CommonResult<JSONObject> countByUser(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        return baseService.countByUser(queryFilter);
    }

    /**
     * excel导出   巡查人员汇总统计
     */
    @PostMapping("/export/user")
    @ApiOperation(value = "excel导出-巡查部门汇总统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByUser(HttpServletResponse response, @RequestBody QueryFilter<BizInspectionTask> queryFilter) throws Exception {
        // 查询数据
        CommonResult<JSONObject> result = baseService.countByUser(queryFilter);
        JSONObject object = result.getValue();
        // Reads the "data" list from countByUser the same way the road export does. Each element
        // must serialize to keys like userName and roadName for the mapped columns to fill.
        List<CountByRoadVO> voList = (List<CountByRoadVO>) object.get("data");
        //转换为导出行数据
        List<Map<String, Object>> list = new ArrayList<>();
        String jsonStr = null;
        Map<String, Object> map = null;
        if (voList != null && voList.size() > 0) {
            int i = 1;
            for (CountByRoadVO vo : voList) {
                jsonStr = JsonUtil.toJson(vo);
                map = JsonUtil.toMap(jsonStr);
                map.put("sn", i);
                i++;
                list.add(map);
            }
        }
        //excel标题
        String tempName = "巡查人员汇总统计";

        //获取英文标题和中文标题的关系
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // The person column comes before the road column here; the other eight keys follow the
        // road export's order.
        exportMaps.put("userName", "巡检人员");
        exportMaps.put("roadName", "路段名称");
        exportMaps.put("taskMileage", "巡检里程（km）");
        exportMaps.put("taskTime", "巡检时间（小时））");
        exportMaps.put("taskNum", "巡查次数（次）");
        exportMaps.put("outlierPoint", "异常点数（个）");
        exportMaps.put("handleAll", "上报总数（个）");
        exportMaps.put("handleScene", "现场处置数（个）");
        exportMaps.put("handleCenter", "上报中心数（个）");

        //生成并下载excel
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    /**
     * 巡检统计 巡查内容汇总统计
     */
    @PostMapping("/count/content")
    @ApiOperation(value = "巡检统计-巡查内容汇总统计", httpMethod = "POST", notes = "巡检统计-巡查内容汇总统计")
    public CommonResult<JSONObject> countContent(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        return baseService.countContent(queryFilter);
    }

    /**
     * excel导出   巡查内容汇总统计
     */
    @PostMapping("/export/content")
    @ApiOperation(value = "excel导出-巡查部门汇总统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByContent(HttpServletResponse response, @RequestBody QueryFilter<BizInspectionTask> queryFilter) throws Exception {
        // 查询数据
        CommonResult<JSONObject> result = baseService.countContent(queryFilter);
        // As in the other exports, countContent must return a non-null value whose "data" entry is
        // a list of CountByContentVO.
        JSONObject object = result.getValue();
        List<CountByContentVO> voList = (List<CountByContentVO>) object.get("data");
        //转换为导出行数据
        List<Map<String, Object>> list = new ArrayList<>();
        String jsonStr = null;
        Map<String, Object> map = null;
        if (voList != null && voList.size() > 0) {
            int i = 1;
            for (CountByContentVO vo : voList) {
                jsonStr = JsonUtil.toJson(vo);
                map = JsonUtil.toMap(jsonStr);
                map.put("sn", i);
                i++;
                // A row with no type gets an empty typeText instead of no key. Its type column is
                // then filled with a blank, not left out.
                if (map.get("type") != null) {
                    String type = map.get("type").toString();
                    // The type value is turned into a string and looked up in the dictionary under
                    // the given code. Whatever text the lookup returns becomes the type column.
                    String typeText = sysDictionaryDetailManager.getTextByValue("xcdwlx", type);
                    map.put("typeText", typeText);
                } else {
                    map.put("typeText", "");
                }
                list.add(map);
            }
        }
        //excel标题
        String tempName = "巡查内容汇总统计";

        //获取英文标题和中文标题的关系
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // Unlike the road and user exports, this one lists "sn" among its columns, so the row
        // number appears as the first column.
        exportMaps.put("sn", "序号");
        exportMaps.put("taskNum", "巡检次数");
        exportMaps.put("typeText", "点位类型");
        exportMaps.put("outlierPoint", "异常点数(个)");
        exportMaps.put("handleAll", "异常点上报总数(个)");
        exportMaps.put("disposalAll", "现场处置总数(个)");

        //生成并下载excel
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }


    /**
     * 巡检统计 巡查人员内容统计
     */
    @PostMapping("/count/user/content")
    @ApiOperation(value = "巡检统计-巡查人员内容统计", httpMethod = "POST", notes = "巡检统计-巡查人员内容统计")
    public CommonResult<List<CountByContentToUserVO>> countUserContent(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        return baseService.countUserContent(queryFilter);
    }

    /**
     * excel导出   巡查人员内容统计
     */
    @PostMapping("/export/user/content")
    @ApiOperation(value = "excel导出-巡查部门汇总统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByUserContent(HttpServletResponse response, @RequestBody QueryFilter<BizInspectionTask> queryFilter) throws Exception {
        // 查询数据
        CommonResult<List<CountByContentToUserVO>> result = baseService.countUserContent(queryFilter);
        // countUserContent gives the list directly as the result value, with no JSONObject or
        // "data" wrapper in between.
        List<CountByContentToUserVO> userVOS = result.getValue();
        //转换为导出行数据
        List<Map<String, Object>> list = new ArrayList<>();
        String jsonStr = null;
        Map<String, Object> map = null;
        // No row number is added in this export; rows keep only the keys the VO serializes to.
        if (userVOS != null && userVOS.size() > 0) {
            for (CountByContentToUserVO vo : userVOS) {
                jsonStr = JsonUtil.toJson(vo);
                map = JsonUtil.toMap(jsonStr);
                list.add(map);
            }
        }
        //excel标题
        String tempName = "巡查人员内容统计";

        //获取英文标题和中文标题的关系
        Map<String, String> exportMaps = new LinkedHashMap<>();
        exportMaps.put("roadName", "路段名称");
        exportMaps.put("teamName", "巡检队伍");
        exportMaps.put("userName", "巡检人员名称");
        // The eight safety-facility count columns come after the road, team and person columns.
        // Each key must match a CountByContentToUserVO property name.
        exportMaps.put("edgeNet", "安全设施-边网数量");
        exportMaps.put("infoBoard", "安全设施-情报板数量");
        exportMaps.put("movableMedianBarrier", "安全设施-中分带活动护栏数量");
        exportMaps.put("crashFacility", "安全设施-防撞设施数量");
        exportMaps.put("signsAndLines", "安全设施-标志标线数量");
        exportMaps.put("signs", "安全设施-标志标牌数量");
        exportMaps.put("guardrail", "安全设施-护栏数量");
        exportMaps.put("antiGlareBoard", "安全设施-防眩板数量");
        exportMaps.put("land", "土地数量");
        exportMaps.put("environmentalFacility", "环保设施数量");

        //生成并下载excel
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list);
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    /**
     * 巡检任务完成情况统计
     */
    @PostMapping("/task/content")
    @ApiOperation(value = "巡检统计-巡查任务完成情况统计", httpMethod = "POST", notes = "巡检统计-巡查人员内容统计")
    public CommonResult taskContent(@RequestBody FilterDto dto) {
        // The manager's JSONObject is wrapped in a success result with a fixed message. No failure
        // branch exists here, so errors surface only as exceptions.
        return CommonResult.success(baseService.countTaskSummary(dto), "查询成功");
    }

    /**
     * excel导出 巡查任务完成情况统计
     */
    @PostMapping("/export/task/content")
    @ApiOperation(value = "excel导出-巡查任务完成情况统计", httpMethod = "POST", notes = "巡检统计-巡查部门汇总统计")
    public void exportByTaskContent(HttpServletResponse response, @RequestBody FilterDto dto) throws Exception {
        // countTaskSummary returns the JSONObject itself, not a CommonResult, so there is no
        // getValue step as in the other exports.
        JSONObject object = baseService.countTaskSummary(dto);
        List<TaskSummaryVO> voList = (List<TaskSummaryVO>) object.get("data");
        //转换为导出行数据
        List<Map<String, Object>> list = new ArrayList<>();
        String jsonStr = null;
        Map<String, Object> map = null;
        // Numbering works like the other exports' "sn" but is stored under "no". The key must
        // match the first exportMaps entry for the number to show.
        Integer no = 1;
        if (voList != null && voList.size() > 0) {
            for (TaskSummaryVO vo : voList) {
                jsonStr = JsonUtil.toJson(vo);
                map = JsonUtil.toMap(jsonStr);
                map.put("no", no);
                list.add(map);
                no++;
            }
        }
        //excel标题
        String tempName = "巡查任务完成情况统计";

        //获取英文标题和中文标题的关系
        Map<String, String> exportMaps = new LinkedHashMap<>();
        // The columns are grouped as row number, road, three task columns (total, finished, rate),
        // then three check-in point columns in the same pattern.
        exportMaps.put("no", "序号");
        exportMaps.put("roadName", "路段名称");

        exportMaps.put("taskNum", "任务总数");
        exportMaps.put("taskFinishNum", "任务完成数量");
        exportMaps.put("taskFinishRate", "任务完成率");

        exportMaps.put("pointNum", "计划打卡点数量");
        exportMaps.put("pointFinishNum", "完成打卡点数量");
        exportMaps.put("pointFinishRate", "打卡点完成率");

        //生成并下载excel
        HSSFWorkbook book = ExcelUtil.exportExcel(tempName, 24, exportMaps, list,0,10);
        // This export alone uses the exportExcel overload with two extra int arguments; the
        // download step is the same as in the others.
        ExcelUtil.downloadExcel(book, tempName, response);
    }

    @PostMapping(value = "/ledger/export")
    @ApiOperation(value = "台账导出", httpMethod = "POST", notes = "台账导出")
    public ResponseEntity<?> exportToBrowser(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        // The manager builds the whole ResponseEntity, including body and headers, and the
        // controller returns it unchanged.
        return baseService.exportLedger(queryFilter);

    }

    @PostMapping(value = "/ledger")
    @ApiOperation(value = "台账详情", httpMethod = "POST", notes = "台账详情")
    public BaseTaskLedgerVO getEventTaskLedger(@RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        // Returns the manager's ledger view for the filter; the ledger export below takes the same
        // kind of filter.
        return baseService.getTaskLedger(queryFilter);

    }

    // This method shares its name with the ledger-detail method above but has a different
    // parameter list, so the two are overloads. Spring picks between them by path, not by name.
    @PostMapping(value = "/ledger/excelExport")
    @ApiOperation(value = "台账详情", httpMethod = "POST", notes = "台账详情导出")
    public void getEventTaskLedger(HttpServletResponse response, @RequestBody QueryFilter<BizInspectionTask> queryFilter) {
        // The manager writes the file to the response itself; this method adds nothing and returns
        // nothing.
        baseService.ledgerExport(response, queryFilter);
    }


}
