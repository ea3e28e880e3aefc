/*
 * MyBatis-Plus entity for bs_runmoitor_weather, one weather reading taken at a monitoring point on
 * a road at monitorTime. The readings are BigDecimal, so decimal values are kept without binary
 * rounding.
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * <p>
 * 检测点气象信息：高速监测点上报的气象读数
 * </p>
 */
@ApiModel(value = "BsRunmoitorWeather对象", description = "检测点气象信息")
@TableName("bs_runmoitor_weather")
@Data
@EqualsAndHashCode(callSuper = false)
public class BsRunmoitorWeather extends BaseModel<BsRunmoitorWeather> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "检测点名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "路段ID")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    @TableField("ROAD_NAME_")
    private String roadName;

    /**
     * The stake number is kept as text, so sorting it as a string does not give numeric order.
     */
    @ApiModelProperty(value = "桩号")
    @TableField("PEG_VAL_")
    private String pegVal;

    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private Double lng;

    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private Double lat;

    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal; use compareTo when
     * testing a reading against a threshold.
     */
    @ApiModelProperty(value = "温度，°C")
    @TableField("TEMPERATURE_")
    private BigDecimal temperature;

    @ApiModelProperty(value = "风速，m/s")
    @TableField("WIND_SPEED_")
    private BigDecimal windSpeed;

    @ApiModelProperty(value = "湿度，%RH")
    @TableField("HUMIDITY_")
    private BigDecimal humidity;

    @ApiModelProperty(value = "能见度，m")
    @TableField("VISIBILITY_")
    private BigDecimal visibility;

    /**
     * LocalDateTime carries no zone, so the column holds the wall-clock time as written, with no
     * offset to convert from.
     */
    @ApiModelProperty(value = "监测时间")
    @TableField("MONITOR_TIME_")
    private LocalDateTime monitorTime;
}
