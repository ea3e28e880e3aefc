/*
 * Holds one road section's average handling time in minutes for each event category and overall,
 * as a Lombok data object with Swagger field descriptions.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @description: 按路段统计各类事件平均处置时间
 */
@Data
@EqualsAndHashCode
@ToString
public class CountEventByTimeVO {

    @ApiModelProperty(value = "路段ID")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    /**
     * Each time starts at BigDecimal.ZERO, so an unset category reads as zero, not null; Lombok
     * equals treats 0 and 0.00 as different.
     */
    @ApiModelProperty(value = "气象灾害平均处置时间（分）")
    private BigDecimal meteorologicalDisasterTime=BigDecimal.ZERO;

    @ApiModelProperty(value = "地质灾害平均处置时间（分）")
    private BigDecimal geologicalDisasterTime=BigDecimal.ZERO;

    @ApiModelProperty(value = "事故灾难平均处置时间（分）")
    private BigDecimal accidentDisasterTime=BigDecimal.ZERO;

    @ApiModelProperty(value = "社会安全事件平均处置时间（分）")
    private BigDecimal socialSecurityEventTime=BigDecimal.ZERO;

    @ApiModelProperty(value = "养护施工平均处置时间（分））")
    private BigDecimal constructEventTime=BigDecimal.ZERO;

    @ApiModelProperty(value = "其他事件平均处置时间（分）")
    private BigDecimal otherEventTime=BigDecimal.ZERO;

    /**
     * Overall average, set separately; nothing here derives it from the category fields.
     */
    @ApiModelProperty(value = "事件平均处置时间（分）")
    private BigDecimal eventTime=BigDecimal.ZERO;
}
