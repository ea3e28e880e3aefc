// Stand-in for the framework's time.DateUtil: java.util.Date to java.time conversion.
package com.alrania.base.util.time;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期转换
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * Date 按系统时区转为 LocalDate；null 返回 null（java.sql.Date 直接取其日期）
     */
    public static LocalDate asLocalDate(Date date) {
        if (date == null) {
            return null;
        }
        if (date instanceof java.sql.Date) {
            return ((java.sql.Date) date).toLocalDate();
        }
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
