/*
 * Counts patrol and rescue stations, staff and vehicles, with both a total and a current figure
 * for each kind of staff and vehicle; Lombok generates the accessors.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 巡查与救援驻点、人员、车辆统计
 **/
@Data
public class PatrolInfoVO {
    @ApiModelProperty(value = "巡查驻点")
    private Integer patrolPoint = 0;
    @ApiModelProperty(value = "巡查人员")
    private Integer patrolUser = 0;
    @ApiModelProperty(value = "当前巡查人员")
    private Integer nowPatrolUser = 0;
    @ApiModelProperty(value = "巡查车辆")
    private Integer patrolCar = 0;
    @ApiModelProperty(value = "当前巡查车辆")
    private Integer nowPatrolCar = 0;
    @ApiModelProperty(value = "救援驻点")
    private Integer rescuePoint = 0;
    @ApiModelProperty(value = "救援人员")
    private Integer rescueUser = 0;
    @ApiModelProperty(value = "当前救援人员")
    private Integer nowRescueUser = 0;
    @ApiModelProperty(value = "救援车辆")
    private Integer rescueCar = 0;
    @ApiModelProperty(value = "当前救援车辆")
    private Integer nowRescueCar = 0;
}
