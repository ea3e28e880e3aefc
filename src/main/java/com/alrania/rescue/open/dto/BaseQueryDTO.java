package com.alrania.rescue.open.dto;

import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.open.aop.AutoSetNowTime;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * Detail query of the monitoring screen: a topic, the cockpit conditions and a paged QueryFilter.
 * The time fields are declared here rather than inherited from OpenBaseQueryDTO, because
 * AutoSetNowTimeAspect only fills fields declared on the argument's own class.
 */
@Data
@AutoSetNowTime
@ApiModel(value = "BaseQueryDTO", description = "运行监测大屏明细查询DTO")
public class BaseQueryDTO {

    @ApiModelProperty(value = "明细主题：tfsj=突发事件，sjdj=等级事件，jyrw=救援任务，yjxx=预警信息，jtgz=交通管制，xcrw=巡查任务，tszx=坐席大厅")
    private String topic;

    @ApiModelProperty(value = "路段ID集合")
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

    @ApiModelProperty(value = "分页及过滤条件")
    private QueryFilter queryFilter;
}
