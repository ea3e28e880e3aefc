// Stand-in for the framework's InspectionTypeEnum: inspection kind codes (1 routine, 2 special, 3 other).
package com.alrania.base.enums;

/**
 * 巡检类型: 1 日常, 2 专项, 3 其它.
 */
public enum InspectionTypeEnum {
    DAILY("1", "日常"),
    SPECIAL("2", "专项"),
    OTHER("3", "其它");

    private final String code;
    private final String desc;

    InspectionTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** Text for a code; an unknown code is returned unchanged. */
    public static String getDesc(String code) {
        for (InspectionTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return code;
    }
}
