/*
 * Maps one row of the BIZ_INSPECTION_VIDEO_CONF table to a video inspection task configuration
 * through MyBatis-Plus annotations, with Lombok generating the getters, setters, toString, equals
 * and hashCode. The key column ID_ uses the ASSIGN_ID strategy, so MyBatis-Plus fills a generated
 * id on insert when the field is still null. A new instance starts with version -1 and tenant id
 * "-1" unless a caller overwrites them before saving. The coded integer columns (inspection type,
 * plan type, publish status, config type) hold the dictionary values listed in their own field
 * comments, and planInterval holds the expression whose meaning depends on planType. The
 * taskConfVideo list and taskStatus are marked exist = false, so MyBatis-Plus never reads or
 * writes them as columns; they carry data only when code sets them on the object.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDateTime;
import java.util.List;

/**
 @Description: 视频巡检任务表
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("BIZ_INSPECTION_VIDEO_CONF")
@ApiModel(value = "BizInspectionVideoConf对象", description = "视频巡检任务表")
public class BizInspectionVideoConf extends BizDelModel<BizInspectionVideoConf> {

    /**
     * The serialization version is fixed, so Java deserialization accepts data written by an
     * earlier build of this class as long as field changes stay compatible; changing the value
     * makes such stored or transmitted data fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键_ID
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 配置名称
     */
    @ApiModelProperty(value = "配置名称")
    @TableField("CONF_NAME_")
    private String confName;

    /**
     * 配置编码
     */
    @ApiModelProperty(value = "配置编码")
    @TableField("CONF_CODE_")
    private String confCode;
    /**
     * 巡检类型，【字典】，1：日常，2：专项
     */
    @ApiModelProperty(value = "巡检类型，【字典】，1：日常，2：专项")
    @TableField("TYPE_")
    private Integer type;
    /**
     * 所属路段ID
     */
    @ApiModelProperty(value = "所属路段ID")
    @TableField("ROAD_ID_")
    private String roadId;
    /**
     * 所属路段名称
     */
    @ApiModelProperty(value = "所属路段名称")
    @TableField("ROAD_NAME_")
    private String roadName;
    /**
     * 巡检人员
     */
    @ApiModelProperty(value = "巡检人员")
    @TableField("USER_IDS_")
    private String userIds;
    /**
     * 巡检人员名单
     */
    @ApiModelProperty(value = "巡检人员名单")
    @TableField("USER_NAMES_")
    private String userNames;
    /**
     * 计划类型（1:启动一次 ，2:固定频率执行，3:每天时间点执行，4:每周时间点执行， 5:每月执行，6:cron表达式）
     */
    @ApiModelProperty(value = "计划类型（ 1:启动一次 ，2:固定频率执行，3:每天时间点执行 ，4:每周时间点执行 ， 5:每月执行 ，6:cron表达式）")
    @TableField("PLAN_TYPE_")
    private Integer planType;
    /**
     * 计划执行的表达式
     */
    @ApiModelProperty(value = "计划执行的表达式")
    @TableField("PLAN_INTERVAL_")
    private String planInterval;
    /**
     * 是否发布【字典】（0：否，1：是）
     */
    @ApiModelProperty(value = "是否发布【字典】（0：否，1：是）")
    @TableField("PUSH_STATUS_")
    private Integer pushStatus;

    /**
     * 配置类型：1：定时任务，2：非定时任务
     */
    @ApiModelProperty(value = "配置类型：1：定时任务，2：非定时任务")
    @TableField("CONF_TYPE_")
    private Integer confType;
    /**
     * 任务开始时间
     */
    @ApiModelProperty(value = "任务开始时间")
    @TableField("TASK_START_TIME_")
    private LocalDateTime taskStartTime;
    /**
     * 任务结束时间
     */
    @ApiModelProperty(value = "任务结束时间")
    @TableField("TASK_END_TIME_")
    private LocalDateTime taskEndTime;
    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version = -1L;
    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId = "-1";

    /**
     * 巡检配置视频点关联信息
     */
    @Getter
    @Setter
    @ApiModelProperty(value = "巡检配置视频点关联信息")
    @TableField(exist = false)
    private List<BizTaskConfVideo> taskConfVideo;

    /**
     * 任务运行状态( NONE：停止, NORMAL：运行,PAUSED：暂停)
     */
    @ApiModelProperty(value = "任务运行状态( NONE：停止, NORMAL：运行,PAUSED：暂停)")
    @TableField(exist = false)
    private String taskStatus;
}
