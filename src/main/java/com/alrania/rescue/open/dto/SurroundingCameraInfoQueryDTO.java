package com.alrania.rescue.open.dto;

import lombok.Data;

import java.util.List;

/**
 * Conditions of the surrounding camera query: the road section, an optional camera type and the
 * stake numbers (or structure names) whose cameras are wanted.
 */
@Data
public class SurroundingCameraInfoQueryDTO {

    // 路段ID
    private String sectionId;

    // 路段名称
    private String sectionName;

    // 监控点类型
    private String cameraType;

    // 桩号或结构物名称
    private List<String> list;
}
