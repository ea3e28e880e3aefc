/*
 * Holds one traffic event as received from an external system, mapped field by field from JSON by
 * Jackson and documented for Swagger. Lombok generates accessors, equals, hashCode and toString
 * over every field, so two events are equal only when all their fields match, not just their IDs.
 * Unknown JSON properties are dropped rather than causing a deserialization error, so the sender
 * can add fields without breaking reads.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "TrafficEvent", description = "事件信息实体")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class TrafficEvent {

    /**
     * The required flag only marks the field in the Swagger description; nothing here rejects a
     * payload that omits id or title, which then stay null.
     */
    @ApiModelProperty(value = "工单ID", required = true)
    private String id;

    @ApiModelProperty(value = "事件标题", required = true)
    private String title;

    @ApiModelProperty(value = "事件来源")
    private String source;

    /**
     * Times are kept as raw Long values with no unit conversion here, and a missing value stays
     * null rather than becoming zero.
     */
    @ApiModelProperty(value = "发生时间")
    private Long happenTime;

    @ApiModelProperty(value = "事件类型")
    private String eventType;

    @ApiModelProperty(value = "事件类型ID")
    private String eventTypeId;

    @ApiModelProperty(value = "事件级别")
    private Integer eventLevel;

    @ApiModelProperty(value = "天气状况")
    private String weather;

    @ApiModelProperty(value = "预计恢复时间")
    private Long esRecoveryTime;

    @ApiModelProperty(value = "线路名称")
    private String roadName;

    @ApiModelProperty(value = "线路ID")
    private String roadId;

    @ApiModelProperty(value = "起点桩号")
    private String startStakeNumber;

    @ApiModelProperty(value = "止点桩号")
    private String endStakeNumber;

    @ApiModelProperty(value = "起点区县")
    private String startCity;

    @ApiModelProperty(value = "止点区县")
    private String endCity;

    @ApiModelProperty(value = "起点路段")
    private String startRoad;

    @ApiModelProperty(value = "止点路段")
    private String endRoad;

    /**
     * Location type is a bare Integer code whose meaning is given only in the description, so a
     * number outside 1 to 5 passes through unchecked.
     */
    @ApiModelProperty(value = "事件地点类型：1=收费站，2=隧道，3=互通立交，4=服务区，5=桩号")
    private Integer locationType;

    @ApiModelProperty(value = "道路方向：up=上行，down=下行，twoWay=双向")
    private String roadDirection;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "提交时间")
    private Long uploadTime;

    /**
     * The 0 to 2 status codes are not enforced, and values outside the described set deserialize
     * unchanged.
     */
    @ApiModelProperty(value = "事件状态：0=未处理，1=处理中，2=已处理")
    private Integer eventStatus;

    @ApiModelProperty(value = "管制状态：0=无管制，1=有管制")
    private Integer controlStatus;

    @ApiModelProperty(value = "管制描述")
    private String controlDesc;

    @ApiModelProperty(value = "占用车道")
    private String occupiedLane;

    /**
     * Here 3 means normal traffic, so a higher code is not a worse state: 1 is slow and 2 is
     * interrupted.
     */
    @ApiModelProperty(value = "通行状态：1=通行缓慢，2=通行中断，3=通行正常")
    private Integer trafficState;

    @ApiModelProperty(value = "拥堵里程")
    private String congestionMileage;

    @ApiModelProperty(value = "受影响邻省")
    private String affectedCity;

    @ApiModelProperty(value = "处置措施")
    private String disposalMeasures;

    @ApiModelProperty(value = "事件内容")
    private String createDescription;

    @ApiModelProperty(value = "记录人")
    private String recorder;

    @ApiModelProperty(value = "电话")
    private String scenePhone;

    @ApiModelProperty(value = "接警时间")
    private Long releaseTime;

    @ApiModelProperty(value = "短信报送级别")
    private String messageReportLevel;

    @ApiModelProperty(value = "短信发送时间")
    private Long messageSendTime;

    @ApiModelProperty(value = "执法队通知时间")
    private Long lawTeamSendTime;

    @ApiModelProperty(value = "执法队通知电话")
    private String lawTeamPhone;

    @ApiModelProperty(value = "路巡通知时间")
    private Long roadPatrolEndTime;

    @ApiModelProperty(value = "路巡人员")
    private String roadPatrolStaff;

    /**
     * Unlike the other time fields this one is a String, so it cannot be compared numerically with
     * them without parsing.
     */
    @ApiModelProperty(value = "救援出勤时间")
    private String rescueTime;

    @ApiModelProperty(value = "救援通知人员")
    private String rescueStaff;

    @ApiModelProperty(value = "简要经过")
    private String briefProcess;

    @ApiModelProperty(value = "事件地址详细描述")
    private String addressDesc;

    /**
     * Counts are boxed Integers, so absent values arrive as null and must be checked before
     * arithmetic to avoid a NullPointerException on unboxing.
     */
    @ApiModelProperty(value = "行人死亡人数")
    private Integer pedestrianDeathNum;

    @ApiModelProperty(value = "行人受伤人数")
    private Integer pedestrianInjuredNum;

    @ApiModelProperty(value = "事故形态")
    private String accidentShap;

    /**
     * The vehicle count is carried as a String, unlike the pedestrian counts above.
     */
    @ApiModelProperty(value = "事故涉及车辆数")
    private String involvedCar;

    @ApiModelProperty(value = "事故涉及车辆类型")
    private String involvedCarType;

    /**
     * Coordinates are strings, so callers must parse them before any distance or map calculation.
     */
    @ApiModelProperty(value = "经度")
    private String longitude;

    @ApiModelProperty(value = "纬度")
    private String latitude;

    @ApiModelProperty(value = "填报单位名称")
    private String uploadUserOrg;

    @ApiModelProperty(value = "填报人")
    private String uploadUserName;
}
