package com.alrania.rescue.event.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * @description: 路网事件类型大类
 * Groups the road-network event type codes (1 to 47, see the external LwEventTypeEnum) into the
 * six categories used by the statistics.
 **/
public enum EventTypeLwEnum {

    /**
     * 气象灾害：大雾、暴雨、冰雹、积雪、路面结冰、横风
     */
    meteorologicalDisaster("1", "气象灾害", "1", "2", "3", "4", "5", "6"),

    /**
     * 地质灾害：滑坡、隧道险情、洪水、泥石流、路面断裂塌陷、地震
     */
    geologicalDisaster("2", "地质灾害", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18"),

    /**
     * 事故灾难：交通事故、危化品事故、火灾事故、其他事故灾难
     */
    accidentDisaster("3", "事故灾难", "19", "20", "21", "22"),

    /**
     * 社会安全事件：恐怖袭击、涉外、群体性聚集、其他社会安全事件
     */
    socialSecurityEvent("4", "社会安全事件", "23", "24", "25", "26"),

    /**
     * 养护施工：路面、收费站、隧道、桥梁施工，隐患检测，清障，改扩建，融雪作业
     */
    constructEvent("5", "养护施工", "27", "28", "29", "30", "31", "32", "33", "34", "35"),

    /**
     * 其他事件：应急演练、勤务管制、大车流量、停电、故障车占道、抛洒物、服务区问题等
     */
    otherEvent("6", "其他事件", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47");

    private final String result;
    private final String desc;
    private final List<String> values;

    EventTypeLwEnum(String result, String desc, String... values) {
        this.result = result;
        this.desc = desc;
        this.values = Collections.unmodifiableList(Arrays.asList(values));
    }

    /**
     * Category code for a road-network event type code, e.g. "19" gives "3". A null, empty or
     * unknown code falls into "6" (其他事件), so the result is never null.
     */
    public static String getResultByValue(String value) {
        if (value != null) {
            String code = value.trim();
            for (EventTypeLwEnum e : EventTypeLwEnum.values()) {
                if (e.values.contains(code)) {
                    return e.result;
                }
            }
        }
        return otherEvent.result;
    }

    public String getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
