/*
 * Holds one row of the event ledger as a flat data carrier: the event's identity, location,
 * casualties and losses, handling team, timeline and reporting details. Every value is kept as a
 * String, including counts, coordinates and timestamps. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so the class has no logic of its own. @ApiModelProperty
 * describes each field for the API docs, and @TableField ties most fields to an
 * underscore-suffixed column. @Excel marks only two fields for spreadsheet output: status in
 * column A and start position in column D. The @NotNull on the event time takes effect only where
 * a caller validates the object.
 */
package com.alrania.rescue.event.vo;

import com.alrania.base.annotation.Excel;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 台账表
 * </p>
 *
 * @Description 台账表VO
 */
@Data
public class EventLedgerVO {

    @ApiModelProperty("任务id")
    String id;
    @ApiModelProperty("事件单号")
    String eventNo;
    /**
     * Readable team name, kept alongside the teamId field further down, which holds only the
     * organisation id.
     */
    @ApiModelProperty("队伍名称")
    String teamName;
    /**
     * Readable road name, paired with the roadId and roadCode fields below, which hold only
     * identifiers.
     */
    @ApiModelProperty("路段名称")
    String roadName;
    /**
     * Reporting phone number; from here on every field is private, and this is the last one before
     * the event time without a column annotation.
     */
    @ApiModelProperty("事件报案电话")
    private String eventTel;
    /**
     * 事件发生时间
     */
    @NotNull(message = "事件发生时间不能为空")
    @ApiModelProperty("事件发生时间")
    @TableField("EVENT_TIME_")
    private String eventTime;
    /**
     * 事件类型【字典】
     */
    @ApiModelProperty("事件类型【字典】")
    @TableField("EVENT_TYPE_")
    private String eventTypeText;
    /**
     * 路网事件类型【字典】
     */
    @ApiModelProperty("路网事件类型【字典】")
    @TableField("LW_EVENT_TYPE_")
    private String lwEventType;
    /**
     * 事件来源【字典】
     */
    @ApiModelProperty("事件来源【字典】")
    @TableField("EVENT_SRC_")
    private String eventSrcText;

