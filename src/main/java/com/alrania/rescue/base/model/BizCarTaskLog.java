/*
 * Entity for a car's log within a task: the plate, start and end mileage, a used flag, a five-item
 * inspection checklist, and the creator's organisation, company, name and time. No @TableName is
 * given, so MyBatis-Plus derives the table name from the class name. Deletion is logical through
 * isDele, whose update strategy skips null or empty values. The six creator columns are filled on
 * insert and skipped in updates when null. The two company columns are left out of default
 * selects, so they come back null on ordinary reads.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * 车辆日志记录
 *
 */
@ApiModel(value = "BizCarTaskLog对象", description = "车辆日志记录")
@Data
public class BizCarTaskLog extends BaseModel<BizCarTaskLog> {

    private static final long serialVersionUID = 1L;

    /**
     * With no IdType given, how this id is generated follows the global MyBatis-Plus id setting.
     */
    @ApiModelProperty(value = "主键id")
    @TableId("ID_")
    private String id;

    @ApiModelProperty(value = "任务id")
    @TableField("TASK_ID_")
    private String taskId;

    @ApiModelProperty(value = "车牌")
    @TableField("CAR_CODE_")
    private String carCode;

    /**
     * BigDecimal keeps odometer readings exact, so a value such as 12345.6 is stored and compared
     * without binary rounding.
     */
    @ApiModelProperty(value = "开始里程")
    @TableField("START_MILEAGE_")
    private BigDecimal startMileage;

    @ApiModelProperty(value = "结束里程")
    @TableField("END_MILEAGE_")
    private BigDecimal endMileage;

    /**
     * Kept as an Integer, unlike the inspection flags, so callers compare it as a number rather
     * than as the text "1".
     */
    @ApiModelProperty(value = "是否使用 0.未使用 1.已使用")
    @TableField("IS_USE_")
    private Integer isUse;

    @ApiModelProperty(value = "备注")
    @TableField("REMARK_")
    private String remark;

    @ApiModelProperty(value = "任务类型(i:巡查救援 e:事件 r:救援)")
    @TableField("TASK_TYPE_")
    private String taskType;

    /**
     * Each of the five inspection results is a String holding "0" or "1", so checks must compare
     * text such as "1"; an Integer 1 would never be equal to it.
     */
    @ApiModelProperty(value = "巡检车辆外观 0.否 1.是")
    @TableField("CAR_APPEARANCE_")
    private String carAppearance;

    @ApiModelProperty(value = "巡检车辆引擎是否正常 0.否 1.是")
    @TableField("CAR_ENGINE_")
    private String carEngine;

    @ApiModelProperty(value = "巡检车辆消防设备是否正常 0.否 1.是")
    @TableField("CAR_FFE_")
    private String carFfe;

    @ApiModelProperty(value = "巡检车辆灯光设备是否正常 0.否 1.是")
    @TableField("CAR_LIGHT_")
    private String carLight;

    @ApiModelProperty(value = "巡检车辆操作仪器是否正常 0.否 1.是")
    @TableField("CAR_OP_")
    private String carOp;

    /**
     * 是否已删
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField(value = "IS_DELE_", updateStrategy = FieldStrategy.NOT_EMPTY)
    @TableLogic
    private String isDele = "0";

    /**
     * 创建人组织名称
     */
    @ApiModelProperty(value = "创建人组织名称")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_ORG_NAME_", fill = FieldFill.INSERT, select = true)
    private String createOrgName;

    /**
     * 创建人组织id
     */
    @ApiModelProperty(value = "创建人组织Id")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_ORG_ID_", fill = FieldFill.INSERT, select = true)
    private String createOrgId;

    /**
     * 创建人单位ID
     */
    @ApiModelProperty(value = "创建人单位ID")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_COMPANY_ID_", fill = FieldFill.INSERT, select = false)
    private String createCompanyId;

    /**
     * 创建人单位名称
     */
    @ApiModelProperty(value = "创建人单位名称")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_COMPANY_NAME_", fill = FieldFill.INSERT, select = false)
    private String createCompanyName;

    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_NAME_", fill = FieldFill.INSERT, select = true)
    private String createName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(updateStrategy = FieldStrategy.NOT_NULL, value = "CREATE_TIME_", fill = FieldFill.INSERT, select = true)
    private LocalDateTime createTime;
}
