/*
 * Holds event and rescue task counts plus a list of current events for a response. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件与救援任务次数统计
 **/
@Data
public class TaskCountVO
{
    /**
     * Every counter starts at zero, so a new instance reports 0 rather than null until a setter
     * runs.
     */
    @ApiModelProperty(value = "突发事件次数")
    private Integer  eventTaskFrequency = 0;

    @ApiModelProperty(value = "救援任务次数")
    private Integer rescueTaskFrequency = 0;

    @ApiModelProperty(value = "事件-未处置次数")
    private Integer eventNotDisposal = 0;

    @ApiModelProperty(value = "事件-处置中次数")
    private Integer eventDisposal=0;

    @ApiModelProperty(value = "事件-已完成次数")
    private Integer eventComplete=0;

    @ApiModelProperty(value = "救援完成次数")
    private Integer rescueComplete=0;

    @ApiModelProperty(value = "救援反空次数")
    private Integer rescueEmpty=0;

    @ApiModelProperty(value = "救援中止次数")
    private Integer rescueAbort=0;

    /**
     * Starts as an empty mutable list, so entries can be added without a null check.
     */
    @ApiModelProperty(value = "实时事件列表")
    private List<TaskListVO> eventTaskList = new ArrayList<>();


}
