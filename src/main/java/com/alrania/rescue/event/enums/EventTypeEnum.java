package com.alrania.rescue.event.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @description: 事件类型
 * Maps a road-network event type code (1 to 47, see the external LwEventTypeEnum) to the event
 * type of an event record: 1.路上抛洒 2.车辆碰撞 3.人员闯入 4.交通事故 5.结构物险情 6.车辆陷入
 * 7.结构物被砸 8.其他.
 **/
public enum EventTypeEnum {

    /**
     * 路上抛洒：清理路面障碍物、抛洒物
     */
    spill("1", "路上抛洒", "32", "41"),

    /**
     * 车辆碰撞
     */
    collision("2", "车辆碰撞"),

    /**
     * 人员闯入
     */
    intrusion("3", "人员闯入"),

    /**
     * 交通事故：道路交通事故、危险化学品事故、火灾事故
     */
    trafficAccident("4", "交通事故", "19", "20", "21"),

    /**
     * 结构物险情：道路、边坡、山体滑坡，隧道渗水、积水、凹陷、垮塌，路面断裂、塌陷
     */
    structureDanger("5", "结构物险情", "7", "8", "9", "10", "11", "12", "13", "16", "17"),

    /**
     * 车辆陷入
     */
    vehicleTrapped("6", "车辆陷入"),

    /**
     * 结构物被砸
     */
    structureSmashed("7", "结构物被砸"),

    /**
     * 其他：其余所有路网事件类型
     */
    other("8", "其他");

    private final String result;
    private final String desc;
    private final List<String> values;

    EventTypeEnum(String result, String desc, String... values) {
        this.result = result;
        this.desc = desc;
        this.values = Collections.unmodifiableList(Arrays.asList(values));
    }

    /**
     * Event type for a road-network event type code, e.g. "41" gives "1". Null or empty input
     * gives null; any other code not listed above gives "8" (其他).
     */
    public static String getResultByValue(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String code = value.trim();
        for (EventTypeEnum e : EventTypeEnum.values()) {
            if (e.values.contains(code)) {
                return e.result;
            }
        }
        return other.result;
    }

    public String getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
