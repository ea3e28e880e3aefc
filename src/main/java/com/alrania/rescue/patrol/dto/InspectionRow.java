package com.alrania.rescue.patrol.dto;

import lombok.Data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @Desc 巡检行
 */
@Data
public class InspectionRow {
    // 日期
    private String date;

    // 行数据
    private Map<String, RegionInspection> regionDataMap = new LinkedHashMap<>();
}
