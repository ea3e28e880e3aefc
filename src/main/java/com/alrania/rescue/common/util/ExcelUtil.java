package com.alrania.rescue.common.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel helpers of this project on top of the shared ones in com.alrania.poi.util.ExcelUtil
 * (list exports and downloads), adding filled-template exports.
 */
public class ExcelUtil extends com.alrania.poi.util.ExcelUtil {

    /**
     * Fills the template with the map's values and sends the workbook as a download named
     * fileName. The template decides the format, so fileName should carry the matching extension
     * (.xlsx or .xls).
     *
     * @param fileName 下载文件名
     * @param params   模板信息
     * @param map      待写入数据
     * @param response 响应
     */
    public static void exportExcelWorkbook(String fileName, TemplateExportParams params, Map<String, Object> map,
                                           HttpServletResponse response) {
        Workbook workbook;
        try {
            workbook = ExcelExportUtil.exportExcel(params, map);
        } catch (Exception e) {
            throw new RuntimeException("Excel 生成失败", e);
        }
        // A missing template makes easypoi return null instead of throwing.
        if (workbook == null) {
            throw new RuntimeException("Excel 模板不存在：" + params.getTemplateUrl());
        }
        try (Workbook book = workbook) {
            String encodedFileName = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20");
            response.setContentType("application/vnd.ms-excel");
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            // Lets browser scripts on another origin read the file name header.
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment; filename=" + encodedFileName);
            response.addHeader("fileName", encodedFileName);
            OutputStream os = response.getOutputStream();
            book.write(os);
            os.flush();
        } catch (IOException e) {
            throw new RuntimeException("Excel 导出失败", e);
        }
    }
}
