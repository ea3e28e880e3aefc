/*
 * Congestion record that the centre pushes for an event, read from JSON. Unknown keys are ignored,
 * so extra fields in the payload do not break parsing, and eventId ties the record to its event.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Congestion caused by an event, pushed by the centre. Times are epoch milliseconds.
 */
@ApiModel(value = "JamEvent", description = "事件拥堵信息")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class JamEvent {

    @ApiModelProperty(value = "拥堵ID", required = true)
    private String id;

    @ApiModelProperty(value = "事件ID", required = true)
    private String eventId;

    @ApiModelProperty(value = "起点桩号")
    private String startStakeNum;

    @ApiModelProperty(value = "止点桩号")
    private String endStakeNum;

    /**
     * The times are Long epoch milliseconds rather than dates, so they convert with new
     * Date(startTime). Each one is null when the JSON omits it.
     */
    @ApiModelProperty(value = "开始时间")
    private Long startTime;

    @ApiModelProperty(value = "预计结束时间")
    private Long expectedEndTime;

    @ApiModelProperty(value = "结束时间")
    private Long endTime;

    @ApiModelProperty(value = "拥堵原因")
    private String jamCauses;

    @ApiModelProperty(value = "处置措施")
    private String jamMeasures;

    @ApiModelProperty(value = "状态：relieve=已解除")
    private String status;

    @ApiModelProperty(value = "备注")
    private String remark;
}
