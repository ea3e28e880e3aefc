/*
 * Per-road summary of dispatched people and vehicles, inspection mileage, and preset teams, people
 * and vehicles, with accessors generated by Lombok.
 */
package com.alrania.rescue.monitor.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CallBaseVO {
	
    /**
     * roadId and roadName are package-private, unlike the other fields, but Lombok still generates
     * public accessors for them.
     */
    @ApiModelProperty(value="路段id")
	String roadId;
    @ApiModelProperty(value="路段名称")
	String roadName;
    @ApiModelProperty(value="出动人员情况")
	private String peopleSituation;
    @ApiModelProperty(value="出动车辆情况")
	private String carSituation;
    @ApiModelProperty(value="巡检里程")
	private Double inspectMileage;
    @ApiModelProperty(value="预置队伍情况")
	private String presetsTeamSituation;
    @ApiModelProperty(value="预置人员情况")
	private String presetsPeopleSituation;
    @ApiModelProperty(value="预置车辆情况")
	private String presetsCarSituation;

}
