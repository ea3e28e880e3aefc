/*
 * Carries one person's rescue and towing statistics on a road section; Lombok @Data generates
 * accessors, equals, hashCode and toString, and Swagger shows each field's label.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class CountRescueByUserVO {

    @ApiModelProperty("路段ID")
    private String roadId;

    @ApiModelProperty("路段名称")
    private String roadName;

    @ApiModelProperty("姓名")
    private String userName;

    /**
     * Defaults to 0, like the mileage's BigDecimal.ZERO, so these read as zero when unset, while
     * the averages and amount stay null until set.
     */
    @ApiModelProperty("拖车数量(辆)")
    private Integer trailersNum = 0;

    @ApiModelProperty("拖车里程(KM)")
    private BigDecimal trailersMileage = BigDecimal.ZERO;

    @ApiModelProperty("平均响应时间(分)")
    private Integer averageResponseTime;

    @ApiModelProperty("平均出勤时间(分)")
    private Integer averageAttendanceTime;

    @ApiModelProperty("平均到达时间(分)")
    private Integer averageReachTime;

    @ApiModelProperty("平均处置时间(分)")
    private Integer averageHandlingTime;

    @ApiModelProperty("拖车总金额(元)")
    private BigDecimal trailersAmount;

}
