/*
 * Carries the parameters for requesting a preview stream address of one monitoring point; Lombok
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PreviewURLsRequest {

    @ApiModelProperty("监控点编号（通用唯一识别码UUID），可通过【分页获取监控点资源】获取。")
    private String cameraIndexCode;

    /**
     * Boxed Integer, so an omitted value stays null rather than becoming 0.
     */
    @ApiModelProperty("码流类型(0-主码流,1-子码流),未填默认为主码流")
    private Integer streamType;

    @ApiModelProperty("协议类型（rtsp-rtsp协议,rtmp-rtmp协议,hls-hLS协议,ws-ws协议），未填写为rtsp协议")
    private String protocol;

    @ApiModelProperty("协议类型( 0-udp，1-tcp),默认为tcp，在protocol设置为rtsp或者rtmp时有效")
    private Integer transmode;

    @ApiModelProperty("拓展字段（标准协议取流不需要扩展字段信息）")
    private String expand;
}
