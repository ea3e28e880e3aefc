package com.alrania.rescue.patrol.dto;

import lombok.Data;

/**
 * @Desc 巡检行中某一路段的单元格数据
 */
@Data
public class RegionInspection {
    // 巡查时间（HH:mm）
    private String time;

    // 地点
    private String road;

    // 巡查结果（√ / X）
    private String result;

    // 异常记录
    private String record;

    // 记录人
    private String user;
}
