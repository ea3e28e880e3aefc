/*
 * Relates external event place codes "1" to "5" to location type numbers in a different order.
 * Stake is place code "1" but location type 5, and every other place has a location type one lower
 * than its place code.
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-事件地点
 */
public enum EventPlaceEnum {

    STAKE("1", "桩号", 5),
    TOLL_STATION("2", "收费站", 1),
    TUNNEL("3", "隧道", 2),
    INTERCHANGE("4", "互通立交", 3),
    SERVICE_AREA("5", "服务区", 4);

    private final String eventPlace;
    private final String eventPlaceValue;
    private final Integer locationType;

    /**
     * Converts a location type back to a place code; for example, type 3 gives "4" for an
     * interchange. Null or unknown types give null.
     */
    public static String getEventPlaceByLocationType(Integer type) {
        for (EventPlaceEnum e : EventPlaceEnum.values()) {
            if (e.getLocationType().equals(type)) {
                return e.getEventPlace();
            }
        }
        return null;
    }

    public String getEventPlace() {
        return eventPlace;
    }

    public String getEventPlaceValue() {
        return eventPlaceValue;
    }

    public Integer getLocationType() {
        return locationType;
    }

    EventPlaceEnum(String eventPlace, String eventPlaceValue, Integer locationType) {
        this.eventPlace = eventPlace;
        this.eventPlaceValue = eventPlaceValue;
        this.locationType = locationType;
    }
}
