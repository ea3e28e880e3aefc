/*
 * Holds one traffic control record as plain data. Lombok @Data supplies the accessors, equals and
 * toString, and ignoreUnknown lets Jackson bind payloads that carry extra fields instead of
 * failing on them.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Traffic control set up for an event, pushed by the centre.
 */
@ApiModel(value = "TrafficControl", description = "交通管制信息")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class TrafficControl {

    @ApiModelProperty(value = "管制ID", required = true)
    private String id;

    @ApiModelProperty(value = "事件ID", required = true)
    private String eventId;

    /**
     * Codes 1 to 5 appear only in the model description; nothing here rejects other values or
     * null.
     */
    @ApiModelProperty(value = "地点类型：1=收费站，2=隧道，3=互通立交，4=服务区，5=桩号")
    private Integer locationType;

    @ApiModelProperty(value = "管制地点")
    private String locale;

    @ApiModelProperty(value = "方向")
    private String direction;

    @ApiModelProperty(value = "起点桩号，例如 12.345")
    private String startStakeNumber;

    @ApiModelProperty(value = "管制措施")
    private String controlMeasures;

    @ApiModelProperty(value = "管制状态：ctrl=管制中")
    private String controlStatus;

    /**
     * The three times are java.util.Date values; ConvertUtils.convertToLocalDateTime turns them
     * into server-zone LocalDateTime and keeps null as null.
     */
    @ApiModelProperty(value = "开始时间")
    private Date startTime;

    @ApiModelProperty(value = "预计结束时间")
    private Date expectedEndTime;

    @ApiModelProperty(value = "结束时间")
    private Date endTime;
}
