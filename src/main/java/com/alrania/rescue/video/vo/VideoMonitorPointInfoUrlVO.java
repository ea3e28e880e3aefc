/*
 * Holds one monitor point's preview stream address together with a success flag and a failure
 * reason.
 */
package com.alrania.rescue.video.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 监控点预览取流地址
 */
@Data
public class VideoMonitorPointInfoUrlVO {

    @ApiModelProperty("监控点ID")
    private String monitorPointInfoId;

    @ApiModelProperty("取流地址")
    private String url;

    @ApiModelProperty("是否获取成功")
    private boolean status;

    @ApiModelProperty("失败原因")
    private String errMessage;
}
