/*
 * Maps one row of the biz_event_info table to a MyBatis-Plus entity for a road incident: when it
 * happened and was reported, where it sits on a road section, casualty and damage counts, the
 * handling team, its status and its closing report. Lombok @Data generates the accessors, and
 * @EqualsAndHashCode(callSuper = false) leaves inherited BizDelModel fields out of equality.
 * Fields tagged @Excel fill spreadsheet columns A to D. Fields marked exist = false near the end
 * travel only in memory and API payloads, and MyBatis-Plus never maps them to a column.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 事件信息对象 biz_event_info
 *
 */
@ApiModel(value="BizEventInfo对象", description="事件信息")
@TableName("biz_event_info")
@Data
@EqualsAndHashCode(callSuper = false)
public class BizEventInfo extends BizDelModel<BizEventInfo> {

private static final long serialVersionUID = 1L;
/**
 * ASSIGN_ID makes MyBatis-Plus generate the key on insert when id is still null, so callers
 * creating an event normally leave it unset.
 */
@ApiModelProperty(value = "主键_ID")
@TableId(value = "ID_",type = IdType.ASSIGN_ID)
private String id;

/**
 * Spreadsheet column B. Column A is the status and C and D are the road name and start stake.
 */
@ApiModelProperty(value = "事件单据号")
@TableField(value="EVENT_NO_")
@Excel(name = "事件单据号",column = "B")
private String eventNo;

@ApiModelProperty(value = "事件报案电话")
@TableField(value="EVENT_TEL_")
private String eventTel;

@NotNull(message = "事件发生时间不能为空")
@ApiModelProperty(value = "事件发生时间")
@TableField(value="EVENT_TIME_")
private java.time.LocalDateTime eventTime;

/**
 * Holds a dictionary code rather than display text, so it must be translated before showing to
 * users. The same applies to the other fields marked 字典.
 */
@ApiModelProperty(value = "事件类型【字典】")
@TableField(value="EVENT_TYPE_")
private String eventType;

@ApiModelProperty(value = "路网事件类型【字典】")
@TableField(value="LW_EVENT_TYPE_")
private String lwEventType;

@ApiModelProperty(value = "事件来源【字典】")
@TableField(value="EVENT_SRC_")
private String eventSrc;

/**
 * Stores the road section's ID, while the name and code below are copied alongside it so a list
 * can show them without joining the road table.
 */
@ApiModelProperty(value = "所属路段(关联路段表ID)")
@TableField(value="ROAD_ID_")
private String roadId;

@ApiModelProperty(value = "所属路段NAME")
@TableField(value="ROAD_NAME_")
@Excel(name = "所属路段",column = "C")
private String roadName;

@ApiModelProperty(value = "所属路段编码，")
@TableField(value="ROAD_CODE_")
private String roadCode;

@ApiModelProperty(value = "方向")
@TableField(value="DIRECTION_")
private String direction;

/**
 * The full stake value where the event starts. It is also exported as the location in column D,
 * and the end stake below may differ for events that span a stretch of road.
 */
@ApiModelProperty(value = "事件开始点位桩号全值")
@TableField(value="PEG_S_VAL_")
@Excel(name = "位置",column = "D")
private String pegSVal;

@ApiModelProperty(value = "事件结束点位桩号全值")
@TableField(value="PEG_E_VAL_")
private String pegEVal;

/**
 * Coordinates are kept as strings, so any distance or map calculation must parse them first.
 */
@ApiModelProperty(value = "经度")
@TableField(value="LNG_")
private String lng;

@ApiModelProperty(value = "纬度")
@TableField(value="LAT_")
private String lat;

@ApiModelProperty(value = "开始的巡查站ID")
@TableField(value="START_PATROL_ID_")
private String startPatrolId;

@ApiModelProperty(value = "开始的巡查站NAME")
@TableField(value="START_PATROL_NAME_")
private String startPatrolName;

@ApiModelProperty(value = "结束的巡查站ID")
@TableField(value="END_PATROL_ID_")
private String endPatrolId;

@ApiModelProperty(value = "结束的巡查站NAME")
@TableField(value="END_PATROL_NAME_")
private String endPatrolName;

/**
 * The START_ROUTE_ and END_ROUTE_ columns use the same descriptions as the patrol station fields
 * above but map to separate columns.
 */
@ApiModelProperty(value = "开始的巡查站ID")
@TableField(value="START_ROUTE_ID_")
private String startRouteId;

@ApiModelProperty(value = "开始的巡查站NAME")
@TableField(value="START_ROUTE_NAME_")
private String startRouteName;

@ApiModelProperty(value = "结束的巡查站ID")
@TableField(value="END_ROUTE_ID_")
private String endRouteId;

@ApiModelProperty(value = "结束的巡查站NAME")
@TableField(value="END_ROUTE_NAME_")
private String endRouteName;

/**
 * Allowed values are 1 to 4, as listed in the description.
 */
@ApiModelProperty(value = "事件等级（1：1级，2：2级，3：3级，4：4级）")
@TableField(value="EVENT_LEVEL_")
private Integer eventLevel;

/**
 * The five count fields start at 0 rather than null, so a freshly built event reports zero people
 * or vehicles until it is filled in.
 */
@ApiModelProperty(value = "滞留人员数量")
@TableField(value="HOLDUP_USER_NUM_")
private Integer holdupUserNum = 0;

@ApiModelProperty(value = "受伤人员数量")
@TableField(value="HURT_USER_NUM_")
private Integer hurtUserNum = 0;

@ApiModelProperty(value = "死亡人员数量")
@TableField(value="DEAD_USER_NUM_")
private Integer deadUserNum = 0;

@ApiModelProperty(value = "损坏车辆数量")
@TableField(value="BROKEN_CAR_NUM_")
private Integer brokenCarNum = 0;

@ApiModelProperty(value = "滞留车辆数量")
@TableField(value="HOLDUP_CAR_NUM_")
private Integer holdupCarNum = 0;

/**
 * Defaults to 0.0 so an event with no recorded congestion has a numeric length.
 */
@ApiModelProperty(value = "拥堵里程")
@TableField(value="BLOCK_LENGTH_")
private Double blockLength = 0.0;


/**
 * BigDecimal keeps monetary amounts exact. It starts at zero for the same reason as the counts.
 */
@ApiModelProperty(value = "路产损失")
@TableField(value="LOSS_")
private java.math.BigDecimal loss = BigDecimal.ZERO;

@ApiModelProperty(value = "肇事方")
@TableField(value="CAUSE_")
private String cause;

@ApiModelProperty(value = "肇事车辆")
@TableField(value="CAUSE_CAR_")
private String causeCar;

@ApiModelProperty(value = "事件详情")
@TableField(value="MEMO_")
private String memo;

@ApiModelProperty(value = "所属执法支队及大队")
@TableField(value="TRAFFIC_TEAM_")
private String trafficTeam;

@ApiModelProperty(value = "处置队伍ID（组织机构的ID）")
@TableField(value="TEAM_ID_")
private String teamId;

@ApiModelProperty(value = "处置队伍名称")
@TableField(value="TEAM_NAME_")
private String teamName;

@ApiModelProperty(value = "接单人员id")
@TableField(value="ACCEPT_USER_ID_")
private String acceptUserId;

/**  事件状态(-1:草稿，0:未委派，1:未处置，2：处置中，3：处置完成 4:已完成) */
@ApiModelProperty(value = "事件状态(-1:草稿，0:未委派，1:未处置，2：处置中，3：处置完成 4:已完成)")
@TableField(value="EVENT_STATUS_")
@Excel(name = "处置状态",column = "A")
private Integer eventStatus;

/**
 * Separate from eventTime, which is when the event occurred and the only time field validated as
 * required.
 */
@ApiModelProperty(value = "事件上报时间")
@TableField(value="UPLOAD_TIME_")
private java.time.LocalDateTime uploadTime;

@ApiModelProperty(value = "事件标题")
@TableField(value="EVENT_NAME_")
private String eventName;

@ApiModelProperty(value = "确认情况(字典)")
@TableField(value="EVENT_SITUATION_")
private String eventSituation;

@ApiModelProperty(value = "接警时间")
@TableField(value="RECEIVE_TIME_")
private java.time.LocalDateTime receiveTime;

@ApiModelProperty(value = "确认时间")
@TableField(value="CONFIRM_TIME_")
private java.time.LocalDateTime confirmTime;

@ApiModelProperty(value = "事件地点(字典)")
@TableField(value="EVENT_PLACE_")
private String eventPlace;

@ApiModelProperty(value = "地点具体详情")
@TableField(value="PLACE_DETAIL_")
private String placeDetail;

@ApiModelProperty(value = "天气（字典）")
@TableField(value="WEATHER_")
private String weather;

@ApiModelProperty(value = "事件地点备注")
@TableField(value="PLACE_REMARKS_")
private String placeRemarks;

@ApiModelProperty(value = "处置情况")
@TableField(value="DISPOSITION_")
private String disposition;

@ApiModelProperty(value = "执法人员")
@TableField(value="ENFORCEMENT_USER_")
private String enforcementUser;

@ApiModelProperty(value = "执法时间")
@TableField(value="ENFORCEMENT_TIME_")
private java.time.LocalDateTime enforcementTime;


@ApiModelProperty(value = "发布内容")
@TableField(value="SUBMIT_CONTENT_")
private String submitContent;

@ApiModelProperty(value = "发布区域")
@TableField(value="SUBMIT_AREA_")
private String submitArea;

/**
 * Filled in when the event is closed, together with the control measures below.
 */
@ApiModelProperty(value = "简要经过(完结时填写)")
@TableField(value="ELAPSE_")
private String elapse;

@ApiModelProperty(value = "管制措施(完结时填写)")
@TableField(value="CONTROL_MEASURES_")
private String controlMeasures;

@ApiModelProperty(value = "汇报时间")
@TableField(value="REPORT_TIME_")
private java.time.LocalDateTime reportTime;

@ApiModelProperty(value = "汇报人")
@TableField(value="REPORT_USER_")
private String reportUser;

@ApiModelProperty(value = "接受人")
@TableField(value="RECEIVE_USER_")
private String receiveUser;

/*-----------拓展-----------*/

@ApiModelProperty(value = "处置环节")
@TableField(exist = false)
String eventNode;

/**
 * A primitive boolean, so it reads false unless a caller sets it.
 */
@ApiModelProperty(value = "允许APP本地上传图片")
@TableField(exist = false)
boolean sjUploadImage;

/**
 * Holds a string flag rather than a boolean, so callers compare its text.
 */
@ApiModelProperty(value = "是否存在交通管制")
@TableField(exist = false)
String isExitTrafficControl;

/**
 * Null unless a caller loads the related congestion records, because it has no backing column. The
 * traffic control list below behaves the same way.
 */
@ApiModelProperty(value = "交通拥堵")
@TableField(exist = false)
private List<BizTrafficCongestion> trafficCongestions;

@ApiModelProperty(value = "交通管制")
@TableField(exist = false)
private List<BizTrafficControl> trafficControls;

/**
 * Set only in memory, since no column backs it.
 */
@ApiModelProperty(value = "救援单id")
@TableField(exist = false)
String rescueId;

}
