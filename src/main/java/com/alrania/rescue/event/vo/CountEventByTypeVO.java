/*
 * Holds one road section's event count for each category plus road asset loss in yuan, as a Lombok
 * data object with Swagger field descriptions.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @description: 按路段统计各类事件数量及路产损失
 */
@Data
@EqualsAndHashCode
@ToString
public class CountEventByTypeVO {

    @ApiModelProperty(value = "路段ID")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    /**
     * Counts start at 0, so a category with no events reads as zero, not null, though a setter can
     * still store null.
     */
    @ApiModelProperty(value = "气象灾害（件）")
    private Integer meteorologicalDisaster=0;

    @ApiModelProperty(value = "地质灾害（件）")
    private Integer geologicalDisaster=0;

    @ApiModelProperty(value = "事故灾难（件）")
    private Integer accidentDisaster=0;

    @ApiModelProperty(value = "社会安全事件（件）")
    private Integer socialSecurityEvent=0;

    @ApiModelProperty(value = "养护施工（件）")
    private Integer constructEvent=0;

    @ApiModelProperty(value = "其他事件（件）")
    private Integer otherEvent=0;

    /**
     * Starts at BigDecimal.ZERO; Lombok equals treats 0 and 0.00 as unequal.
     */
    @ApiModelProperty(value = "路产损失(元)")
    private BigDecimal roadAssetLoss=BigDecimal.ZERO;

}
