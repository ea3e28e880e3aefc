// Stand-in for the framework's DelStatusEnum: values of the IS_DELE_ logical-delete column.
package com.alrania.base.enums;

/**
 * N = live ("0"), Y = deleted ("1").
 */
public enum DelStatusEnum {
    N("0", "未删除"),
    Y("1", "已删除");

    private final String type;
    private final String desc;

    DelStatusEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
