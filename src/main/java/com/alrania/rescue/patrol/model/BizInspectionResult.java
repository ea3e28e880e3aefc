/*
 * Maps one row of the biz_inspection_result table through MyBatis-Plus, recording how one
 * inspection task went: route, team, timing, crew, vehicle checks and tallies. Lombok @Data
 * generates the getters and setters. Fields marked @TableField(exist = false) stay out of the SQL
 * mapping, so they can carry values from elsewhere, such as plan and task numbers, team name and
 * result details. The @Excel annotations pick which fields reach a spreadsheet and at which column
 * letter, so the export order follows the letters A to N rather than field order.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * BizInspectionResult对象
 * </p>
 */
@ApiModel(value = "BizInspectionResult对象", description = "巡检任务结果表")
@TableName("biz_inspection_result")
@Data
public class BizInspectionResult extends BizDelModel<BizInspectionResult> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key on insert when it is null, so callers need not
     * set it.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "计划Id")
    @TableField("PLAN_ID_")
    @NotNull(message = "请选择巡检计划")
    private String planId;

    /**
     * The same validation rule applies as for planId; neither ID is exported.
     */
    @ApiModelProperty(value = "任务ID")
    @TableField("TASK_ID_")
    @NotNull(message = "请选择巡检任务")
    private String taskId;

    /**
     * The stored code is exported as it is, in column C, after the plan and task numbers in A and
     * B.
     */
    @ApiModelProperty(value = "巡检类型，使用数据字典，1：日常，2：专项，2：其它")
    @TableField("TYPE_")
    @Excel(name = "巡检类型",column = "C")
    private String type;

    @ApiModelProperty(value = "班次，使用数据字典，1：白班，2：夜班")
    @TableField("WORKCLASS_")
    @Excel(name = "班次",column = "D")
    private String workclass;

    @ApiModelProperty(value = "巡查类型 使用数据字典，1：往返，2：单程")
    @TableField("INSPECT_TYPE_")
    @Excel(name = "巡查类型",column = "E")
    private String inspectType;

    /**
     * Only the road name and code are exported; this ID stays out of the sheet, as do the station
     * and team IDs below.
     */
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;


    @ApiModelProperty(value = "所属路段NAME")
    @TableField("ROAD_NAME_")
    @Excel(name = "所属路段",column = "F")
    private String roadName;

    @ApiModelProperty(value = "所属路段编码，")
    @TableField("ROAD_CODE_")
    @Excel(name = "所属路段编码",column = "G")
    private String roadCode;

    @ApiModelProperty(value = "开始的巡查站ID")
    @TableField("START_PATROL_ID_")
    private String startPatrolId;

    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField("START_PATROL_NAME_")
    @Excel(name = "开始的巡查站",column = "H")
    private String startPatrolName;

    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;

    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField("END_PATROL_NAME_")
    @Excel(name = "结束的巡查站",column = "I")
    private String endPatrolName;

    @ApiModelProperty(value = "巡查队ID（组织机构的ID）")
    @TableField("TEAM_ID_")
    private String teamId;


    /**
     * The start and end times fill columns J and K, while timeSpent is kept as its own column
     * rather than computed here.
     */
    @ApiModelProperty(value = "巡查开始时间")
    @TableField("START_TIME_")
    @Excel(name = "巡查开始时间",column = "J")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "巡查结束时间")
    @TableField("END_TIME_")
    @Excel(name = "巡查结束时间",column = "K")
    private LocalDateTime endTime;

    /**
     * Several people fit in this one string, per its description; only the matching names field is
     * exported, in column L.
     */
    @ApiModelProperty(value = "巡检人员ID，多个以，分割")
    @TableField("INSPECT_USERS_ID_")
    private String inspectUsersId;

    @ApiModelProperty(value = "巡检人员姓名，多个以，分割")
    @TableField("INSPECT_USERS_NAME_")
    @Excel(name = "巡检人员姓名",column = "L")
    private String inspectUsersName;

    @ApiModelProperty(value = "巡检天气情况")
    @TableField("WEATHER_")
    @Excel(name = "巡检天气情况",column = "M")
    private String weather;

    @ApiModelProperty(value = "巡检车辆")
    @TableField("CAR_CODE_")
    @Excel(name = "巡检车辆",column = "N")
    private String carCode;

    /**
     * This and the next four vehicle checks hold string codes, 0 for abnormal and 1 for normal,
     * and none of them is exported.
     */
    @ApiModelProperty(value = "巡检车辆外观 0.异常 1.正常")
    @TableField("CAR_APPEARANCE_")
    private String carAppearance;

    @ApiModelProperty(value = "巡检车辆引擎是否正常 0.异常 1.正常")
    @TableField("CAR_ENGINE_")
    private String carEngine;

    @ApiModelProperty(value = "巡检车辆消防设备是否正常 0.异常 1.正常")
    @TableField("CAR_FFE_")
    private String carFfe;

    @ApiModelProperty(value = "巡检车辆灯光设备是否正常 0.异常 1.正常")
    @TableField("CAR_LIGHT_")
    private String carLight;

    @ApiModelProperty(value = "巡检车辆操作仪器是否正常 0.异常 1.正常")
    @TableField("CAR_OP_")
    private String carOp;

    /**
     * The duration is counted in seconds as a Long, so one hour is stored as 3600.
     */
    @ApiModelProperty(value = "用时，单位 秒（s）")
    @TableField("time_spent_")
    private Long timeSpent;

    @ApiModelProperty(value = "巡检里程（公里）")
    @TableField("mileage_")
    private BigDecimal mileage;

    /**
     * This and outlierPoint are boxed Integers, so an unset count stays null rather than 0.
     */
    @ApiModelProperty(value = "上报点（个）")
    @TableField("reporting_point_")
    private Integer reportingPoint;

    @ApiModelProperty(value = "异常点（个）")
    @TableField("outlier_point_")
    private Integer outlierPoint;

    /**
     * It is persisted, unlike every field below it, and it is not exported.
     */
    @ApiModelProperty(value = "环节开始时间(后端计算用，前端不管)")
    @TableField("link_start_time_")
    private LocalDateTime linkStartTime;

    /**
     * This and endMileage are not table columns, so values set here are never saved by inserts or
     * updates of this entity.
     */
    @ApiModelProperty(value = "车辆开始里程")
    @TableField(exist = false)
    private BigDecimal startMileage;

    @ApiModelProperty(value = "车辆结束里程")
    @TableField(exist = false)
    private BigDecimal endMileage;

    /**
     * Detail rows are not written when this entity is inserted or updated, because this field has
     * no column.
     */
    @ApiModelProperty(value = "巡检结果明细")
    @TableField(exist = false)
    private List<BizInspectionResultDetail> resultDetails;

    /**
     * Though it is not a column, it is exported first, in column A, so it must be set before
     * export for the sheet to show it.
     */
    @ApiModelProperty(value = "计划编号")
    @TableField(exist = false)
    @Excel(name = "计划编号",column = "A")
    private String planNo;

    @ApiModelProperty(value = "任务编号")
    @TableField(exist = false)
    @Excel(name = "任务编号",column = "B")
    private String taskNo;

    /**
     * This is not a column and is not exported; it holds a value only when a caller sets it.
     */
    @ApiModelProperty(value = "巡查队名称")
    @TableField(exist = false)
    private String teamName;

    @ApiModelProperty(value = "计划开始时间")
    @TableField(exist = false)
    private LocalDateTime planStartTime;

    @ApiModelProperty(value = "计划结束时间")
    @TableField(exist = false)
    private LocalDateTime planEndTime;

    /**
     * Like teamName, this status has no column and no export column.
     */
    @ApiModelProperty(value = "巡检状态")
    @TableField(exist = false)
    private String inspectStatus;

}
