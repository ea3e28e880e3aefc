/*
 * Relates location source codes 1 to 15 to type numbers. Several codes share a type: 3 for codes 1
 * and 5, 6 for codes 3 and 15, and 14 for codes 11 and 13. So code to type is unique, but type to
 * code is not.
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-救援地点来源
 */
public enum LocationSourceEnum {

    REGISTER_1212(1L, "1212登记", 3),
    INSPECTION(2L, "巡查", 2),
    ENFORCEMENT(3L, "执法部门", 6),
    DRIVER(4L, "车方", 5),
    CUSTOMER_SERVICE(5L, "12122客服", 3),
    SMS(6L, "短信定位", 9),
    TUNNEL_SCAN(7L, "隧道扫码登记", 10),
    PUBLIC_ACCOUNT(8L, "公众号登记", 11),
    APP(9L, "渝智行APP", 12),
    MINI_PROGRAM(10L, "小程序登记", 13),
    MONITOR(11L, "监控站登记", 14),
    CHANGAN(12L, "长安", 15),
    CENTER(13L, "总中心", 14),
    SECTION_SCAN(14L, "路段扫码登记", 16),
    POLICE(15L, "交巡警登记", 6);

    private final Long code;
    private final String name;
    private final Integer type;

    /**
     * Returns the first code in declaration order with that type, so type 3 gives 1 and type 14
     * gives 11. Unknown or null types default to 13L.
     */
    public static Long getCodeByType(Integer type) {
        for (LocationSourceEnum e : LocationSourceEnum.values()) {
            if (e.getType().equals(type)) {
                return e.getCode();
            }
        }
        return 13L;
    }

    /**
     * Compares Long values; for example, 7L gives 10. Unknown or null codes give null.
     */
    public static Integer getTypeByCode(Long code) {
        for (LocationSourceEnum e : LocationSourceEnum.values()) {
            if (e.getCode().equals(code)) {
                return e.getType();
            }
        }
        return null;
    }

    public Long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    LocationSourceEnum(Long code, String name, Integer type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }
}
