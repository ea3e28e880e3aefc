// Stand-in for the framework's ExcelUtil: builds an .xls sheet from rows of maps (key -> column
// header) and sends it as a download, on Apache POI HSSF.
package com.alrania.poi.util;

import com.alrania.base.util.HttpUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * Excel 导出（Map 行数据）
 */
public class ExcelUtil {

    private static final short DEFAULT_FONT_SIZE = 11;

    protected ExcelUtil() {
    }

    /**
     * 导出：工作表名为 title，第一行为表头（exportMaps 的值，按其顺序），之后每个 Map 一行（按 exportMaps 的键取值）
     *
     * @param columnWidth 列宽（字符数）
     */
    public static HSSFWorkbook exportExcel(String title, int columnWidth, Map<String, String> exportMaps,
                                           List<Map<String, Object>> list) {
        return exportExcel(title, columnWidth, exportMaps, list, 0, DEFAULT_FONT_SIZE);
    }

    /**
     * 同上，titleRows 大于 0 时表头上方先占 titleRows 行合并单元格写标题 title（与导入时的标题行数对应）
     */
    public static HSSFWorkbook exportExcel(String title, int columnWidth, Map<String, String> exportMaps,
                                           List<Map<String, Object>> list, int titleRows) {
        return exportExcel(title, columnWidth, exportMaps, list, titleRows, DEFAULT_FONT_SIZE);
    }

    /**
     * 同上，并指定表头与数据的字号（磅）
     */
    public static HSSFWorkbook exportExcel(String title, int columnWidth, Map<String, String> exportMaps,
                                           List<Map<String, Object>> list, int titleRows, int fontSize) {
        HSSFWorkbook book = new HSSFWorkbook();
        HSSFSheet sheet = book.createSheet(WorkbookUtil.createSafeSheetName(title == null ? "Sheet1" : title));
        List<String> keys = new ArrayList<>(exportMaps.keySet());
        int columns = Math.max(keys.size(), 1);
        for (int i = 0; i < keys.size(); i++) {
            sheet.setColumnWidth(i, Math.min(Math.max(columnWidth, 1), 255) * 256);
        }

        int rowIndex = 0;
        if (titleRows > 0) {
            HSSFCellStyle titleStyle = book.createCellStyle();
            HSSFFont titleFont = book.createFont();
            titleFont.setBold(true);
            titleFont.setFontHeightInPoints((short) (fontSize + 5));
            titleStyle.setFont(titleFont);
            titleStyle.setAlignment(HorizontalAlignment.CENTER);
            titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            HSSFRow titleRow = sheet.createRow(0);
            titleRow.setHeightInPoints(fontSize + 14);
            HSSFCell titleCell = titleRow.createCell(0);
            titleCell.setCellValue(title);
            titleCell.setCellStyle(titleStyle);
            for (int r = 1; r < titleRows; r++) {
                sheet.createRow(r);
            }
            if (titleRows > 1 || columns > 1) {
                sheet.addMergedRegion(new CellRangeAddress(0, titleRows - 1, 0, columns - 1));
            }
            rowIndex = titleRows;
        }

        HSSFCellStyle headStyle = borderedStyle(book);
        HSSFFont headFont = book.createFont();
        headFont.setBold(true);
        headFont.setFontHeightInPoints((short) fontSize);
        headStyle.setFont(headFont);
        headStyle.setAlignment(HorizontalAlignment.CENTER);
        headStyle.setWrapText(true);
        headStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        headStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        HSSFRow headRow = sheet.createRow(rowIndex++);
        for (int i = 0; i < keys.size(); i++) {
            HSSFCell cell = headRow.createCell(i);
            cell.setCellValue(exportMaps.get(keys.get(i)));
            cell.setCellStyle(headStyle);
        }

        HSSFCellStyle dataStyle = borderedStyle(book);
        HSSFFont dataFont = book.createFont();
        dataFont.setFontHeightInPoints((short) fontSize);
        dataStyle.setFont(dataFont);
        if (list != null) {
            for (Map<String, Object> data : list) {
                HSSFRow row = sheet.createRow(rowIndex++);
                for (int i = 0; i < keys.size(); i++) {
                    HSSFCell cell = row.createCell(i);
                    cell.setCellStyle(dataStyle);
                    setValue(cell, data == null ? null : data.get(keys.get(i)));
                }
            }
        }
        return book;
    }

    /**
     * 把工作簿作为 fileName.xls 附件写入响应
     */
    public static void downloadExcel(HSSFWorkbook book, String fileName, HttpServletResponse response) throws IOException {
        String name = fileName.toLowerCase().endsWith(".xls") ? fileName : fileName + ".xls";
        response.reset();
        response.setContentType("application/vnd.ms-excel");
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        HttpUtil.setAttachmentHeaders(response, name);
        try (HSSFWorkbook workbook = book) {
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        }
    }

    private static HSSFCellStyle borderedStyle(HSSFWorkbook book) {
        HSSFCellStyle style = book.createCellStyle();
        style.setBorderTop(BorderStyle.THIN);
        style.setBorderBottom(BorderStyle.THIN);
        style.setBorderLeft(BorderStyle.THIN);
        style.setBorderRight(BorderStyle.THIN);
        style.setVerticalAlignment(VerticalAlignment.CENTER);
        return style;
    }

    private static void setValue(HSSFCell cell, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof BigDecimal) {
            cell.setCellValue(((BigDecimal) value).doubleValue());
        } else if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else {
            cell.setCellValue(value.toString());
        }
    }
}
