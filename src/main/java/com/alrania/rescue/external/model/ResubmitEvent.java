/*
 * Follow-up report that the centre pushes for an event, read from JSON with unknown keys ignored.
 * eventId names the event the report continues, and id names the report itself.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Follow-up report of an event pushed by the centre; eventId names the event it belongs to.
 */
@ApiModel(value = "ResubmitEvent", description = "事件续报信息")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class ResubmitEvent {

    @ApiModelProperty(value = "续报ID", required = true)
    private String id;

    @ApiModelProperty(value = "事件ID", required = true)
    private String eventId;

    @ApiModelProperty(value = "续报内容")
    private String content;

    @ApiModelProperty(value = "上报时间")
    private Date uploadTime;

    @ApiModelProperty(value = "上报人")
    private String uploadUserName;

    @ApiModelProperty(value = "上报单位")
    private String uploadUserOrg;
}
