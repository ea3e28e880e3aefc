/*
 * Counts online and offline monitoring points for one organization, keyed by its index code.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class VideoMonitorPointCountDTO {

    @ApiModelProperty("所属组织编号,视频区域信息表ID,编码")
    private String unitIndexCode;

    @ApiModelProperty("在线点位数量")
    private Integer onlineSum;

    @ApiModelProperty("离线点位数量")
    private Integer offlineSum;
}
