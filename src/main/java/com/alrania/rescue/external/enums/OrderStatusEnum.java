/*
 * Converts work order status codes 0 to 8 into xc status numbers. The xc numbers use each value
 * from 0 to 8 exactly once, with to-be-dispatched moved to 0 and the exception state moved to 8.
 */
package com.alrania.rescue.external.enums;

/**
 * 外接-工单状态
 */
public enum OrderStatusEnum {

    //  0：待接单；1：进行中；2：中止；3：挂起；4：完成；5：异常工单；6：待派单；7：放空；8：已取消；
    TO_BE_RECEIVED(0L, "待接单", 1), // 待接单
    IN_PROGRESS(1L, "进行中", 2),    // 进行中
    TERMINATED(2L, "中止", 3),       // 中止
    SUSPENDED(3L, "挂起", 4),        // 挂起
    COMPLETED(4L, "完成", 5),        // 完成
    EXCEPTION(5L, "异常工单", 8),    // 异常工单
    TO_BE_DISPATCHED(6L, "待派单", 0), // 待派单
    EMPTY(7L, "放空", 6),            // 放空
    CANCELLED(8L, "已取消", 7);      // 已取消


    private final Long code;
    private final String name;
    private final Integer xc_code;

    /**
     * Compares Long values; for example, 6L gives 0 and 5L gives 8. Null or unknown codes give
     * null.
     */
    public static Integer getXcCodeByCode(Long code) {
        for (OrderStatusEnum e : OrderStatusEnum.values()) {
            if (e.getCode().equals(code)) {
                return e.getXc_code();
            }
        }
        return null;
    }

    public Long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Integer getXc_code() {
        return xc_code;
    }

    OrderStatusEnum(Long code, String name, Integer xc_code) {
        this.code = code;
        this.name = name;
        this.xc_code = xc_code;
    }
}
