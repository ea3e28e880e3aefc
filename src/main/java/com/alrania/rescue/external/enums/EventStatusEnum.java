/*
 * Converts external event status 0, 1 and 2 (unhandled, handling, handled) to internal status 1, 2
 * and 4.
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-事件状态
 */
public enum EventStatusEnum {

    /**
     * 0：未处理
     * 1：处理中
     * 2：已处理
     */
    UNHANDLED(0, "未处理", 1),
    HANDLING(1, "处理中", 2),
    HANDLED(2, "已处理", 4);

    private final Integer eventStatus;
    private final String value;
    private final Integer status;


    /**
     * For example, 1 gives 2. Internal status 3 is never produced. Null or values outside 0 to 2
     * give null rather than a default.
     */
    public static Integer getStatusByEventStatus(Integer eventStatus) {
        for (EventStatusEnum e : EventStatusEnum.values()) {
            if (e.getEventStatus().equals(eventStatus)) {
                return e.getStatus();
            }
        }
        return null;
    }

    public Integer getEventStatus() {
        return eventStatus;
    }

    public String getValue() {
        return value;
    }

    public Integer getStatus() {
        return status;
    }

    EventStatusEnum(Integer eventStatus, String value, Integer status) {
        this.eventStatus = eventStatus;
        this.value = value;
        this.status = status;
    }
}
