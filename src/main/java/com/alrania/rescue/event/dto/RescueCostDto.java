/*
 * Carries the inputs for pricing a rescue: towing mileage, four yes/no surcharge flags coded 0/1,
 * the broken-down vehicle type and whether the charge is for a rescue or an empty run. Every field
 * is @NotNull, so bean validation rejects a request missing any of them, while Lombok generates
 * accessors, equality and toString.
 */
package com.alrania.rescue.event.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class RescueCostDto {

    @NotNull(message = "里程数不能为空")
    @ApiModelProperty("里程数")
    Double trailingMileage;

    /**
     * Only null is rejected; values other than 0 or 1 still pass validation.
     */
    @NotNull(message = "是否夜间作业不能为空")
    @ApiModelProperty("夜间作业(0.否 1.是)")
    Integer nightHomeWork;

    @NotNull(message = "是否危险货物不能为空")
    @ApiModelProperty("危险货物(0.否 1.是)")
    Integer dangerousGoods;

    @NotNull(message = "是否隧道作业不能为空")
    @ApiModelProperty("隧道作业(0.否 1.是)")
    Integer tunnelWork;

    @NotNull(message = "是否为交通事故不能为空")
    @ApiModelProperty("交通事故(0.否 1.是)")
    Integer trafficAccident;

    @NotNull(message = "故障车型不能为空")
    @ApiModelProperty("故障车型，根据车辆类型字典")
    Integer carType;

    @NotNull(message = "收费类型")
    @ApiModelProperty("收费类型（1.救援 2.放空）")
    Integer costType;
}
