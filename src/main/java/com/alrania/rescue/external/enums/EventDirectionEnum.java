/*
 * Maps the road direction keywords up, down and twoWay to event direction codes "1", "2" and "0",
 * and keeps a Chinese label for each.
 */
package com.alrania.rescue.external.enums;

/**
 * 事件-方向
 */
public enum EventDirectionEnum {

    UP("1", "上行", "up"),
    DOWN("2", "下行", "down"),
    TWO_WAY("0", "双向", "twoWay");

    private final String direction;
    private final String directionValue;
    private final String roadDirection;

    /**
     * The match is case-sensitive and exact, so "twoWay" gives "0" while "Up", "TWOWAY" or null
     * give null.
     */
    public static String getDirectionByRoadDirection(String roadDirection) {
        for (EventDirectionEnum e : EventDirectionEnum.values()) {
            if (e.getRoadDirection().equals(roadDirection)) {
                return e.getDirection();
            }
        }
        return null;
    }

    public String getDirection() {
        return direction;
    }

    public String getDirectionValue() {
        return directionValue;
    }

    public String getRoadDirection() {
        return roadDirection;
    }

    EventDirectionEnum(String direction, String directionValue, String roadDirection) {
        this.direction = direction;
        this.directionValue = directionValue;
        this.roadDirection = roadDirection;
    }
}
