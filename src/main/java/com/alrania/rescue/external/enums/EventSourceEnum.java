/*
 * Maps Chinese event source descriptions to xc source codes. Four sources share code "6", so a
 * code cannot be mapped back to a single source.
 */
package com.alrania.rescue.external.enums;

/**
 * 事件-来源
 */
public enum EventSourceEnum {

    ROAD_PATROL("路巡来电", "2"),
    CUSTOMER_12122("12122客服转接", "1"),
    KEY_ALARM("一键救援报警", "6"),
    DEVICE_ALARM("设备报警", "6"),
    SUNSHINE_RESCUE("阳光救援", "6"),
    TRAFFIC_POLICE("交巡警转接", "4"),
    OTHER_CALL("其他来电", "7"),
    REAL_TIME_MONITOR("实时监控", "3"),
    INTERNET_MAP("互联网地图", "6");

    private final String desc;
    private final String xc_code;

    /**
     * Uses an exact text match. An unknown or null description also yields "6", the same code as
     * the shared sources.
     */
    public static String getXcCodeByDesc(String desc) {
        for (EventSourceEnum e : EventSourceEnum.values()) {
            if (e.getDesc().equals(desc)) {
                return e.getXc_code();
            }
        }
        return "6";
    }

    public String getDesc() {
        return desc;
    }

    public String getXc_code() {
        return xc_code;
    }

    EventSourceEnum(String desc, String xc_code) {
        this.desc = desc;
        this.xc_code = xc_code;
    }
}
