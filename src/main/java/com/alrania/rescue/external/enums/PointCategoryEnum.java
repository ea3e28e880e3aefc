/*
 * Maps point category codes "1" to "11" to Chinese descriptions in both directions. fromCode does
 * the code scan, and getDescriptionByCode reuses it. getCodeByDescription runs its own scan after
 * an emptiness check.
 */
package com.alrania.rescue.external.enums;

import com.alrania.base.util.StringUtil;

/**
 * 外接-点位类别
 */
public enum PointCategoryEnum {

    ROAD("1", "路面"),
    STRUCTURE("2", "结构物"),
    SAFETY_FACILITY("3", "安全设施"),
    CONSTRUCTION_SITE("4", "施工现场"),
    LAND("5", "土地"),
    ILLEGAL_BUILDING("6", "违章建筑及路产侵占"),
    BILLBOARD("7", "广告牌"),
    TOLL_STATION("8", "收费站"),
    SERVICE_AREA("9", "服务区"),
    EMERGENCY_EVENT("10", "突发事件"),
    ENVIRONMENTAL_FACILITY("11", "环保设施");

    private final String code;
    private final String description;

    /**
     * Uses an exact string match and returns the constant itself. Null or unknown codes give null.
     */
    public static PointCategoryEnum fromCode(String code) {
        for (PointCategoryEnum item : values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据描述获取对应的编码
     *
     * @param description 描述信息
     * @return 对应的编码，如果描述为空或找不到对应的枚举项则返回null
     */
    public static String getCodeByDescription(String description) {
        // Returns early when StringUtil.isEmpty holds for the description. Other unmatched text
        // falls through the loop to null.
        if (StringUtil.isEmpty(description)) {
            return null;
        }

        for (PointCategoryEnum item : values()) {
            if (item.getDescription().equals(description)) {
                return item.getCode();
            }
        }
        return null;
    }

    /**
     * 根据编码返回对应的描述
     *
     * @param code 类型编码
     * @return 对应的描述信息，如果找不到对应的枚举项则返回null
     */
    public static String getDescriptionByCode(String code) {
        // A null result from fromCode becomes a null description instead of being dereferenced;
        // for example, "8" gives the toll station description and "12" gives null.
        PointCategoryEnum category = fromCode(code);
        return category != null ? category.getDescription() : null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    PointCategoryEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
