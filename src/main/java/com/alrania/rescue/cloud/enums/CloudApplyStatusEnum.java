/*
 * Lists the status codes of a cloud resource application, from draft (0) through pending approval,
 * rejected and awaiting execution to executed (40), each with its display label.
 */
package com.alrania.rescue.cloud.enums;

import org.apache.commons.lang3.ObjectUtils;

public enum CloudApplyStatusEnum {

    /**
     * 草稿
     */
    DRAFT(0, "草稿"),
    /**
     * 待审批
     */
    TODO(10, "待审批"),
    /**
     * 审核不通过
     */
    FAIL_AUDIT(20, "审核不通过"),
    /**
     * 待执行
     */
    TO_BE_EXECUTE(30, "待执行"),
    /**
     * 已执行
     */
    EXECUTE(40, "已执行");


    private final Integer status;

    private final String value;

    CloudApplyStatusEnum(Integer status, String value) {
        this.status = status;
        this.value = value;
    }

    /**
     * Scans all constants in turn; a null or empty status, or an unknown code such as 15, yields
     * null.
     */
    public static String getValueByStatus(Integer status) {
        if (ObjectUtils.isEmpty(status)) {
            return null;
        }

        for (CloudApplyStatusEnum cloudApplyStatusEnum : values()) {
            if (cloudApplyStatusEnum.getStatus().equals(status)) {
                return cloudApplyStatusEnum.getValue();
            }
        }
        return null;
    }


    public Integer getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
