// Stand-in for the framework's ExcelUtils<T>: export a list of beans to .xlsx and import beans from
// a sheet, with the columns given by the @Excel(name, column) annotations on the fields, on Apache POI.
package com.alrania.poi.util;

import com.alrania.base.annotation.Excel;
import com.alrania.base.util.HttpUtil;
import com.alrania.base.util.time.DateFormatUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * 按 @Excel 注解导入导出实体
 *
 * @param <T> 实体类型
 */
public class ExcelUtils<T> {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final Class<T> clazz;

    public ExcelUtils(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 导出为 sheetName.xlsx 附件：第一行为注解的 name，按列字母排列；多个字段标同一列时取后声明的字段。
     * 日期写为 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd 文本，数字写为数值。
     *
     * @throws UncheckedIOException 写响应失败
     */
    public void exportExcel(HttpServletResponse response, HttpServletRequest request, List<T> list, String sheetName) {
        Map<Integer, Field> columns = exportColumns();
        try (SXSSFWorkbook book = new SXSSFWorkbook(500)) {
            Sheet sheet = book.createSheet(WorkbookUtil.createSafeSheetName(sheetName));
            CellStyle headStyle = book.createCellStyle();
            Font headFont = book.createFont();
            headFont.setBold(true);
            headStyle.setFont(headFont);
            headStyle.setAlignment(HorizontalAlignment.CENTER);
            headStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            headStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            headStyle.setBorderBottom(BorderStyle.THIN);
            Row head = sheet.createRow(0);
            for (Map.Entry<Integer, Field> e : columns.entrySet()) {
                String name = e.getValue().getAnnotation(Excel.class).name();
                Cell cell = head.createCell(e.getKey());
                cell.setCellValue(name);
                cell.setCellStyle(headStyle);
                sheet.setColumnWidth(e.getKey(), Math.min(Math.max(name.length() * 2 + 4, 14), 60) * 256);
            }
            int rowIndex = 1;
            if (list != null) {
                for (T item : list) {
                    Row row = sheet.createRow(rowIndex++);
                    for (Map.Entry<Integer, Field> e : columns.entrySet()) {
                        writeCell(row.createCell(e.getKey()), read(e.getValue(), item));
                    }
                }
            }
            String fileName = sheetName + ".xlsx";
            response.reset();
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            HttpUtil.setAttachmentHeaders(response, fileName);
            OutputStream out = response.getOutputStream();
            book.write(out);
            out.flush();
            book.dispose();
        } catch (IOException e) {
            throw new UncheckedIOException("Excel 导出失败", e);
        }
    }

    /**
     * 导入：读取名为 sheetName 的工作表（为空时第一个），从第 startRow 行（从 1 数起）开始每行一个实体，
     * 全空的行跳过。字段按注解的列字母取值；没写列字母的字段按注解 name 在 startRow 上一行（表头）中找列。
     *
     * @throws IllegalArgumentException 工作表不存在，或某个单元格无法转换为字段类型（消息中含行号和列字母）
     */
    public List<T> importExcel(String sheetName, InputStream in, int startRow) throws IOException, ReflectiveOperationException {
        List<T> result = new ArrayList<>();
        try (Workbook book = WorkbookFactory.create(in)) {
            Sheet sheet = sheetName == null || sheetName.isEmpty() ? book.getSheetAt(0) : book.getSheet(sheetName);
            if (sheet == null) {
                throw new IllegalArgumentException("工作表不存在：" + sheetName);
            }
            int firstDataRow = Math.max(startRow, 1) - 1;
            Map<Integer, List<Field>> columns = importColumns(firstDataRow > 0 ? sheet.getRow(firstDataRow - 1) : null);
            DataFormatter formatter = new DataFormatter();
            for (int r = firstDataRow; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null || isBlank(row, formatter)) {
                    continue;
                }
                T item = clazz.getDeclaredConstructor().newInstance();
                for (Map.Entry<Integer, List<Field>> e : columns.entrySet()) {
                    Cell cell = row.getCell(e.getKey());
                    for (Field field : e.getValue()) {
                        Object value;
                        try {
                            value = convert(cell, field.getType());
                        } catch (RuntimeException | ParseException ex) {
                            throw new IllegalArgumentException("第" + (r + 1) + "行" + CellReference.convertNumToColString(e.getKey())
                                    + "列（" + field.getAnnotation(Excel.class).name() + "）格式不正确：" + formatter.formatCellValue(cell));
                        }
                        if (value != null) {
                            field.set(item, value);
                        }
                    }
                }
                result.add(item);
            }
        }
        return result;
    }

