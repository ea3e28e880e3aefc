/*
 * Converts lane occupation between external codes "1" to "6" and xc codes "0" to "5". Each xc code
 * is the external code minus one, so the first lane is "2" externally and "1" in xc.
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-占道状态
 */
public enum LaneOccupationEnum {

    NONE("1", "未占道", "0"),
    FIRST("2", "占用第一车道", "1"),
    SECOND("3", "占用第二车道", "2"),
    THIRD("4", "占用第三车道", "3"),
    FOURTH("5", "占用第四车道", "4"),
    EMERGENCY("6", "占用应急车道", "5");

    private final String code;
    private final String name;
    private final String xc_code;

    /**
     * Uses an exact string match; for example, xc "5" gives "6" for the emergency lane. Null or
     * unknown xc codes give null.
     */
    public static String getCodeByXcCode(String xcCode) {
        for (LaneOccupationEnum e : LaneOccupationEnum.values()) {
            if (e.getXc_code().equals(xcCode)) {
                return e.getCode();
            }
        }
        return null;
    }

    /**
     * Reverse of the lookup above: "1" (not occupied) gives "0", and unknown or null codes give
     * null.
     */
    public static String getXcCodeByCode(String code) {
        for (LaneOccupationEnum e : LaneOccupationEnum.values()) {
            if (e.getCode().equals(code)) {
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

    LaneOccupationEnum(String code, String name, String xc_code) {
        this.code = code;
        this.name = name;
        this.xc_code = xc_code;
    }
}
