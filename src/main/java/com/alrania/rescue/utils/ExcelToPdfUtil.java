package com.alrania.rescue.utils;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFColor;

/**
 * Turns an Excel file (.xls or .xlsx) into a PDF with one table per visible sheet.
 * <p>
 * Cell text is taken as Excel shows it (number formats applied, formulas evaluated). Column
 * widths, merged cells, row heights, font size and weight, alignment, borders and solid fills are
 * carried over; pictures and charts are not. Each sheet starts on a new page and long sheets run
 * on over further pages.
 * <p>
 * Chinese text needs a CJK font. The font file named by the system property or environment
 * variable {@value #FONT_PROPERTY} (a .ttf file, or a .ttc file followed by ",index") is embedded
 * when set; otherwise the standard STSong-Light font is referenced without embedding, which PDF
 * readers replace with an installed Chinese font.
 */
public class ExcelToPdfUtil {

    /**
     * System property (or environment variable) holding the path of the font file to embed.
     */
    public static final String FONT_PROPERTY = "EXCEL_PDF_FONT";

    private static final float PAGE_MARGIN = 28f;
    private static final float DEFAULT_FONT_SIZE = 10f;

    private static volatile BaseFont baseFont;

    private ExcelToPdfUtil() {
    }

    /**
     * 将Excel文件转换为PDF文件
     *
     * @param excelPath Excel文件路径
     * @param pdfPath   生成的PDF文件路径，已存在时覆盖
     * @param landscape true 横向页面，false 纵向页面（A4）
     * @throws IOException the Excel file cannot be read or the PDF cannot be written
     */
    public static void excelToPdf(String excelPath, String pdfPath, boolean landscape) throws IOException {
        try (Workbook workbook = WorkbookFactory.create(new File(excelPath), null, true);
             OutputStream out = new FileOutputStream(pdfPath)) {
            Rectangle pageSize = landscape ? PageSize.A4.rotate() : PageSize.A4;
            Document document = new Document(pageSize, PAGE_MARGIN, PAGE_MARGIN, PAGE_MARGIN, PAGE_MARGIN);
            PdfWriter.getInstance(document, out);
            document.open();
            try {
                FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
                DataFormatter formatter = new DataFormatter();
                boolean firstTable = true;
                for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
                    if (workbook.isSheetHidden(i) || workbook.isSheetVeryHidden(i)) {
                        continue;
                    }
                    PdfPTable table = toTable(workbook, workbook.getSheetAt(i), evaluator, formatter);
                    if (table == null) {
                        continue;
                    }
                    if (!firstTable) {
                        document.newPage();
                    }
                    document.add(table);
                    firstTable = false;
                }
                // A PDF needs at least one page, so a workbook without content gives a blank one.
                if (firstTable) {
                    document.add(new Phrase(" "));
                }
            } finally {
                document.close();
            }
        }
    }

    /**
     * Builds the table for the used area of a sheet: from the first row to the last row that shows
     * text, and from column A to the last column that shows text. Returns null for a sheet
     * without text.
     */
    private static PdfPTable toTable(Workbook workbook, Sheet sheet, FormulaEvaluator evaluator, DataFormatter formatter) {
        int firstRow = sheet.getFirstRowNum();
        int lastRow = -1;
        int columnCount = 0;
        for (Row row : sheet) {
            for (Cell cell : row) {
                if (StringUtils.isNotBlank(cellText(cell, evaluator, formatter))) {
                    lastRow = Math.max(lastRow, row.getRowNum());
                    columnCount = Math.max(columnCount, cell.getColumnIndex() + 1);
                }
            }
        }
        if (lastRow < 0) {
            return null;
        }

        // Merged areas are cut to the used area; their top-left cell carries the span and the
        // other cells of the area are left out.
        Map<String, CellRangeAddress> mergedStarts = new HashMap<>();
        Set<String> mergedCovered = new HashSet<>();
        for (CellRangeAddress region : sheet.getMergedRegions()) {
            if (region.getFirstRow() > lastRow || region.getFirstColumn() >= columnCount) {
                continue;
            }
            CellRangeAddress clipped = new CellRangeAddress(region.getFirstRow(), Math.min(region.getLastRow(), lastRow),
                    region.getFirstColumn(), Math.min(region.getLastColumn(), columnCount - 1));
            mergedStarts.put(key(clipped.getFirstRow(), clipped.getFirstColumn()), clipped);
            for (int r = clipped.getFirstRow(); r <= clipped.getLastRow(); r++) {
                for (int c = clipped.getFirstColumn(); c <= clipped.getLastColumn(); c++) {
                    if (r != clipped.getFirstRow() || c != clipped.getFirstColumn()) {
                        mergedCovered.add(key(r, c));
                    }
                }
            }
        }

        float[] widths = new float[columnCount];
        for (int c = 0; c < columnCount; c++) {
            // Hidden columns keep a sliver of width because a table column cannot be zero wide.
            widths[c] = sheet.isColumnHidden(c) ? 1f : Math.max(sheet.getColumnWidth(c), 256);
        }
        PdfPTable table = new PdfPTable(widths);
        table.setWidthPercentage(100);

        for (int r = Math.max(firstRow, 0); r <= lastRow; r++) {
            Row row = sheet.getRow(r);
            float height = row == null ? sheet.getDefaultRowHeightInPoints() : row.getHeightInPoints();
            for (int c = 0; c < columnCount; c++) {
                String cellKey = key(r, c);
                if (mergedCovered.contains(cellKey)) {
                    continue;
                }
                Cell cell = row == null ? null : row.getCell(c);
                PdfPCell pdfCell = toPdfCell(workbook, cell, evaluator, formatter);
                CellRangeAddress region = mergedStarts.get(cellKey);
                float minimumHeight = height;
                if (region != null) {
                    pdfCell.setColspan(region.getLastColumn() - region.getFirstColumn() + 1);
                    pdfCell.setRowspan(region.getLastRow() - region.getFirstRow() + 1);
                    minimumHeight = 0f;
                    for (int mr = region.getFirstRow(); mr <= region.getLastRow(); mr++) {
                        Row mergedRow = sheet.getRow(mr);
                        minimumHeight += mergedRow == null ? sheet.getDefaultRowHeightInPoints() : mergedRow.getHeightInPoints();
                    }
                }
                pdfCell.setMinimumHeight(minimumHeight);
                table.addCell(pdfCell);
            }
        }
        return table;
    }

    private static PdfPCell toPdfCell(Workbook workbook, Cell cell, FormulaEvaluator evaluator, DataFormatter formatter) {
        String text = cell == null ? "" : cellText(cell, evaluator, formatter);
        CellStyle style = cell == null ? null : cell.getCellStyle();

        float size = DEFAULT_FONT_SIZE;
        int fontStyle = Font.NORMAL;
        if (style != null) {
            org.apache.poi.ss.usermodel.Font excelFont = workbook.getFontAt(style.getFontIndexAsInt());
            if (excelFont.getFontHeightInPoints() > 0) {
                size = excelFont.getFontHeightInPoints();
            }
            if (excelFont.getBold()) {
                fontStyle |= Font.BOLD;
            }
            if (excelFont.getItalic()) {
                fontStyle |= Font.ITALIC;
            }
            if (excelFont.getUnderline() != org.apache.poi.ss.usermodel.Font.U_NONE) {
                fontStyle |= Font.UNDERLINE;
            }
        }
        PdfPCell pdfCell = new PdfPCell(new Phrase(text, new Font(baseFont(), size, fontStyle)));
        pdfCell.setPadding(2f);
        pdfCell.setUseAscender(true);
        pdfCell.setHorizontalAlignment(horizontalAlignment(cell, style));
        pdfCell.setVerticalAlignment(verticalAlignment(style));

        int border = Rectangle.NO_BORDER;
        if (style != null) {
            if (style.getBorderTop() != BorderStyle.NONE) {
                border |= Rectangle.TOP;
            }
            if (style.getBorderBottom() != BorderStyle.NONE) {
                border |= Rectangle.BOTTOM;
            }
            if (style.getBorderLeft() != BorderStyle.NONE) {
                border |= Rectangle.LEFT;
            }
            if (style.getBorderRight() != BorderStyle.NONE) {
                border |= Rectangle.RIGHT;
            }
            Color fill = fillColor(style);
            if (fill != null) {
                pdfCell.setBackgroundColor(fill);
            }
        }
        pdfCell.setBorder(border);
        pdfCell.setBorderWidth(0.5f);
        return pdfCell;
    }

    /**
     * The text Excel would show; a formula that cannot be evaluated shows its cached value.
     */
    private static String cellText(Cell cell, FormulaEvaluator evaluator, DataFormatter formatter) {
        try {
            return formatter.formatCellValue(cell, evaluator);
        } catch (RuntimeException e) {
            return formatter.formatCellValue(cell);
        }
    }

    /**
     * "General" alignment follows Excel: numbers to the right, everything else to the left.
     */
    private static int horizontalAlignment(Cell cell, CellStyle style) {
        if (style != null) {
            switch (style.getAlignment()) {
                case CENTER:
                case CENTER_SELECTION:
                    return Element.ALIGN_CENTER;
                case RIGHT:
                    return Element.ALIGN_RIGHT;
                case JUSTIFY:
                case DISTRIBUTED:
                    return Element.ALIGN_JUSTIFIED;
                case LEFT:
                case FILL:
                    return Element.ALIGN_LEFT;
                default:
                    break;
            }
        }
        if (cell != null) {
            CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
            if (type == CellType.NUMERIC) {
                return Element.ALIGN_RIGHT;
            }
        }
        return Element.ALIGN_LEFT;
    }

    private static int verticalAlignment(CellStyle style) {
        if (style == null) {
            return Element.ALIGN_BOTTOM;
        }
        switch (style.getVerticalAlignment()) {
            case TOP:
                return Element.ALIGN_TOP;
            case CENTER:
            case JUSTIFY:
            case DISTRIBUTED:
                return Element.ALIGN_MIDDLE;
            default:
                return Element.ALIGN_BOTTOM;
        }
    }

    /**
     * Colour of a solid fill, or null when the cell is not filled.
     */
    private static Color fillColor(CellStyle style) {
        if (style.getFillPattern() != FillPatternType.SOLID_FOREGROUND) {
            return null;
        }
        org.apache.poi.ss.usermodel.Color color = style.getFillForegroundColorColor();
        if (color instanceof XSSFColor) {
            byte[] rgb = ((XSSFColor) color).getRGB();
            if (rgb != null && rgb.length >= 3) {
                return new Color(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
            }
        } else if (color instanceof HSSFColor) {
            short[] rgb = ((HSSFColor) color).getTriplet();
            if (rgb != null && rgb.length >= 3) {
                return new Color(rgb[0], rgb[1], rgb[2]);
            }
        }
        return null;
    }

    private static String key(int row, int column) {
        return row + ":" + column;
    }

    /**
     * The font shared by all cells, created on first use.
     */
    private static BaseFont baseFont() {
        BaseFont font = baseFont;
        if (font == null) {
            synchronized (ExcelToPdfUtil.class) {
                font = baseFont;
                if (font == null) {
                    font = createBaseFont();
                    baseFont = font;
                }
            }
        }
        return font;
    }

    private static BaseFont createBaseFont() {
        String fontPath = System.getProperty(FONT_PROPERTY, System.getenv(FONT_PROPERTY));
        try {
            if (StringUtils.isNotBlank(fontPath)) {
                return BaseFont.createFont(fontPath.trim(), BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            }
            return BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
        } catch (IOException e) {
            throw new IllegalStateException("PDF字体加载失败：" + (fontPath == null ? "STSong-Light" : fontPath), e);
        }
    }
}
