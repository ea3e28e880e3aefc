/*
 * Requests stream addresses for a list of monitoring points, sharing stream, protocol, transport
 * and expansion settings across all of them.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * @Description 根据监控点资源集合获取监控点地址请求体
 */
@Data
public class VideoMonitorPointInfoUrlDTO {

    @ApiModelProperty("监控点ID，可通过【分页获取监控点资源】获取,一次查询四条")
    @NotNull(message = "监控点ID不能为空")
    private List<String> monitorPointInfoIds;

    @ApiModelProperty("码流类型(0-主码流,1-子码流),未填默认为主码流")
    private Integer streamType;

    @ApiModelProperty("协议类型（rtsp-rtsp协议,rtmp-rtmp协议,hls-hLS协议,ws-ws协议），默认为ws协议")
    private String protocol;

    @ApiModelProperty("协议类型( 0-udp，1-tcp),默认为tcp，在protocol设置为rtsp或者rtmp时有效")
    private Integer transmode;

    @ApiModelProperty("拓展字段（标准协议取流不需要扩展字段信息）")
    private String expand;
}
