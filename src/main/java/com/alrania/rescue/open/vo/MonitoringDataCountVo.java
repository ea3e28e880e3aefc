/*
 * Holds the monitoring totals (emergency event count with its per-type breakdown, graded event
 * count, rescue task count and patrol mileage) as a value with getters, setters, equality and a
 * builder. Outside its package it can only be made through the builder, which hands every field to
 * the package-private constructor.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @description: 监控数据统计
 **/
@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
public class MonitoringDataCountVo {
    @ApiModelProperty(value = "突发事件次数")
    private Integer eventTaskFrequency=0;

    @ApiModelProperty(value = "突发事件次数明细")
    private List<EventTypeVO> eventTypeList;

    @ApiModelProperty(value = "突发事件有等级次数")
    private Integer eventGradeFrequency = 0;

    @ApiModelProperty(value = "救援任务次数")
    private Integer rescueTaskFrequency=0;

    @ApiModelProperty(value = "巡检里程数")
    private double inspectMileage=0.00;

    /**
     * Receives every field from the builder, so the zero initializers above are overwritten: an
     * Integer left unset on the builder arrives as null, and inspectMileage as 0.0.
     */
    MonitoringDataCountVo(Integer eventTaskFrequency, List<EventTypeVO> eventTypeList, Integer eventGradeFrequency, Integer rescueTaskFrequency, double inspectMileage) {
        this.eventTaskFrequency = eventTaskFrequency;
        this.eventTypeList = eventTypeList;
        this.eventGradeFrequency = eventGradeFrequency;
        this.rescueTaskFrequency = rescueTaskFrequency;
        this.inspectMileage = inspectMileage;
    }
}
