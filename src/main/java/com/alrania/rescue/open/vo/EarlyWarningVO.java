/*
 * Bundles three early-warning payloads (disaster, weather and traffic flow), each an
 * EarlyWarningDTO, into one object with Lombok accessors.
 */
package com.alrania.rescue.open.vo;

import com.alrania.rescue.open.dto.EarlyWarningDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EarlyWarningVO {

    @ApiModelProperty("灾害预警")
    private EarlyWarningDTO disaster;
    @ApiModelProperty("气象预警")
    private EarlyWarningDTO weather;
    @ApiModelProperty("车流量预警")
    private EarlyWarningDTO trafficFlow;
}
