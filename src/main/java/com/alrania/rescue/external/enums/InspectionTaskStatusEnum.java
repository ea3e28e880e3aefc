/*
 * Holds inspection task status numbers 0 to 5, each with a Chinese label and a second label
 * (yjjyValue). Registered and accepted share the same yjjy label, so only the status-to-label
 * direction is unique.
 */
package com.alrania.rescue.external.enums;

/**
 * 巡查任务状态
 */
public enum InspectionTaskStatusEnum {

    REGISTERED(0, "已登记", "其他"),
    ASSIGNED(1, "已委派", "待执行"),
    ACCEPTED(2, "已接单", "其他"),
    IN_PROGRESS(3, "巡查中", "巡查中"),
    COMPLETED(4, "已完成", "完成"),
    TERMINATED(5, "中止", "取消");

    private final Integer status;
    private final String value;
    private final String yjjyValue;

    /**
     * Null input returns null, but a non-null unmatched label falls back to 0. The label shared by
     * registered and accepted resolves to the first in declaration order, so it also gives 0.
     */
    public static Integer getStatusByYjjyValue(String yjjyValue) {
        if (yjjyValue == null) {
            return null;
        }
        for (InspectionTaskStatusEnum e : InspectionTaskStatusEnum.values()) {
            if (e.getYjjyValue().equals(yjjyValue)) {
                return e.getStatus();
            }
        }
        return 0;
    }

    public Integer getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public String getYjjyValue() {
        return yjjyValue;
    }

    InspectionTaskStatusEnum(Integer status, String value, String yjjyValue) {
        this.status = status;
        this.value = value;
        this.yjjyValue = yjjyValue;
    }
}
