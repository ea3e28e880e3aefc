package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * An image of a rescue step, sent as Base64 text (with or without a data URI header).
 */
@ApiModel(value = "RescueNodeFile", description = "救援工单节点文件信息")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RescueNodeFile {

    @ApiModelProperty(value = "工单ID", required = true)
    private String orderId;

    @ApiModelProperty(value = "节点编码（1：接单，2：出发，3：到达...）", required = true)
    private Long processId;

    @ApiModelProperty(value = "文件名称", required = true)
    private String fileName;

    @ApiModelProperty(value = "文件内容（Base64）", required = true)
    private String fileData;
}
