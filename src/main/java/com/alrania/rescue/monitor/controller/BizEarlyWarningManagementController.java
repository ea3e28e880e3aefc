/*
 * Serves the early-warning ledger: create, update and batch delete, template download, Excel
 * import and export, region lookup, batch confirmation, publishing and a weather pull, all
 * delegated to BizEarlyWarningManagementManager. The create, delete, update and publish handlers
 * carry WebSocketNotify with topic YJXX, so WebSocketNotificationAspect pushes a SUCCESS message
 * with their operate type whenever they return without throwing, including when the returned
 * CommonResult reports failure. Import reads rows from the third line of the uploaded workbook and
 * hands them to the manager together with the road and area ids.
 */
package com.alrania.rescue.monitor.controller;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;
import com.alrania.poi.util.ExcelUtils;
import com.alrania.poi.util.FileDownloadUtil;
import com.alrania.rescue.monitor.aop.WebSocketNotify;
import com.alrania.rescue.monitor.dto.EarlyWarningConfirmationDto;
import com.alrania.rescue.monitor.eunms.RefreshType;
import com.alrania.rescue.monitor.manager.BizEarlyWarningManagementManager;
import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.ClassPathResource;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 预警信息管理的接口
 * </p>
 */
@RestController
@RequestMapping("/monitor/bizEarlyWarningManagement/v1/")
@Api(tags = "运行监测-预警信息管理")
@ApiGroup(group = "group_biz_rescue")
public class BizEarlyWarningManagementController extends BaseController<BizEarlyWarningManagementManager, BizEarlyWarningManagement> {
    /**
     * Overrides the inherited create to add the YJXX ADD notification. A false from save becomes a
     * FAIL_OPTION result with null data.
     */
    @Override
    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    @WebSocketNotify(topic = RefreshType.YJXX, operateType = "ADD")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody BizEarlyWarningManagement EarlyWarningManagement) {
        boolean result = baseService.save(EarlyWarningManagement);
        if (!result)
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        return new CommonResult<>();
    }


    /**
     * ids binds from one or more ids request parameters, and Spring also splits a comma-separated
     * value into the array. A false from removeByIds yields FAIL_OPTION with a delete-failure
     * message.
     */
    @DeleteMapping("/")
    @ApiOperation("根据id集合批量删除")
    @WebSocketNotify(topic = RefreshType.YJXX, operateType = "DELETE")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) {
        boolean result = baseService.removeByIds(Arrays.asList(ids));
        if (!result)
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "删除实体失败");
        return new CommonResult<>();
    }

    /**
     * Overrides the inherited update to add the UPDATE notification. A false from updateById
     * yields FAIL_OPTION with an update-failure message.
     */
    @Override
    @PutMapping("/")
    @ApiOperation("更新实体")
    @WebSocketNotify(topic = RefreshType.YJXX, operateType = "UPDATE")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(UpdateGroup.class) @RequestBody BizEarlyWarningManagement EarlyWarningManagement) {
        boolean result = baseService.updateById(EarlyWarningManagement);
        if (!result)
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        return new CommonResult<>();
    }


    @RequestMapping(value = "downloadMainTempFile", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @ApiOperation(value = "下载导入的模板", httpMethod = "POST", notes = "下载导入的模板")
    public void downloadMainTempFile(HttpServletResponse response) throws Exception {
        try {
            // The template is a fixed workbook on the classpath. Any failure opening or streaming
            // it sets the response character encoding to utf-8 and is turned into
            // RequiredException.
            ClassPathResource classPathResource = new ClassPathResource("model/warnImport.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "预警台账模板导入.xlsx");
        } catch (Exception e) {
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }
    }


    @PostMapping("importExcel")
    @ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
    public CommonResult<String> importData(@RequestParam("roadId") String roadId, @RequestParam("belongAreaId") String belongAreaId, @RequestParam("file") MultipartFile file) {
        try {
            ExcelUtils<BizEarlyWarningManagement> excelUtil = new ExcelUtils<>(BizEarlyWarningManagement.class);
            //读取指定sheet,从第几行开始,转换成对应的对象列表
            List<BizEarlyWarningManagement> list = excelUtil.importExcel(null, file.getInputStream(), 3);
            //导入进数据库
            boolean result = baseService.importExcel(list, roadId, belongAreaId);
            // A false from importExcel is reported as no valid data. Like every failure in this
            // block, it is printed and then rethrown below as 导入失败: followed by the message.
            if (!result)
                throw new IllegalArgumentException("系统没有检测到任何有效数据");
            return new CommonResult<>();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("导入失败:" + e.getMessage());
        }
    }

    @PostMapping("exportExcel")
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public void exportExcel(HttpServletResponse response, @RequestBody QueryFilter<BizEarlyWarningManagement> queryFilter) throws Exception {
        // The manager writes the export directly to the response, and the filter's meaning is
        // defined there.
        baseService.export(response, queryFilter);
    }

    @GetMapping("regional")
    @ApiOperation(value = "根据路段查询所在区域", httpMethod = "GET", notes = "根据路段查询所在区域")
    public CommonResult getRegional(@RequestParam("roadId") String roadId) {
        // roadId is required, and the manager's JSON object is returned as success data without
        // any check.
        JSONObject object = baseService.getRegional(roadId);
        return CommonResult.success(object, "");
    }

    /**
     * Three handlers share the name getRegional and differ only by parameter type and mapping.
     * This one confirms a batch from the DTO and passes the boolean outcome with a matching
     * message to CommonResult.
     */
    @PostMapping("bhConfirmation")
    @ApiOperation(value = "批量确认", httpMethod = "POST", notes = "批量确认")
    public CommonResult getRegional(@RequestBody EarlyWarningConfirmationDto dto) {
        boolean result = baseService.bhConfirmation(dto);
        return new CommonResult(result, result ? "操作成功" : "操作失败");
    }

    /**
     * Publishing reuses the ADD operate type, so subscribers see it as an addition. The push
     * follows any normal return, whether or not publish succeeded.
     */
    @PostMapping("publish")
    @ApiOperation(value = "确认发布", httpMethod = "POST", notes = "确认发布")
    @WebSocketNotify(topic = RefreshType.YJXX, operateType = "ADD")
    public CommonResult getRegional(@RequestBody BizEarlyWarningManagement e) {
        // Only a message reaches the client here, because the boolean itself is not placed in the
        // result.
        boolean result = baseService.publish(e);
        return new CommonResult(result ? "发布成功" : "发布失败");
    }

    /**
     * Runs cyWeather on the manager and returns nothing, so a successful call gives the client an
     * empty body.
     */
    @PostMapping("getCytq")
    @ApiOperation(value = "获取彩云天气", httpMethod = "POST", notes = "获取彩云天气")
    public void getCytq() {
        baseService.cyWeather();
    }
}
