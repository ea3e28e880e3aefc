package com.alrania.rescue.open.dto;

import com.alrania.rescue.open.aop.AutoSetNowTime;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Query conditions of the cockpit screens. With @AutoSetNowTime, a null startTime or endTime is
 * filled from type and month before the handler runs (today when type is empty or "day").
 */
@Data
@AutoSetNowTime
@ApiModel(value = "OpenBaseQueryDTO", description = "驾驶舱查询条件DTO")
public class OpenBaseQueryDTO {

    @ApiModelProperty(value = "组织ID")
    private String orgId;

    @ApiModelProperty(value = "路段ID集合，为空时查询全部路段")
    private List<String> roadIds;

    @ApiModelProperty(value = "统计类型：day=当天，month=当月，year=当年")
    private String type;

    @ApiModelProperty(value = "月份（yyyy-MM-dd，取其所在月）", example = "2024-04-01")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate month;

    @ApiModelProperty(value = "开始时间", example = "2024-04-01 00:00:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间", example = "2024-04-30 23:59:59")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private LocalDateTime endTime;
}
