/*
 * Carries event statistics for one response: average handling durations for traffic accidents and
 * rescue missions, casualty and special-accident counts, and a per-type breakdown.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Data
public class EventCountVO {

    /**
     * Every field starts at zero or an empty list, so getters return zeros rather than null when
     * nothing is set.
     */
    @ApiModelProperty("交通事故平均处置时长")
    private BigDecimal trafficAccidentAge = BigDecimal.ZERO;
    @ApiModelProperty("救援任务平均处置时长")
    private BigDecimal rescueMissionAge = BigDecimal.ZERO;
    @ApiModelProperty("交通事故伤亡")
    private Integer trafficCasualty = 0;
    @ApiModelProperty("特殊交通事故")
    private Integer specialTrafficAccident = 0;
    @ApiModelProperty("事件类型统计")
    private List<EventTypeVO> eventTypes = new ArrayList<>();
}
