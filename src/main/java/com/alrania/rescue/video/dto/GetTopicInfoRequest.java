/*
 * A request body that holds a list of Long event type ids for a topic info query.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class GetTopicInfoRequest {
    @ApiModelProperty(value = "事件类型列表")
    private List<Long> eventTypes;
}
