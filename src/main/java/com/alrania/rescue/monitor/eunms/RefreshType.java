/*
 * Names of the screen sections that can be refreshed; toString returns the bare constant name.
 */
package com.alrania.rescue.monitor.eunms;

public enum RefreshType {
    DLYXJC,

    /**
     * 地域气象
     */
    LDTQ,
    /**
     * 预警信息
     */
    YJXX,
    /**
     * 养护队兵力
     */
    YXDD,
    /**
     * 事故数据
     */
    SSSJ,
    /**
     * 值班人员
     */
    ZBRY,
    /**
     * 工作情况
     */
    GZQK;

    @Override
    public String toString() {
        // Matches the default Enum behaviour, yielding for example "YJXX".
        return name();
    }
}
