// Stand-in for the framework's DateUtils: current time text and LocalDateTime to epoch millis.
package com.alrania.base.util;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * 日期工具
 */
public final class DateUtils {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DateUtils() {
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /**
     * 按系统时区转为毫秒时间戳；null 抛 IllegalArgumentException
     */
    public static long localDateTimeToLong(LocalDateTime time) {
        if (time == null) {
            throw new IllegalArgumentException("时间不能为空");
        }
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
