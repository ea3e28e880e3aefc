/*
 * Holds one road section's compensation order counts (completed, not completed and total) plus
 * road asset loss in yuan, with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @ClassName CountCompensationNumVO
 * @Description 按路段统计赔偿单数及路产损失Vo
 */
@Data
@ToString
@EqualsAndHashCode
public class CountCompensationNumVO {

    @ApiModelProperty(value = "路段ID")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    @ApiModelProperty(value = "完结单数")
    private Integer completeNum;

    @ApiModelProperty(value = "未完结单数")
    private Integer noCompleteNum;

    /**
     * Set on its own; nothing here keeps it equal to the two counts above, and unset fields stay
     * null.
     */
    @ApiModelProperty(value = "总单数")
    private Integer total;

    @ApiModelProperty(value = "路产损失（元）")
    private BigDecimal compensationMoney;
}
