/*
 * Carries one patrol task's ledger entry as plain strings: identifiers and numbers, date, weather,
 * road, mileage readings, vehicle plate, crew, recorder, and the result of each vehicle check.
 * Values are filled in by setters and read back through getters, and every field is labelled for
 * generated API documentation.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor for
 * every field; because the fields have no access modifier, code outside this package can only
 * reach them through those generated methods.
 */
@Data
public class BaseTaskLedgerVO{
    /**
     * 任务id
     */
    @ApiModelProperty("任务id")
    String id;
    /**
     * 队伍名称
     */
    @ApiModelProperty("队伍名称")
    String teamName;

    /**
     * 任务单号
     */
    @ApiModelProperty("任务单号")
    String taskNo;

    /**
     * 巡检单号
     */
    @ApiModelProperty("巡检单号")
    String inspectNo;

    /**
     * 巡查日期
     */
    @ApiModelProperty("巡查日期")
    String taskDate;

    /**
     * 天气
     */
    @ApiModelProperty("天气")
    String weather;

    /**
     * 路段名称
     */
    @ApiModelProperty("路段名称")
    String roadName;

    /**
     * 总里程
     */
    @ApiModelProperty("总里程")
    String mileage;

    /**
     * 车牌号
     */
    @ApiModelProperty("车牌号")
    String carCode;

    /**
     * 巡查人员
     */
    @ApiModelProperty("巡查人员")
    String inspectUsersName;

    /**
     * 记录人
     */
    @ApiModelProperty("记录人")
    String createName;

    /**
     * 车辆外观
     */
    @ApiModelProperty("车辆外观")
    String carAppearance;

    /**
     * 机油/冷却水
     */
    @ApiModelProperty("机油/冷却水")
    String carEngine;

    /**
     * 标牌/锥标/灭火器
     */
    @ApiModelProperty("标牌/锥标/灭火器")
    String carFfe;

    /**
     * 灯光/警报器
     */
    @ApiModelProperty("灯光/警报器")
    String carLight;

    /**
     * 刹车/转向
     */
    @ApiModelProperty("刹车/转向")
    String carOp;

    /**
     * 开始里程数
     */
    @ApiModelProperty("开始里程数")
    String startMileage;

    /**
     * 总里程数
     */
    @ApiModelProperty("总里程数")
    String endMileage;
}
