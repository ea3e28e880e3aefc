/*
 * Holds weather readings for one named area: temperature in °C, wind speed in m/s, humidity in %RH
 * and visibility in two fields; no field has a default, so unset readings stay null.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class RoadWeatherVO {
    @ApiModelProperty(value = "地区名称")
    private String name;
    @ApiModelProperty(value = "温度，°C")
    private BigDecimal temperature;
    @ApiModelProperty(value = "风速，m/s")
    private BigDecimal windSpeed;
    @ApiModelProperty(value = "湿度，%RH")
    private BigDecimal humidity;
    @ApiModelProperty(value = "能见度，km")
    private BigDecimal visibilityK;
    @ApiModelProperty(value = "能见度,m³")
    private BigDecimal visibilityM;

}
