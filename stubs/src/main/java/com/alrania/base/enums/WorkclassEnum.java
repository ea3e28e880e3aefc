// Stand-in for the framework's WorkclassEnum: patrol shift codes (1 day, 2 night).
package com.alrania.base.enums;

/**
 * 班次: 1 白班, 2 夜班.
 */
public enum WorkclassEnum {
    DAY("1", "白班"),
    NIGHT("2", "夜班");

    private final String code;
    private final String desc;

    WorkclassEnum(String code, String desc) {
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
        for (WorkclassEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return code;
    }
}
