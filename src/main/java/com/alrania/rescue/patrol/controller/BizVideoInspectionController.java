/*
 * Spring REST controller for video inspection records. It serves batch creation from a JSON list,
 * download of the Excel import template, Excel import and export written to the response. Template
 * download reads a file from the classpath, and the other handlers pass their input straight to
 * the manager that BaseController provides as baseService.
 */
package com.alrania.rescue.patrol.controller;

import com.alrania.base.annotation.ApiGroup;
import com.alrania.base.controller.BaseController;
import com.alrania.base.exception.RequiredException;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.poi.util.FileDownloadUtil;
import com.alrania.rescue.patrol.manager.BizVideoInspectionManager;
import com.alrania.rescue.patrol.model.BizVideoInspection;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.ClassPathResource;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 视频巡检记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/bizVideoInspection/v1/")
@Api(tags = "视频巡检记录")
@ApiGroup(group = "group_biz_rescue")
public class BizVideoInspectionController extends BaseController<BizVideoInspectionManager, BizVideoInspection> {
    @PostMapping("/batch/save")
    @ApiOperation(value = "批量新增视频巡检记录")
    public CommonResult<String> batchSave(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class)
                                          @RequestBody List<BizVideoInspection> videoInspections) {
        // The whole list goes to the manager in one call, and its CommonResult is returned
        // unchanged.
        return baseService.batchSave(videoInspections);
    }

    @GetMapping("/downModel")
    @ApiOperation(value = "下载导入模版")
    public void downTemplate(HttpServletResponse response) {
        try {
            // The template is read from model/videoInspection.xlsx on the classpath. It is
            // streamed to the client under a Chinese file name, so the client does not see the
            // file's own name.
            ClassPathResource classPathResource = new ClassPathResource("model/videoInspection.xlsx");
            FileDownloadUtil.fileDownload(response, classPathResource.getInputStream(), "视频巡检记录导入模板.xlsx");
        } catch (Exception e) {
            // Any failure, whether from a missing resource or from writing the stream, lands here.
            // The response encoding is set to UTF-8, and the failure is turned into a
            // RequiredException with a message that the resource does not exist.
            response.setCharacterEncoding("utf-8");
            throw new RequiredException("你所下载的资源不存在");
        }

    }

    @PostMapping("/import")
    @ApiOperation(value = "导入视频巡检记录")
    public CommonResult<List<BizVideoInspection>> importVideoInspection(@ApiParam(name = "file", value = "excel模板文件", required = true)
                                                                        @RequestParam MultipartFile file) {
        // The uploaded file goes to the manager unparsed, and the CommonResult it returns carries
        // the records read from the sheet.
        return baseService.importVideoInspection(file);
    }

    @PostMapping("/export")
    @ApiOperation(value = "导出视频巡检记录")
    public void exportVideoInspection(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<BizVideoInspection> queryFilter,
                                      HttpServletResponse response) {
        // The manager writes the export into the response itself, so this method returns nothing.
        // Unlike the paged query of configurations, this controller adds no is_dele_ condition to
        // the client's filter.
        baseService.exportVideoInspection(queryFilter, response);
    }
}
