/*
 * Carries traffic counts for a road section and a toll station, each with its period-over-period
 * ratio; every field starts at zero, so unset values read as zero, not null.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class RoadInfoVO {
    @ApiModelProperty(value = "路段车流量")
    private Integer roadCarFlow = 0;
    @ApiModelProperty(value = "路段环比")
    private BigDecimal roadChainRatio= BigDecimal.ZERO;
    @ApiModelProperty(value = "收费站车流量")
    private Integer tollStationCarFlow= 0;
    @ApiModelProperty(value = "收费站环比")
    private BigDecimal tollStationChainRatio= BigDecimal.ZERO;
}
