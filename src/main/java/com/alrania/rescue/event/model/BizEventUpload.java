/*
 * Maps one reported road incident to the biz_event_upload table through MyBatis-Plus annotations,
 * with Swagger metadata describing each property for API documentation. Lombok generates the
 * accessors, so the class holds no behaviour of its own: values flow in through setters or request
 * binding and out through MyBatis-Plus statements. The fields fall into groups: reporter, time and
 * phone, road location and stations, casualty and damage counts, and receiver details. The group
 * written when the report is received relates to the status codes.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 事件上报表
 * </p>
 *
 */
@ApiModel(value = "BizEventUpload对象", description = "事件上报")
@TableName("biz_event_upload")
@Data
@EqualsAndHashCode(callSuper = false)
public class BizEventUpload extends BaseModel<BizEventUpload> {

    /**
     * Fixed at 1, so serialized instances stay readable only while the field layout remains
     * compatible.
     */
    private static final long serialVersionUID=1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the key on insert when this field is null, so callers
     * normally leave it unset.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "事件上报部门ID")
    @TableField("UPLOAD_TEAM_ID_")
    private String uploadTeamId;

    @ApiModelProperty(value = "事件上报部门FULLID")
    @TableField("UPLOAD_TEAM_FULL_ID_")
    private String uploadTeamFullId;

    @ApiModelProperty(value = "事件上报部门名称")
    @TableField("UPLOAD_TEAM_NAME_")
    private String uploadTeamName;

    @ApiModelProperty(value = "事件上报人员ID")
    @TableField("UPLOAD_USER_ID_")
    private String uploadUserId;

    @ApiModelProperty(value = "事件上报人员姓名")
    @TableField("UPLOAD_USER_NAME_")
    private String uploadUserName;

    @ApiModelProperty(value = "事件上报时间")
    @TableField("UPLOAD_TIME_")
    private LocalDateTime uploadTime;

    @ApiModelProperty(value = "事件发生时间")
    @TableField("EVENT_TIME_")
    private LocalDateTime eventTime;

    /**
     * This constraint is checked only where bean validation is triggered, for example on a
     * validated request body. An empty string passes it, since only null is rejected.
     */
    @ApiModelProperty(value = "事件报案电话")
    @NotNull(message = "报案电话不能为空")
    @TableField("EVENT_TEL_")
    private String eventTel;

    @ApiModelProperty(value = "事件类型【字典】")
    @TableField("EVENT_TYPE_")
    private String eventType;

    @ApiModelProperty(value = "事件来源【字典】")
    @TableField("EVENT_SRC_")
    private String eventSrc;

    /**
     * Meaningful only when eventSrc marks the event as coming from inspection patrols; for other
     * sources it can stay null.
     */
    @ApiModelProperty(value = "巡查ID  （来源是巡检巡查的时候）")
    @TableField("INSPECT_ID_")
    private String inspectId;

    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty(value = "所属路段编码，")
    @TableField("ROAD_CODE_")
    private String roadCode;

    @ApiModelProperty(value = "方向")
    @TableField("DIRECTION_")
    private String direction;

    /**
     * Start and end stake values are stored as full text values rather than numbers, so range
     * comparisons on them are string comparisons unless parsed elsewhere.
     */
    @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField("PEG_S_VAL_")
    private String pegSVal;

    @ApiModelProperty(value = "事件结束点位桩号全值")
    @TableField("PEG_E_VAL_")
    private String pegEVal;

    /**
     * Coordinates are kept as strings, so any numeric check or conversion has to happen outside
     * this entity.
     */
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private String lng;

    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private String lat;

    @ApiModelProperty(value = "开始的站ID")
    @TableField("START_PATROL_ID_")
    private String startPatrolId;

    @ApiModelProperty(value = "开始的站NAME")
    @TableField("START_PATROL_NAME_")
    private String startPatrolName;

    @ApiModelProperty(value = "结束的站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;

    @ApiModelProperty(value = "结束的站NAME")
    @TableField("END_PATROL_NAME_")
    private String endPatrolName;

    /**
     * Expected range is 1 to 4 per the description, but nothing here enforces it.
     */
    @ApiModelProperty(value = "事件等级（1：1级，2：2级，3：3级，4：4级）")
    @TableField("EVENT_LEVEL_")
    private Integer eventLevel;

    @ApiModelProperty(value = "滞留人员数量")
    @TableField("HOLDUP_USER_NUM_")
    private Integer holdupUserNum;

    @ApiModelProperty(value = "受伤人员数量")
    @TableField("HURT_USER_NUM_")
    private Integer hurtUserNum;

    @ApiModelProperty(value = "死亡人员数量")
    @TableField("DEAD_USER_NUM_")
    private Integer deadUserNum;

    @ApiModelProperty(value = "损坏车辆数量")
    @TableField("BROKEN_CAR_NUM_")
    private Integer brokenCarNum;

    @ApiModelProperty(value = "滞留车辆数量")
    @TableField("HOLDUP_CAR_NUM_")
    private Integer holdupCarNum;

    @ApiModelProperty(value = "拥堵里程")
    @TableField("BLOCK_LENGTH_")
    private Double blockLength;

    @ApiModelProperty(value = "路产损失")
    @TableField("LOSS_")
    private Double loss;

    @ApiModelProperty(value = "肇事方")
    @TableField("CAUSE_")
    private String cause;

    @ApiModelProperty(value = "肇事车辆")
    @TableField("CAUSE_CAR_")
    private String causeCar;

    @ApiModelProperty(value = "所属执法支队及大队")
    @TableField("TRAFFIC_TEAM_")
    private String trafficTeam;

    @ApiModelProperty(value = "备注")
    @TableField("MEMO_")
    private String memo;

    /**
     * Codes 0 not reported, 1 reported, 2 received. The receiver fields that follow describe the
     * state reached at code 2.
     */
    @ApiModelProperty(value = "状态（0：未上报，1：已上报，2：已接收）")
    @TableField("STATUS_")
    private Integer status;

    @ApiModelProperty(value = "接收人员id")
    @TableField("RECEIVE_USER_ID_")
    private String receiveUserId;

    @ApiModelProperty(value = "接收人员姓名")
    @TableField("RECEIVE_USER_NAME_")
    private String receiveUserName;

    @ApiModelProperty(value = "接收人员部门ID")
    @TableField("RECEIVE_ORG_ID_")
    private String receiveOrgId;

    @ApiModelProperty(value = "接收人员部门名称")
    @TableField("RECEIVE_ORG_NAME_")
    private String receiveOrgName;

    @ApiModelProperty(value = "接收人员部门FULLID")
    @TableField("RECEIVE_ORG_FULL_ID_")
    private String receiveOrgFullId;

    @ApiModelProperty(value = "接收时间")
    @TableField("RECEIVE_TIME_")
    private LocalDateTime receiveTime;

    /**
     * Filled automatically on insert and update when a field-fill handler is registered. NOT_NULL
     * skips it in updates while null, and select=false leaves it out of default queries, so loaded
     * entities carry null here.
     */
    @ApiModelProperty(value = "最后更新时间戳")
    @TableField(value = "LAST_TIME_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL, select = false)
    private Long lastTime;

    /**
     * TableLogic turns deletes into updates of this flag and makes generated queries filter on it;
     * the initializer gives new objects "0", not deleted.
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField("IS_DELE_")
    @TableLogic
    private String isDele="0";

    /**
     * No optimistic-lock annotation is present, so MyBatis-Plus treats this as an ordinary column.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
