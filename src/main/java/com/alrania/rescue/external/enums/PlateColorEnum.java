/*
 * Lists plate color codes with Chinese names. The codes skip 5, 6, 8 and 10, and the enum has no
 * lookup method.
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-车牌颜色
 */
public enum PlateColorEnum {

    BLUE("0", "蓝色"),
    YELLOW("1", "黄色"),
    BLACK("2", "黑色"),
    WHITE("3", "白色"),
    GRADIENT_GREEN("4", "渐变绿色"),
    TEMPORARY("7", "临时牌照"),
    UNKNOWN("9", "未确定"),
    GREEN("11", "绿色");

    private final String code;
    private final String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    PlateColorEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
