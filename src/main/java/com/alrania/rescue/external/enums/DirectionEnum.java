/*
 * Translates directions between the external code, a Chinese name and the xc code. The two code
 * sets number directions differently: up and down are external "1"/"0" but xc "1"/"2", and
 * both-ways is external "2" but xc "0".
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-方向
 */
public enum DirectionEnum {

    NO("-1", "无方向", "-1"),
    UP("1", "上行", "1"),
    DOWN("0", "下行", "2"),
    BIAXIAL("2", "双向", "0"),
    OUT("4", "出口", "4"),
    IN("3", "入口", "3");

    private final String code;
    private final String name;
    private final String xc_code;

    /**
     * Uses an exact string match, for example "0" gives "2". Null or unknown codes return null.
     */
    public static String getXcCodeByCode(String code) {
        for (DirectionEnum e : DirectionEnum.values()) {
            if (e.getCode().equals(code)) {
                return e.getXc_code();
            }
        }
        return null;
    }

    public static String getCodeByXcCode(String xcCode) {
        for (DirectionEnum e : DirectionEnum.values()) {
            if (e.getXc_code().equals(xcCode)) {
                return e.getCode();
            }
        }
        return null;
    }

    /**
     * Unlike the code lookups, an unknown or null name falls back to "0", which is the xc code of
     * the both-ways constant.
     */
    public static String getXcCodeByName(String name) {
        for (DirectionEnum e : DirectionEnum.values()) {
            if (e.getName().equals(name)) {
                return e.getXc_code();
            }
        }
        return "0";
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

    DirectionEnum(String code, String name, String xc_code) {
        this.code = code;
        this.name = name;
        this.xc_code = xc_code;
    }
}
