/*
 * Maps one reported rescue record to a database table through MyBatis-Plus, with each field tied
 * to its column by @TableField and the key by @TableId. Lombok's @Data generates the accessors,
 * and equals/hashCode compare only the fields declared here, not anything inherited from
 * BaseModel. The Swagger annotations describe each field for generated API documentation. Several
 * fields start with defaults, so a freshly built instance is already marked not deleted, at
 * version 1 and with tenant -1 before it is inserted.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * <p>
 * BizRescueUpload对象
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="BizRescueUpload对象", description="上报救援信息")
public class BizRescueUpload extends BaseModel<BizRescueUpload> {

    /**
     * The fixed UID means Java serialization will not reject streams written before fields were
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key on insert when it is null, generating the value
     * itself rather than relying on a database sequence.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "事件上报部门ID")
    @TableField("UPLOAD_TEAM_ID_")
    private String uploadTeamId;

    /**
     * Kept alongside the plain team ID, so both must be set together when the reporting team
     * changes.
     */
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

    @ApiModelProperty(value = "报案电话")
    @TableField("RESCUE_TEL_")
    private String rescueTel;

    @ApiModelProperty(value = "报案时间")
    @TableField("RESCUE_TIME_")
    private LocalDateTime rescueTime;

    @ApiModelProperty(value = "救援类型【字典】1：事故，2：故障")
    @TableField("RESCUE_TYPE_")
    private Integer rescueType;

    /**
     * Several dictionary choices share this one String column; how they are joined is not defined
     * by this class.
     */
    @ApiModelProperty(value = "现场情况【字典】（夜间，危险品，隧道内作业，交通事故）多选")
    @TableField("SCENE_INFO_")
    private String sceneInfo;

    @ApiModelProperty(value = "报案来源 【字典】")
    @TableField("RESCUE_SRC_")
    private Integer rescueSrc;

    @ApiModelProperty(value = "事件ID（来源是事件的时候）")
    @TableField("EVENT_ID_")
    private String eventId;

    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty(value = "所属路段编码，")
    @TableField("ROAD_CODE_")
    private String roadCode;

    @ApiModelProperty(value = "方向（上，下）")
    @TableField("DIRECTION_")
    private String direction;

    @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField("PEG_VAL_")
    private String pegVal;

    /**
     * Coordinates are held as text, so nothing here checks that they parse as numbers or fall in a
     * valid range.
     */
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private String lng;

    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private String lat;

    @ApiModelProperty(value = "开始的巡查站ID")
    @TableField("START_PATROL_ID_")
    private String startPatrolId;

    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField("START_PATROL_NAME_")
    private String startPatrolName;

    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;

    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField("END_PATROL_NAME_")
    private String endPatrolName;

    /**
     * Multiple lane codes share one String column, like sceneInfo.
     */
    @ApiModelProperty(value = "占道情况，可多选（0：未占道，1：占用第一车道，2：占用第二车道，3：占用第三车道，4：占用第四车道）")
    @TableField("OCCUPY_")
    private String occupy;

    @ApiModelProperty(value = "事发天气")
    @TableField("WEATHER_")
    private String weather;

    @ApiModelProperty(value = "故障车牌")
    @TableField("CAR_CODE_")
    private String carCode;

    @ApiModelProperty(value = "故障车类（1：客车，2：货车）")
    @TableField("CAR_CALSS_")
    private Integer carCalss;

    @ApiModelProperty(value = "故障车型（1：一类车，2：二类车，3：三类车，4：四类车）")
    @TableField("CAR_TYPE_")
    private Integer carType;

    /**
     * A Double in kilograms; it may be null when no weight was entered.
     */
    @ApiModelProperty(value = "车货重量（KG）")
    @TableField("CAR_WEIGHT_")
    private Double carWeight;

    @ApiModelProperty(value = "车主姓名")
    @TableField("CAR_USER_")
    private String carUser;

    @ApiModelProperty(value = "车主电话")
    @TableField("CAR_USER_TEL_")
    private String carUserTel;

    @ApiModelProperty(value = "上报状态 (0:未上报，1:已上报,2:已接收)")
    @TableField("STATUS_")
    private Integer status;

    /**
     * The receive fields describe the receiving side of the status flow and are separate from the
     * upload fields above.
     */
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
     * A numeric timestamp, unlike the LocalDateTime fields, and its unit is not fixed by this
     * class.
     */
    @ApiModelProperty(value = "最后更新时间戳")
    @TableField("LAST_TIME_")
    private Long lastTime;

    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField("IS_DELE_")
    @TableLogic
    private String isDele = "0";

    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version = 1L;

    /**
     * New instances carry "-1" unless a tenant is assigned before insert.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId = "-1";

}
