/*
 * Handles Excel exchange for the complaint ledger. One endpoint streams a blank .xls template
 * whose header captions come from a field-to-caption map. The other reads an uploaded sheet into
 * BizComplaintManagement rows, stamps every row with the area and road given in the request VO,
 * and saves them in one batch. The coded captions spell out which numeric values each column
 * expects.
 */
package com.alrania.rescue.monitor.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.model.CommonResult;
import com.alrania.poi.util.ExcelUtil;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.rescue.monitor.manager.BizComplaintManagementManager;
import com.alrania.rescue.monitor.model.BizComplaintManagement;
import com.alrania.rescue.monitor.vo.MonitorImportDataVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monitor/bizComplaintManagement/v1/")
@Api(tags = "运行监测-投诉台账管理")
@ApiGroup(group = "group_biz_rescue")
public class BizComplaintManagementController extends BaseController<BizComplaintManagementManager, BizComplaintManagement> {

    @RequestMapping(value = "downloadMainTempFile", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "下载导入的模板", httpMethod = "POST", notes = "下载导入的模板")
    public void downloadMainTempFile(HttpServletResponse response) throws Exception {

        // A LinkedHashMap keeps insertion order, which fixes the left-to-right column order of the
        // template; a HashMap would scramble the columns.
        Map<String, String> exportMaps = new LinkedHashMap<>();
        exportMaps.put("num", "序号");
        exportMaps.put("complainantContactInformation", "投诉人联系方式");
        exportMaps.put("complaintTime", "投诉时间");
        exportMaps.put("complaintSource", "投诉来源（1：来电转接投诉，2：路网来电投诉，3：信访投诉）");
        exportMaps.put("complaintCategory", "类别（1：日常投诉，2：咨询带投诉，3：日常咨询）");
        exportMaps.put("complaintObject", "投诉对象（1：投诉服务区，2：投诉运行监调中心，3：投诉收费站，4：投诉收费过高，5：投诉路段设置，6：投诉救援，7：投诉停车区，8：投诉路巡，9：投诉视频监控设施，10：投诉建设方，11：投诉路面问题，12：投诉拥堵问题，13：投诉道路封闭）");
        exportMaps.put("complaintReasonType", "投诉理由类型（1：无理投诉，2：有理投诉，3：信访咨询）");
        exportMaps.put("complaintReasonsContent", "具体投诉理由内容");
        // Because the data list is empty, the workbook holds only the title and caption rows,
        // which gives a blank template titled 投诉台账.
        HSSFWorkbook book = ExcelUtil.exportExcel("投诉台账", 24, exportMaps, new ArrayList<>(), 1);
        ExcelUtil.downloadExcel(book, "投诉台账_导入模板", response);
    }


    /**
     * 导入数据
     *
     * @param vo
     * @return
     */
    @ApiOperation(value = "导入数据", httpMethod = "POST", notes = "导入数据")
    @PostMapping(value = "importData", produces = {"application/json; charset=utf-8"})
    public CommonResult<String> importData(@ApiParam(name = "vo", value = "导入数据对象VO") @Valid MonitorImportDataVo vo) {
        try {
            ExcelUtils<BizComplaintManagement> excelUtil = new ExcelUtils<>(BizComplaintManagement.class);
            //模板第1行为标题、第2行为表头,从第3行开始转换成对应的对象列表
            List<BizComplaintManagement> list = excelUtil.importExcel(null, vo.getFile().getInputStream(), 3);
            // An empty sheet is rejected here, but the catch below rewraps this like any other
            // failure, so the client sees 导入失败: followed by this message.
            if (list.isEmpty())
                throw new IllegalArgumentException("系统没有检测到任何有效数据");
            // Every parsed row gets the same area and road from the VO, which replaces whatever
            // those fields held after parsing.
            for (BizComplaintManagement c : list) {
                c.setComplaintAreaId(vo.getBelongAreaId());
                c.setComplaintAreaCode(vo.getBelongAreaCode());
                c.setComplaintAreaName(vo.getBelongAreaName());
                c.setRoadId(vo.getRoadId());
                c.setRoadName(vo.getRoadName());
                c.setRoadCode(vo.getRoadCode());
            }
            // saveBatch runs only once all rows are stamped. Any exception from reading, parsing
            // or saving is caught and rethrown as IllegalArgumentException that keeps only the
            // original message.
            baseService.saveBatch(list);
        } catch (Exception e) {
            throw new IllegalArgumentException("导入失败:" + e.getMessage());
        }
        // Reached only when nothing threw, and returns a fixed success message.
        return new CommonResult("导入子表数据成功");
    }
}
