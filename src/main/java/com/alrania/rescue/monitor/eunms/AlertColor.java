/*
 * Maps a two-character colour dictionary code to an integer rank that falls from 5 for white to 1
 * for red.
 */
package com.alrania.rescue.monitor.eunms;

/**
 * 预警颜色转换
 */
public enum AlertColor {


    WHITE("00", 5),
    BLUE("01", 4),
    YELLOW("02", 3),
    ORANGE("03", 2),
    RED("04", 1);

    private final String code; // 字典值
    private final Integer name; // 转换后的名称

    AlertColor(String code, Integer name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public Integer getName() {
        return name;
    }

    // 根据字典值查找枚举实例
    public static AlertColor getByCode(String code) {
        for (AlertColor color : values()) {
            if (color.code.equals(code)) {
                return color;
            }
        }
        // Both unknown codes and null end here, because color.code.equals(null) is false.
        throw new IllegalArgumentException("未知的颜色代码: " + code);
    }

    // 根据字典值获取转换后的名称
    public static Integer getNameByCode(String code) {
        // Example: "03" finds ORANGE and returns 2.
        return getByCode(code).name;
    }
}
