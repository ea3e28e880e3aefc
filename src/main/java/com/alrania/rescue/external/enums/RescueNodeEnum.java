/*
 * Translates each rescue node between its internal code, its display name and its xc_code; the two
 * static lookups scan values() in declaration order and return null when nothing matches.
 */
package com.alrania.rescue.external.enums;

public enum RescueNodeEnum {

    // 救援状态枚举类，提供 code、名称与 xc_code 之间的转换
    RECEIVE("1", "接单", "3"),
    DEPARTURE("2", "出发", "4"),
    ARRIVE("3", "到达", "5"),
    ENCLOSE("4", "围蔽", "6"),
    START_TOW("5", "起拖", "7"),
    START_DRAG("6", "拖行开始", "8"),
    END_DRAG("7", "拖行结束", "9"),
    CHARGE("8", "收费", "10"),
    SUPPLEMENT("9", "补单", "11"),

    REGISTER("10", "登记", "1"),
    DISPATCH("11", "派单", "2"),
    /**
     * The xc_code is not unique: "11" is shared by SUPPLEMENT and END, and "101" by RETURN and
     * TIMEOUT, so an xc_code cannot be mapped back to a single node.
     */
    END("12", "结束", "11"),
    EMPTY("13", "返空", "100"),

    RETURN("14", "中止", "101"),
    TIMEOUT("15", "挂起", "101");

    private final String code;
    private final String name;
    private final String xc_code;

    /**
     * Matching ignores case; a null name matches nothing and so yields null.
     */
    public static String getXcCodeByName(String name) {
        for (RescueNodeEnum e : RescueNodeEnum.values()) {
            if (e.getName().equalsIgnoreCase(name)) {
                return e.getXc_code();
            }
        }
        return null;
    }

    public static String getXcCodeByCode(String code) {
        for (RescueNodeEnum e: RescueNodeEnum.values()) {
            if(e.getCode().equalsIgnoreCase(code)) {
                return e.getXc_code();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getXc_code() {
        return xc_code;
    }

    RescueNodeEnum(String code, String name, String xc_code){
        this.code = code;
        this.name = name;
        this.xc_code = xc_code;
    }
}
