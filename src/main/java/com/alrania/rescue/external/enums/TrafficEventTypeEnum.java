/*
 * Sorts traffic event operation types into numbered groups: an optType resolves to its group, a
 * group lists its optTypes, and a group number resolves to a display label.
 */
package com.alrania.rescue.external.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum TrafficEventTypeEnum {

    ADDCTRL("addctrl", "添加管制", 4),
    SUBMIT("submit", "提交事件", 1),
    REVJAM("revjam", "解除拥堵", 3),
    UPDATE("update", "更新修改事件", 1),
    ADDJAM("addjam", "添加拥堵", 3),
    REVEVENT("revevent", "解除事件", 1),
    RESUBMIT("resubmit", "续报", 2),
    REVCTRL("revctrl", "解除管制", 4),
    DELCTRL("delctrl", "删除管制", 4),
    DELJAM("deljam", "删除拥堵", 3),
    SYSTEM_UPDATE("systemUpdate", "系统添加的记录用于向交通局推送", 5);

    private final String optType;
    private final String desc;
    private final int group;

    /**
     * Case-insensitive scan; an unknown or null optType yields 0, which getGroupName turns into
     * its unknown-type label rather than failing.
     */
    public static Integer getGroupByOptType(String optType) {
        for (TrafficEventTypeEnum e : TrafficEventTypeEnum.values()) {
            if (e.getOptType().equalsIgnoreCase(optType)) {
                return e.getGroup();
            }
        }
        return 0;
    }

    /**
     * Results follow declaration order, e.g. group 4 gives addctrl, revctrl, delctrl; a group with
     * no members gives an empty list.
     */
    public static List<String> getOptTypesByGroup(int group) {
        return Arrays.stream(TrafficEventTypeEnum.values())
                .filter(e -> e.getGroup() == group)
                .map(TrafficEventTypeEnum::getOptType)
                .collect(Collectors.toList());
    }

    // 根据 group 获取名称映射
    public static String getGroupName(int group) {
        // These labels must stay in step with the group numbers given to the constants above.
        switch (group) {
            case 1: return "三类事件";
            case 2: return "续报信息";
            case 3: return "事件拥堵";
            case 4: return "交通管制";
            case 5: return "系统记录";
            default: return "未知类型";
        }
    }
    public String getOptType() {
        return optType;
    }

    public String getDesc() {
        return desc;
    }

    public int getGroup() {
        return group;
    }

    TrafficEventTypeEnum(String optType, String desc, int group) {
        this.optType = optType;
        this.desc = desc;
        this.group = group;
    }
}
