// Stand-in for the framework's time.DateFormatUtil: lenient date text parsing.
package com.alrania.base.util.time;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * 日期文本解析
 */
public final class DateFormatUtil {

    private static final DateTimeFormatter[] DATE_TIMES = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"),
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
    };

    private static final DateTimeFormatter[] DATES = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd"),
            DateTimeFormatter.ofPattern("yyyyMMdd")
    };

    private static final DateTimeFormatter[] MONTHS = {
            DateTimeFormatter.ofPattern("yyyy-MM"),
            DateTimeFormatter.ofPattern("yyyy/MM")
    };

    private DateFormatUtil() {
    }

    /**
     * 解析日期时间文本。支持 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、ISO 格式（"-" 或 "/" 分隔），
     * 只有日期时取当天 00:00，只有年月（yyyy-MM）时取当月 1 日 00:00。
     *
     * @throws ParseException 文本为空或不是以上任何格式
     */
    public static LocalDateTime parse(String text) throws ParseException {
        if (text == null || text.trim().isEmpty()) {
            throw new ParseException("日期为空", 0);
        }
        String value = text.trim();
        for (DateTimeFormatter f : DATE_TIMES) {
            try {
                return LocalDateTime.parse(value, f);
            } catch (DateTimeParseException ignored) {
                // 试下一个格式
            }
        }
        for (DateTimeFormatter f : DATES) {
            try {
                return LocalDate.parse(value, f).atStartOfDay();
            } catch (DateTimeParseException ignored) {
                // 试下一个格式
            }
        }
        for (DateTimeFormatter f : MONTHS) {
            try {
                return YearMonth.parse(value, f).atDay(1).atStartOfDay();
            } catch (DateTimeParseException ignored) {
                // 试下一个格式
            }
        }
        throw new ParseException("无法解析的日期：" + text, 0);
    }
}
