/*
 * Holds three task counts (patrol, event, rescue) in one response, with Lombok-generated accessors
 * and toString.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

/**
 * @Description 巡查、事件、救援任务数
 */
@Data
@ToString
public class PushTaskVO {

    /**
     * These are Integer rather than int, so a count that is never set is null, not 0.
     */
    @ApiModelProperty(value = "巡查任务数")
    private Integer  xcNum;

    @ApiModelProperty(value = "事件任务数")
    private Integer sjNum;

    @ApiModelProperty(value = "救援任务数")
    private Integer  jyNum;
}
