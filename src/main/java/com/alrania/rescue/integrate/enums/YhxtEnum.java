package com.alrania.rescue.integrate.enums;

public enum YhxtEnum {

    /**
     * 接口token地址
     */
    TOKEN_URL("/account/login"),

    /**
     * 桥梁数据接口地址
     */
    BRIDGE_URL("/server/api/bridge/list"),

    /**
     * 路线数据接口地址
     */
    ROUTE_URL("/server/api/route/list"),

    /**
     * 路面数据接口地址
     */
    ROAD_URL("/server/api/road/list"),

    /**
     * 隧道数据接口地址
     */
    TUNNEL_URL("/server/api/tunnel/list"),

    /**
     * 边坡数据接口地址
     */
    SIDE_SLOPE_URL("/server/api/sideSlope/list"),

    /**
     * 道路设施数据接口地址
     */
    ROAD_SIDE_FACILITIES_URL("/server/api/roadsideFacilities/list"),

    /**
     * 涵洞数据接口地址
     */
    CULVERT_URL("/server/api/culvert/list");


    private String value;

    YhxtEnum(String value) {
        this.value = value;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the path for the whole
     * process, and every later URL built from that constant uses the new value.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
