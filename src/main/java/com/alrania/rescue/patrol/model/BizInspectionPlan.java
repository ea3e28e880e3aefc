/*
 * Holds one row of the biz_inspection_plan table, the plan from which inspection tasks are
 * generated, and carries it between the database and the API. MyBatis-Plus maps each field with a
 * TableField column name to that column, and the id is assigned by MyBatis-Plus under the
 * ASSIGN_ID strategy when it is unset on insert. Lombok's Data generates the accessors, equals,
 * hashCode and toString. The NotNull checks on road, start station, end station and team only run
 * where the object is passed through bean validation. The task status and the two detail lists are
 * marked as not existing in the table, so plain table queries leave them null and the calling code
 * must fill or save them itself.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.patrol.vo.PlanPatrolVO;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDate;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <pre>
 * 描述：巡检计划表：用于生成巡检任务的表 实体对象
 * </pre>
 */
@Data
@ApiModel(value = "BizInspectionPlan对象", description = "巡检计划表：用于生成巡检任务的表")
@TableName("biz_inspection_plan")
public class BizInspectionPlan extends BizDelModel<BizInspectionPlan> {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 计划单据号
     */
    @ApiModelProperty(value = "计划单据号")
    @TableField(value = "PLAN_NO_")
    private String planNo;
    /**
     * 巡检类型，使用数据字典，1：日常，2：专项，2：其它
     */
    @ApiModelProperty("巡检类型，使用数据字典，1：日常，2：专项，2：其它")
    @TableField(value = "PLAN_TYPE_")
    private String planType;
    /**
     * 班次，使用数据字典，1：白班，2：夜班
     */
    @ApiModelProperty("班次，使用数据字典，1：白班，2：夜班")
    @TableField(value = "WORKCLASS_")
    private String workclass;
    /**
     * 巡查类型
     * 使用数据字典，1：往返，2：单程
     */
    @ApiModelProperty("巡查类型 使用数据字典，1：往返，2：单程")
    @TableField(value = "INSPECT_TYPE_")
    private String inspectType;
    /**
     * 所属路段(关联路段表ID)
     */
    @NotNull(message = "所属路段不能为空")
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField(value = "ROAD_ID_")
    private String roadId;
    /**
     * 所属路段NAME
     */
    @ApiModelProperty(value = "所属路段NAME")
    @TableField(value = "ROAD_NAME_")
    private String roadName;
    /**
     * 所属路段编码
     */
    @ApiModelProperty(value = "所属路段编码")
    @TableField(value = "ROAD_CODE_")
    private String roadCode;
    /**
     * 是否发布【字典】（0：否，1：是）
     */
    @ApiModelProperty(value = "是否发布【字典】（0：否，1：是）")
    @TableField(value = "push_status_")
    private String pushStatus;
    /**
     * 培训任务定时任务执行类【字典】
     */
    @ApiModelProperty(value = "培训任务定时任务执行类【字典】")
    @TableField(value = "plan_class_")
    private String planClass;
    /**
     * 开始的巡查站ID
     */
    @NotNull(message = "开始的巡查站不能为空")
    @ApiModelProperty(value = "开始的巡查站ID")
    @TableField(value = "START_PATROL_ID_")
    private String startPatrolId;
    /**
     * 开始的巡查站NAME
     */
    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField(value = "START_PATROL_NAME_")
    private String startPatrolName;
    /**
     * 结束的巡查站ID
     */
    @NotNull(message = "结束的巡查站不能为空")
    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField(value = "END_PATROL_ID_")
    private String endPatrolId;
    /**
     * 结束的巡查站NAME
     */
    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField(value = "END_PATROL_NAME_")
    private String endPatrolName;
    /**
     * 计划执行的表达式
     */
    @ApiModelProperty(value = "计划执行的表达式")
    @TableField(value = "plan_interval_")
    private String planInterval;
    /**
     * 巡查队ID（组织机构的ID）
     */
    @NotNull(message = "巡查队不能为空")
    @ApiModelProperty(value = "巡查队ID（组织机构的ID）")
    @TableField(value = "TEAM_ID_")
    private String teamId;
    /**
     * 巡查队名称
     */
    @ApiModelProperty(value = "巡查队名称")
    @TableField(value = "TEAM_NAME_")
    private String teamName;
    /**
     * 任务预计完成天数
     */
    @ApiModelProperty(value = "任务预计完成天数")
    @TableField(value = "PLAN_DAYS_")
    private Integer planDays;
    /**
     * 任务频率，【字典】1.天，2.周，3：旬，4：月，5：季，6：年
     */
    @ApiModelProperty(value = "任务频率，【字典】1.天，2.周，3：旬，4：月，5：季，6：年")
    @TableField(value = "FREQUENCY_")
    private String frequency;
    /**
     * 计划开始日期
     */
    @ApiModelProperty(value = "计划开始日期")
    @TableField(value = "PLAN_START_DATE_")
    private LocalDate planStartDate;
    /**
     * 计划结束日期
     */
    @ApiModelProperty(value = "计划结束日期")
    @TableField(value = "PLAN_END_DATE_")
    private LocalDate planEndDate;

    /**
     * 任务运行状态( NONE：停止, NORMAL：运行,PAUSED：暂停)
     */
    @ApiModelProperty(value = "任务运行状态( NONE：停止, NORMAL：运行,PAUSED：暂停)")
    @TableField(exist = false)
    private String taskStatus;

    /**
     * The plan's detail rows are excluded from the table mapping, so inserting or updating a plan
     * never writes them and selecting a plan never reads them. They must be loaded or saved
     * through their own entity, and the list stays null until some code sets it.
     */
    @ApiModelProperty(value = "巡检计划详情")
    @TableField(exist = false)
    private List<BizInspectionPlanDetails> planDetails;

    /**
     * The same detail data is given here as view objects for the response, also outside the table
     * mapping. A plan read straight from biz_inspection_plan has this list null, so callers should
     * check for null before iterating.
     */
    @ApiModelProperty(value = "巡检计划详情VO")
    @TableField(exist = false)
    private List<PlanPatrolVO> planPatrolDetails;

}
