/*
 * Carries per-road rescue statistics for API output: the 30-minute arrival count, towing mileage
 * and amount, and average durations in whole minutes. @Data generates its accessors.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class CountRescueByRoadVO {

    @ApiModelProperty(value = "路段ID")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    @ApiModelProperty(value = "30分钟到达次数（次）")
    private Integer reachSum=0;

    /**
     * Only reachSum and trailersMileage start at zero. The averages and trailersAmount stay null
     * until set, so callers must handle null for them.
     */
    @ApiModelProperty(value = "拖车里程(KM)")
    private BigDecimal trailersMileage=new BigDecimal("0");

    @ApiModelProperty(value = "平均响应时间(分)")
    private Integer averageResponseTime;

    @ApiModelProperty(value = "平均出勤时间(分)")
    private Integer averageAttendanceTime;

    @ApiModelProperty(value = "平均到达时间(分)")
    private Integer averageReachTime;

    @ApiModelProperty(value = "平均作业时间(分)")
    private Integer averageWorkTime;

    @ApiModelProperty(value = "平均处置时间(分)")
    private Integer averageHandlingTime;

    @ApiModelProperty(value = "拖车总金额(元)")
    private BigDecimal trailersAmount;
}
