/*
 * One row of the road-property loss statistics: an item subject within a type category, with its
 * billing unit, quantity and loss in yuan.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @ClassName CountCompensationTypeVO
 * @Description 路产损失项目统计Vo
 */
@Data
@ToString
@EqualsAndHashCode
public class CountCompensationTypeVO {

    @ApiModelProperty(value = "项目类别")
    private String propertyTypeId;

    @ApiModelProperty(value = "项目明细ID")
    private String propertySubjectId;

    @ApiModelProperty(value = "项目明细名称")
    private String propertySubjectName;

    @ApiModelProperty(value = "计费单位")
    private String unit;

    @ApiModelProperty(value = "数量")
    private Double num;

    /**
     * compensationMoney is a BigDecimal, so yuan amounts keep exact decimals, while num is a
     * Double.
     */
    @ApiModelProperty(value = "路产损失（元）")
    private BigDecimal compensationMoney;
}