    /**
     * 所属路段(关联路段表ID)
     */
    @ApiModelProperty("所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;
    /**
     * 所属路段编码，
     */
    @ApiModelProperty("所属路段编码，")
    @TableField("ROAD_CODE_")
    private String roadCode;
    /**
     * 方向
     */
    @ApiModelProperty("方向")
    @TableField("DIRECTION_")
    private String direction;
    /**
     * 事件开始点位桩号全值
     */
    @ApiModelProperty("事件开始点位桩号全值")
    @Excel(name = "位置", column = "D")
    @TableField("PEG_S_VAL_")
    private String pegSVal;

    /**
     * 事件结束点位桩号全值
     */
    @ApiModelProperty("事件结束点位桩号全值")
    @TableField("PEG_E_VAL_")
    private String pegEVal;
    /**
     * 经度
     */
    @ApiModelProperty("经度")
    @TableField("LNG_")
    private String lng;
    /**
     * 纬度
     */
    @ApiModelProperty("纬度")
    @TableField("LAT_")
    private String lat;
    /**
     * 开始的巡查站ID
     */
    @ApiModelProperty("开始的巡查站ID")
    @TableField("START_PATROL_ID_")
    private String startPatrolId;

    /**
     * 开始的巡查站NAME
     */
    @ApiModelProperty("开始的巡查站NAME")
    @TableField("START_PATROL_NAME_")
    private String startPatrolName;
    /**
     * 结束的巡查站ID
     */
    @ApiModelProperty("结束的巡查站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;


    /**
     * 结束的巡查站NAME
     */
    @ApiModelProperty("结束的巡查站NAME")
    @TableField("END_PATROL_NAME_")
    private String endPatrolName;
    /**
     * 事件等级（1：1级，2：2级，3：3级，4：4级）
     */
    @ApiModelProperty("事件等级（1：1级，2：2级，3：3级，4：4级）")
    private String eventLevelText;
    /**
     * 滞留人员数量
     */
    @ApiModelProperty("滞留人员数量")
    @TableField("HOLDUP_USER_NUM_")
    private String holdupUserNum;
    /**
     * 受伤人员数量
     */
    @ApiModelProperty("受伤人员数量")
    @TableField("HURT_USER_NUM_")
    private String hurtUserNum;
    /**
     * 死亡人员数量
     */
    @ApiModelProperty("死亡人员数量")
    @TableField("DEAD_USER_NUM_")
    private String deadUserNum;
    /**
     * 损坏车辆数量
     */
    @ApiModelProperty("损坏车辆数量")
    @TableField("BROKEN_CAR_NUM_")
    private String brokenCarNum;
    /**
     * 滞留车辆数量
     */
    @ApiModelProperty("滞留车辆数量")
    @TableField("HOLDUP_CAR_NUM_")
    private String holdupCarNum;
    /**
     * 拥堵里程
     */
    @ApiModelProperty("拥堵里程")
    @TableField("BLOCK_LENGTH_")
    private String blockLength;
    /**
     * 路产损失
     */
    @ApiModelProperty("路产损失")
    @TableField("LOSS_")
    private String loss;
    /**
     * 肇事方
     */
    @ApiModelProperty("肇事方")
    @TableField("CAUSE_")
    private String cause;
    /**
     * 肇事车辆
     */
    @ApiModelProperty("肇事车辆")
    @TableField("CAUSE_CAR_")
    private String causeCar;
    /**
     * 事件详情
     */
    @ApiModelProperty("事件详情")
    @TableField("MEMO_")
    private String memo;
    /**
     * 所属执法支队及大队
     */
    @ApiModelProperty("所属执法支队及大队")
    @TableField("TRAFFIC_TEAM_")
    private String trafficTeam;


    /**
     * 处置队伍ID（组织机构的ID）
     */
    @ApiModelProperty("处置队伍ID（组织机构的ID）")
    @TableField("TEAM_ID_")
    private String teamId;
    /**
     * 接单人员id
     */
    @ApiModelProperty("接单人员id")
    @TableField("ACCEPT_USER_ID_")
    private String acceptUserId;
    /**
     * 事件状态(-1:草稿，0:未委派，1:未处置，2：处置中，3：处置完成 4:已完成)
     */
    @ApiModelProperty("事件状态(-1:草稿，0:未委派，1:未处置，2：处置中，3：处置完成 4:已完成)")
    @Excel(name = "处置状态", column = "A")
    @TableField("EVENT_STATUS_")
    private String eventStatus;
    /**
     * 事件标题
     */
    @ApiModelProperty("事件标题")
    @TableField("EVENT_NAME_")
    private String eventName;
    /**
     * 确认情况(字典)
     */
    @ApiModelProperty("确认情况(字典)")
    @TableField("EVENT_SITUATION_")
    private String eventSituation;
    /**
     * 接警时间
     */
    @ApiModelProperty("接警时间")
    @TableField("RECEIVE_TIME_")
    private String receiveTime;
    /**
     * 确认时间
     */
    @ApiModelProperty("确认时间")
    @TableField("CONFIRM_TIME_")
    private String confirmTime;
    /**
     * 事件地点(字典)
     */
    @ApiModelProperty("事件地点(字典)")
    @TableField("EVENT_PLACE_")
    private String eventPlace;
    /**
     * 执法人员
     */
    @ApiModelProperty("执法人员")
    @TableField("ENFORCEMENT_USER_")
    private String enforcementUser;
    /**
     * 执法时间
     */
    @ApiModelProperty("执法时间")
    @TableField("ENFORCEMENT_TIME_")
    private String enforcementTime;
    /**
     * 发布内容
     */
    @ApiModelProperty("发布内容")
    @TableField("SUBMIT_CONTENT_")
    private String submitContent;
    /**
     * 发布区域
     */
    @ApiModelProperty("发布区域")
    @TableField("SUBMIT_AREA_")
    private String submitArea;
    /**
     * 简要经过(完结时填写)
     */
    @ApiModelProperty("简要经过(完结时填写)")
    @TableField("ELAPSE_")
    private String elapse;
    /**
     * 管制措施(完结时填写)
     */
    @ApiModelProperty("管制措施(完结时填写)")
    @TableField("CONTROL_MEASURES_")
    private String controlMeasures;
    /**
     * 汇报时间
     */
    @ApiModelProperty("汇报时间")
    @TableField("REPORT_TIME_")
    private String reportTime;
    /**
     * 汇报人
     */
    @ApiModelProperty("汇报人")
    @TableField("REPORT_USER_")
    private String reportUser;
    /**
     * 接受人
     */
    @ApiModelProperty("接受人")
    @TableField("RECEIVE_USER_")
    private String receiveUser;

    @ApiModelProperty("伤亡情况")
    private String hurtInfo;

    /**
     * Time road patrol was notified. Like every time in this class it is a String, so no format is
     * enforced here.
     */
    @ApiModelProperty("通知路巡时间")
    private String inspectTime;

    /**
     * Time rescue was notified, kept as a String with no ordering checked against the alarm or
     * event times.
     */
    @ApiModelProperty("通知救援时间")
    private String rescueTime;

    /**
     * Event end time; nothing here checks that it falls after eventTime.
     */
    @ApiModelProperty("事件结束时间")
    private String eventEndTime;

    /**
     * Names of the patrol staff notified, held as one String, so several names must share a single
     * value.
     */
    @ApiModelProperty("通知路巡人员名单")
    private String inspectUserName;

    /**
     * Names of the rescue staff notified, packed into one String in the same way as the patrol
     * list.
     */
    @ApiModelProperty("通知救援人员名单")
    private String rescueUserName;

    /**
     * Creator's name as text, not an id.
     */
    @ApiModelProperty("创建人")
    private String createName;

    /**
     * Handling outcome as text, distinct from the numeric eventStatus code, which goes to
     * spreadsheet column A.
     */
    @ApiModelProperty("处置情况")
    private String disposition;
}
