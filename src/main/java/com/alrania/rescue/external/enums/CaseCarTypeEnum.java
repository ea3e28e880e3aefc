/*
 * Converts external case vehicle type codes to a pair of vehicle class and vehicle type, and back
 * again. Passenger types use class 1 with codes "1" to "4". Trucks use class 2 with codes "11" to
 * "16". Each class starts its type number at 1, so a type number alone does not identify a
 * constant. Both lookups scan the constants linearly.
 */
package com.alrania.rescue.external.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 外接-案件-车辆类型
 */
public enum CaseCarTypeEnum {

    TYPE_1_PASSENGER("1", "一型客车", 1, 1),
    TYPE_2_PASSENGER("2", "二型客车", 1, 2),
    TYPE_3_PASSENGER("3", "三型客车", 1, 3),
    TYPE_4_PASSENGER("4", "四型客车", 1, 4),
    TYPE_1_TRUCK("11", "一型货车", 2, 1),
    TYPE_2_TRUCK("12", "二型货车", 2, 2),
    TYPE_3_TRUCK("13", "三型货车", 2, 3),
    TYPE_4_TRUCK("14", "四型货车", 2, 4),
    TYPE_5_TRUCK("15", "五型货车", 2, 5),
    TYPE_6_TRUCK("16", "六型货车", 2, 6);

    private final String code;
    private final String name;
    private final Integer carClass;
    private final Integer carType;

    /**
     * Returns a one-entry map from class to type; for example, code "13" gives {2=3}. Matching
     * ignores case. A null or unmatched code returns null, not an empty map.
     */
    public static Map<Integer, Integer> getCarClassAndTypeByCode(String code) {
        Map<Integer, Integer> map = null;
        for (CaseCarTypeEnum e : CaseCarTypeEnum.values()) {
            if (e.getCode().equalsIgnoreCase(code)) {
                map = new HashMap<>();
                map.put(e.getCarClass(), e.getCarType());
            }
        }
        return map;
    }

    /**
     * Matches on type alone and returns the first constant in declaration order. So carType 2
     * gives passenger code "2" and never truck code "12". Null or unmatched types give null.
     */
    public static String getCodeByCarType(Integer carType) {
        for (CaseCarTypeEnum e : CaseCarTypeEnum.values()) {
            if (e.getCarType().equals(carType)) {
                return e.getCode();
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

    public Integer getCarClass() {
        return carClass;
    }

    public Integer getCarType() {
        return carType;
    }

    CaseCarTypeEnum(String code, String name, Integer carClass, Integer carType) {
        this.code = code;
        this.name = name;
        this.carClass = carClass;
        this.carType = carType;
    }
}
