/*
 * Holds one row of incident statistics, keyed by area, road section and date, with a counter per
 * incident category for API output. Lombok's @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;

@Data
public class CountOtIncidentNumVO {

    @ApiModelProperty(value = "事故区域")
    String orgName;

    @ApiModelProperty(value = "事故路段")
    String roadName;

    @ApiModelProperty(value = "突发事故日期")
    LocalDate eventDate;


    /**
     * Every counter starts at zero rather than null, so a row with no matching incidents still
     * reports 0, and callers can add to a counter without a null check.
     */
    @ApiModelProperty(value = "事故等级（起）（重要事件）")
    Integer eventLevelNum=0;

    @ApiModelProperty(value = "突发事故总数（起）")
    Integer totalNum=0;

    @ApiModelProperty(value = "气象灾害（件）")
    Integer weatherHazardNum=0;

    @ApiModelProperty(value = "地质灾害事件（件）")
    Integer geoHazardNum=0;

    @ApiModelProperty(value = "事故灾难（件）")
    Integer eventNum=0;

    @ApiModelProperty(value = "群体事件（件）")
    Integer groupEventNum=0;

    @ApiModelProperty(value = "养护施工（件）")
    Integer repairNum=0;

    @ApiModelProperty(value = "突发大车流量（次）")
    Integer trafficNum=0;

    @ApiModelProperty(value = "故障车占道（次）")
    Integer otRoadNum=0;

    @ApiModelProperty(value = "其他事件（次）")
    Integer otherNum=0;

    @ApiModelProperty(value = "人伤事故（起）")
    Integer hurtNum=0;

    @ApiModelProperty(value = "受伤人数（名）")
    Integer hurtPeopleNum=0;

    @ApiModelProperty(value = "死亡人数（名")
    Integer deadPeopleNum=0;

}