    private List<Field> annotatedFields() {
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c : hierarchy) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Excel.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * 列号 -> 字段；没写列字母的字段依次放在已用列之后
     */
    private Map<Integer, Field> exportColumns() {
        Map<Integer, Field> columns = new TreeMap<>();
        List<Field> unplaced = new ArrayList<>();
        for (Field f : annotatedFields()) {
            String letter = f.getAnnotation(Excel.class).column().trim();
            if (letter.isEmpty()) {
                unplaced.add(f);
            } else {
                columns.put(CellReference.convertColStringToIndex(letter.toUpperCase()), f);
            }
        }
        int next = columns.isEmpty() ? 0 : ((TreeMap<Integer, Field>) columns).lastKey() + 1;
        for (Field f : unplaced) {
            columns.put(next++, f);
        }
        return columns;
    }

    private Map<Integer, List<Field>> importColumns(Row headRow) {
        Map<Integer, List<Field>> columns = new TreeMap<>();
        DataFormatter formatter = new DataFormatter();
        for (Field f : annotatedFields()) {
            Excel excel = f.getAnnotation(Excel.class);
            int index = -1;
            if (!excel.column().trim().isEmpty()) {
                index = CellReference.convertColStringToIndex(excel.column().trim().toUpperCase());
            } else if (headRow != null) {
                for (Cell cell : headRow) {
                    if (excel.name().equals(formatter.formatCellValue(cell).trim())) {
                        index = cell.getColumnIndex();
                        break;
                    }
                }
            }
            if (index >= 0) {
                columns.computeIfAbsent(index, k -> new ArrayList<>()).add(f);
            }
        }
        return columns;
    }

    private static boolean isBlank(Row row, DataFormatter formatter) {
        for (Cell cell : row) {
            if (!formatter.formatCellValue(cell).trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Field field, Object item) {
        try {
            return field.get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeCell(Cell cell, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else if (value instanceof LocalDateTime) {
            cell.setCellValue(((LocalDateTime) value).format(DATE_TIME));
        } else if (value instanceof LocalDate) {
            cell.setCellValue(((LocalDate) value).format(DATE));
        } else if (value instanceof Date) {
            cell.setCellValue(LocalDateTime.ofInstant(((Date) value).toInstant(), ZoneId.systemDefault()).format(DATE_TIME));
        } else {
            cell.setCellValue(value.toString());
        }
    }

    /**
     * 单元格值转为字段类型；空单元格为 null
     */
    private static Object convert(Cell cell, Class<?> type) throws ParseException {
        if (cell == null) {
            return null;
        }
        CellType cellType = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        if (cellType == CellType.BLANK || cellType == CellType.ERROR) {
            return null;
        }
        if (cellType == CellType.NUMERIC) {
            double number = cell.getNumericCellValue();
            boolean dateCell = DateUtil.isCellDateFormatted(cell);
            if (type == LocalDateTime.class || type == LocalDate.class || type == Date.class) {
                LocalDateTime time = LocalDateTime.ofInstant(DateUtil.getJavaDate(number).toInstant(), ZoneId.systemDefault());
                return dateValue(time, type);
            }
            if (type == String.class) {
                if (dateCell) {
                    return LocalDateTime.ofInstant(DateUtil.getJavaDate(number).toInstant(), ZoneId.systemDefault()).format(DATE_TIME);
                }
                BigDecimal decimal = BigDecimal.valueOf(number).stripTrailingZeros();
                return decimal.scale() <= 0 ? decimal.toBigInteger().toString() : decimal.toPlainString();
            }
            return number(BigDecimal.valueOf(number), type);
        }
        if (cellType == CellType.BOOLEAN) {
            boolean b = cell.getBooleanCellValue();
            if (type == Boolean.class || type == boolean.class) {
                return b;
            }
            return type == String.class ? String.valueOf(b) : number(b ? BigDecimal.ONE : BigDecimal.ZERO, type);
        }
        String text = cell.getStringCellValue().trim();
        if (text.isEmpty()) {
            return null;
        }
        if (type == String.class) {
            return text;
        }
        if (type == LocalDateTime.class || type == LocalDate.class || type == Date.class) {
            return dateValue(DateFormatUtil.parse(text), type);
        }
        if (type == Boolean.class || type == boolean.class) {
            return "1".equals(text) || "true".equalsIgnoreCase(text) || "是".equals(text);
        }
        return number(new BigDecimal(text), type);
    }

    private static Object dateValue(LocalDateTime time, Class<?> type) {
        if (type == LocalDate.class) {
            return time.toLocalDate();
        }
        if (type == Date.class) {
            return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
        }
        return time;
    }

    private static Object number(BigDecimal value, Class<?> type) {
        if (type == Integer.class || type == int.class) {
            return value.intValueExact();
        }
        if (type == Long.class || type == long.class) {
            return value.longValueExact();
        }
        if (type == Short.class || type == short.class) {
            return value.shortValueExact();
        }
        if (type == Double.class || type == double.class) {
            return value.doubleValue();
        }
        if (type == Float.class || type == float.class) {
            return value.floatValue();
        }
        if (type == BigDecimal.class) {
            return value;
        }
        throw new IllegalArgumentException("不支持的字段类型：" + type.getName());
    }
}
