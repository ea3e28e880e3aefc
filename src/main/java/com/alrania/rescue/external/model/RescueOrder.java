/*
 * Holds one rescue work order as a flat set of fields that Jackson reads and writes as JSON and
 * Swagger lists as an API model. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every field, so the class has no hand-written logic. Jackson finds properties
 * through those getters, so each JSON key is the field name exactly as spelled here, and renaming
 * a field changes the wire format. The five Date fields share one text format, yyyy-MM-dd HH:mm:ss
 * read in GMT+8, while minute counts, mileages, ids and status codes are Long and most money and
 * mileage text values are String.
 */
package com.alrania.rescue.external.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * The required flags in ApiModelProperty only mark fields in the generated API docs; nothing in
 * this class checks them, so a required field such as orderId or caseLat can still arrive as null.
 * With ignoreUnknown set, any incoming key that matches no field is dropped silently instead of
 * failing the whole parse. Because of the GMT+8 setting, a caseHappenTime of "2024-04-17 15:30:00"
 * becomes the instant 07:30:00 UTC, and it is written back as the same 15:30:00 text whatever the
 * server's default zone is. Each other Date field here uses the same pattern and zone, so its text
 * follows the same rule.
 */
@ApiModel(value = "RescueOrder", description = "救援工单信息")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class RescueOrder {

    /**
     * 工单ID
     */
    @ApiModelProperty(value = "工单ID", required = true)
    private String orderId;

    /**
     * 报案车辆车牌
     */
    @ApiModelProperty(value = "报案车车牌", required = true)
    private String caseCarNum;

    /**
     * Holds the licence plate colour of the reported vehicle as free text; its doc label calls
     * that vehicle the faulty car rather than the reporting car that the neighbouring fields name.
     * The JSON key must be caseCarCoclor with this exact spelling. A sender who uses any other
     * spelling has the value dropped by ignoreUnknown, so this field is left null and no error is
     * raised. Unlike the fields around it, it has no Javadoc, so its ApiModelProperty label is the
     * only place the meaning is given. Its value is kept exactly as it arrives and no set of
     * allowed colours is checked.
     */
    @ApiModelProperty(value = "故障车车牌颜色", required = true)
    private String caseCarCoclor;

    /**
     * 报案车车型
     */
    @ApiModelProperty(value = "报案车车型", required = true)
    private String caseCarType;

    /**
     * 报案车重量
     */
    @ApiModelProperty(value = "报案车重量")
    private Long caeCarWeight;

    /**
     * 报案电话
     */
    @ApiModelProperty(value = "报案电话", required = true)
    private String caseTel;

    /**
     * 报案时间
     */
    @ApiModelProperty(value = "报案时间 yyyy-MM-dd HH:mm:ss", required = true, example = "2024-04-17 15:30:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date caseHappenTime;

    /**
     * 事故纬度
     */
    @ApiModelProperty(value = "事故纬度", required = true)
    private Double caseLat;

    /**
     * 事故经度
     */
    @ApiModelProperty(value = "事故经度", required = true)
    private Double caseLng;

    /**
     * 定位来源
     */
    @ApiModelProperty(value = "定位来源", required = true)
    private Long caseSource;

    /**
     * 报案桩号km
     */
    @ApiModelProperty(value = "报案桩号KM")
    private String casePileKm;

    /**
     * 报案桩号M
     */
    @ApiModelProperty(value = "报案桩号M")
    private String casePileM;

    /**
     * 报案地址
     */
    @ApiModelProperty(value = "报案地址")
    private String caseAddress;

    /**
     * 派遣车型
     */
    @ApiModelProperty(value = "派遣车型")
    private Long missionCarType;

    /**
     * 派遣车牌
     */
    @ApiModelProperty(value = "派遣车牌")
    private String missionCarNum;

    /**
     * 接单时间
     */
    @ApiModelProperty(value = "接单时间", example = "2024-04-17 16:00:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date missionBeginTime;

    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间", example = "2024-04-17 17:00:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date missionEndTime;

    /**
     * 花费时间(分钟)
     */
    @ApiModelProperty(value = "花费时间(分钟)")
    private Long costTime;

    /**
     * 开始里程
     */
    @ApiModelProperty(value = "开始里程")
    private Long startMileage;

    /**
     * 结束里程
     */
    @ApiModelProperty(value = "结束里程")
    private Long endMileage;

    /**
     * 拖车里程
     */
    @ApiModelProperty(value = "拖车里程")
    private String trailerMileage;

    /**
     * 到达事故点位里程（预估）
     */
    @ApiModelProperty(value = "到达事故点位里程（预估）")
    private String reachCaseMileage;

    /**
     * 拖车里程
     */
    @ApiModelProperty(value = "拖车里程")
    private Long mileage;

    /**
     * 取消/放空原因
     */
    @ApiModelProperty(value = "取消/放空原因")
    private String cancal;

    /**
     * 收费金额（计算）
     */
    @ApiModelProperty(value = "收费金额（计算）")
    private String payMoney;

    /**
     * 实收金额
     */
    @ApiModelProperty(value = "实收金额")
    private String payRealMoney;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间", example = "2024-04-17 18:00:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date payTime;

    /**
     * 工单状态
     */
    @ApiModelProperty(value = "工单状态")
    private Long orderStatus;

    /**
     * 预估作业时间（分钟）
     */
    @ApiModelProperty(value = "预估作业时间（分钟）")
    private Long planCostTime;

    /**
     * 预估到达时间（分钟）
     */
    @ApiModelProperty(value = "预估到达时间（分钟）")
    private Long planReachTiem;

    /**
     * 用户期望目的地经度
     */
    @ApiModelProperty(value = "用户期望目的地经度")
    private Double caseDestinationLng;

    /**
     * 用户期望目的地维度
     */
    @ApiModelProperty(value = "用户期望目的地维度")
    private Double caseDestinationLat;

    /**
     * 是否拥堵
     */
    @ApiModelProperty(value = "是否拥堵")
    private Long isCongestion;

    /**
     * 最新救援过程名称
     */
    @ApiModelProperty(value = "最新救援过程名称")
    private String processName;

    /**
     * 救援响应时间(分钟)
     */
    @ApiModelProperty(value = "救援响应时间(分钟)")
    private Long anserTime;

    /**
     * 救援到达时间(分钟)
     */
    @ApiModelProperty(value = "救援到达时间(分钟)")
    private Long reachTime;

    /**
     * 救援处置时间
     */
    @ApiModelProperty(value = "救援处置时间")
    private Long processTime;

    /**
     * 派遣人员电话
     */
    @ApiModelProperty(value = "派遣人员电话")
    private String missionPeopleTel;

    /**
     * 派遣人员姓名
     */
    @ApiModelProperty(value = "派遣人员姓名")
    private String missionPeopleName;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 方向
     */
    @ApiModelProperty(value = "方向")
    private String direction;

    /**
     * 占道情况
     */
    @ApiModelProperty(value = "占道情况")
    private String jeeves;

    /**
     * 完整桩号
     */
    @ApiModelProperty(value = "完整桩号")
    private String stake;

    /**
     * 救援车辆经度
     */
    @ApiModelProperty(value = "救援车辆经度")
    private Double missionCarLng;

    /**
     * 救援车辆维度
     */
    @ApiModelProperty(value = "救援车辆维度")
    private Double missionCarLat;

    /**
     * 是否推送原一键救援系统
     */
    @ApiModelProperty(value = "是否推送原一键救援系统")
    private Long isPushZd;

    /**
     * 推送原一键救援系统时间
     */
    @ApiModelProperty(value = "推送原一键救援系统时间", example = "2024-04-17 18:30:00")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date pushTime;

    /**
     * 救援序号
     */
    @ApiModelProperty(value = "救援序号", required = true)
    private String pushId;

    /**
     * 救援出发时间(分钟)
     */
    @ApiModelProperty(value = "救援出发时间(分钟)")
    private Long departureTime;

    /**
     * 部门名称
     */
    @ApiModelProperty(value = "部门名称")
    private String deptName;

    /**
     * 工单案件类型
     */
    @ApiModelProperty(value = "工单案件类型")
    private String orderCaseType;

    /**
     * 救援点ID
     */
    @ApiModelProperty(value = "救援点ID")
    private Long rescuePointId;

    /**
     * 救援队ID
     */
    @ApiModelProperty(value = "救援队ID")
    private Long rescueTeamId;

    /**
     * 路段编码
     */
    @ApiModelProperty(value = "路段编码")
    private String sectionCode;

    /**
     * 路段名称
     */
    @ApiModelProperty(value = "路段名称")
    private String sectionName;

    /**
     * 救援队名称
     */
    @ApiModelProperty(value = "救援队名称")
    private String teamName;
}
