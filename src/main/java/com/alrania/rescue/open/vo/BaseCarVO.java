package com.alrania.rescue.open.vo;

import com.alrania.rescue.open.dto.CameraInfoDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * A car on the cockpit map with its cameras; the position comes from the GPS of its first online
 * camera and stays null when none reports one.
 */
@Data
public class BaseCarVO {

    @ApiModelProperty(value = "车辆ID")
    private String id;

    @ApiModelProperty(value = "车牌号")
    private String carNumber;

    @ApiModelProperty(value = "经度")
    private String lng;

    @ApiModelProperty(value = "纬度")
    private String lat;

    @ApiModelProperty(value = "车载摄像头")
    private List<CameraInfoDTO> cameraInfos;
}
