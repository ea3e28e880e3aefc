// Stand-in for the framework's InspectTypeEnum: patrol route kind codes (1 round trip, 2 one way).
package com.alrania.base.enums;

/**
 * 巡查类型: 1 往返, 2 单程.
 */
public enum InspectTypeEnum {
    ROUND_TRIP("1", "往返"),
    ONE_WAY("2", "单程");

    private final String code;
    private final String desc;

    InspectTypeEnum(String code, String desc) {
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
        for (InspectTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return code;
    }
}
