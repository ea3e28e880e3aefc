/*
 * One camera on the cockpit map, listed under a car in BaseCarVO.
 */
package com.alrania.rescue.open.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A camera shown on the cockpit map.
 */
@Data
public class CameraInfoDTO {

    @ApiModelProperty(value = "监控点编号")
    private String id;

    @ApiModelProperty(value = "监控点名称")
    private String name;

    @ApiModelProperty(value = "摄像头类型")
    private String cameraType;

    /**
     * This is a boxed Integer, so a missing status stays null rather than 0.
     */
    @ApiModelProperty(value = "在线状态（1：在线，0：离线）")
    private Integer status;
}
