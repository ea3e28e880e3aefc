/*
 * Maps one row of the biz_inspection_task table to a MyBatis-Plus entity, with Lombok generating
 * its accessors, equals, hashCode and toString. Columns are bound by explicit names through
 * TableId and TableField. Fields marked exist = false carry joined or computed data for the API
 * and are never read from or written to this table.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 巡检任务表:由计划生成的具体巡检任务
 * </p>
 *
 */
@ApiModel(value = "BizInspectionTask对象", description = "巡检任务表:由计划生成的具体巡检任务")
@TableName("biz_inspection_task")
@Data
public class BizInspectionTask extends BizDelModel<BizInspectionTask> {

    /**
     * Fixed so serialization checks this value rather than one computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when this field is null, so callers
     * need not set it.
     */
    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("计划Id")
    @TableField("PLAN_ID_")
    private String planId;

    @ApiModelProperty("任务单据号")
    @TableField("TASK_NO_")
    private String taskNo;

    /**
     * Stored as a plain date with no time part; the plan's start and end times below are full
     * LocalDateTime values but are not persisted here.
     */
    @ApiModelProperty("巡检任务日期")
    @TableField("TASK_DATE_")
    private LocalDate taskDate;

    @ApiModelProperty("巡检预结束日期")
    @TableField("TASK_END_DATE_")
    private LocalDate taskEndDate;

    @ApiModelProperty("巡检类型，使用数据字典，1：日常，2：专项")
    @TableField("PLAN_TYPE_")
    private String planType;

    @ApiModelProperty("班次，使用数据字典，1：白班，2：夜班")
    @TableField("WORKCLASS_")
    private String workclass;

    @ApiModelProperty("巡查类型 使用数据字典，1：往返，2：单程")
    @TableField("INSPECT_TYPE_")
    private String inspectType;

    @ApiModelProperty("所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty("所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty("所属路段编码，")
    @TableField("ROAD_CODE_")
    private String roadCode;

    @ApiModelProperty("开始的巡查站ID")
    @TableField("START_PATROL_ID_")
    private String startPatrolId;

    @ApiModelProperty("开始的巡查站NAME")
    @TableField("START_PATROL_NAME_")
    private String startPatrolName;

    @ApiModelProperty("结束的巡查站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;

    @ApiModelProperty("结束的巡查站NAME")
    @TableField("END_PATROL_NAME_")
    private String endPatrolName;

    @ApiModelProperty("巡查队ID（组织机构的ID）")
    @TableField("TEAM_ID_")
    private String teamId;

    @ApiModelProperty("巡查队名称")
    @TableField("TEAM_NAME_")
    private String teamName;

    @ApiModelProperty("接单人员id")
    @TableField("ACCEPT_USER_ID_")
    private String acceptUserId;

    /**
     * Boxed Integer, so it is null until a status code is assigned rather than defaulting to 0
     * (registered).
     */
    @ApiModelProperty("任务状态，【字典】 0：已登记，1：已委派，2：已接单，3：巡查中 4:已完成 5:中止")
    @TableField("TASK_STATUS_")
    private Integer taskStatus;

    @ApiModelProperty("逾期，超时记录，0-正常，1-逾期，超时")
    @TableField("overdue_log_")
    private Integer overdueLog;

    /**
     * From here down, every field is left out of the SQL MyBatis-Plus builds for this table and
     * stays null unless other code fills it.
     */
    @ApiModelProperty("计划内容")
    @TableField(exist = false)
    private String planContent;

    @ApiModelProperty("结果id")
    @TableField(exist = false)
    private String resultId;

    @ApiModelProperty("巡查结果")
    @TableField(exist = false)
    private BizInspectionResult result;

    @ApiModelProperty("计划开始时间")
    @TableField(exist = false)
    private LocalDateTime planStartTime;

    @ApiModelProperty("计划结束时间")
    @TableField(exist = false)
    private LocalDateTime planEndTime;

    @ApiModelProperty("巡检人员姓名，多个以，分割")
    @TableField(exist = false)
    private String inspectUsersName;

    /**
     * A primitive, so it reads as false when never set; Lombok exposes it as isUploadImage even
     * without the private modifier.
     */
    @ApiModelProperty("允许本地上传图片")
    @TableField(exist = false)
    boolean uploadImage;

    @ApiModelProperty("是否允许不在固定点打卡")
    @TableField(exist = false)
    boolean tempClock;

    /**
     * Null, not empty, until populated, so callers must check before iterating.
     */
    @ApiModelProperty("巡检结果明细")
    @TableField(exist = false)
    private List<BizInspectionResultDetail> resultDetails;
}
