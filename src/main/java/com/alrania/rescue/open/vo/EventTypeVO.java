/*
 * Holds the event count for one event type and, optionally, how many of those events have no rank.
 * Because explicit constructors are declared, Lombok adds no no-argument constructor.
 */
package com.alrania.rescue.open.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@JsonInclude(JsonInclude.Include.ALWAYS)
@Data
public class EventTypeVO {
    @ApiModelProperty("事件类型【字典】1:地质灾害,2:交通事故,3:火灾事故,4:灾害天气,5:危化品事故,6:群体事件,7:故障车占道,8:其他")
    private String eventTypeText;
    @ApiModelProperty("物资数量")
    private Integer count;
    @ApiModelProperty("无等级事件")
    private Integer noRankCount;

    public EventTypeVO(String eventTypeText, Integer count, Integer noRankCount) {
        this.eventTypeText = eventTypeText;
        this.count = count;
        this.noRankCount = noRankCount;
    }

    /**
     * Leaves noRankCount null, and the ALWAYS inclusion rule still writes it out as a null field.
     */
    public EventTypeVO(String eventTypeText, Integer count) {
        this.eventTypeText = eventTypeText;
        this.count = count;
    }
}
