/*
 * One step of a rescue order, such as accept, depart or arrive, pushed by the rescue platform as
 * JSON and tied to its order by orderId.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * One step of a rescue order pushed by the rescue platform. Unknown JSON keys are ignored.
 */
@ApiModel(value = "RescueNode", description = "救援工单节点信息")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RescueNode {

    @ApiModelProperty(value = "节点ID", required = true)
    private Long id;

    @ApiModelProperty(value = "工单ID", required = true)
    private String orderId;

    @ApiModelProperty(value = "节点名称（接单、出发、到达等）", required = true)
    private String processName;

    @ApiModelProperty(value = "处理人", required = true)
    private String processUser;

    @ApiModelProperty(value = "处理时间 yyyy-MM-dd HH:mm:ss", required = true, example = "2024-04-17 15:30:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date processTime;

    @ApiModelProperty(value = "处理内容")
    private String processContent;

    @ApiModelProperty(value = "纬度")
    private Double lat;

    @ApiModelProperty(value = "经度")
    private Double lng;
}
