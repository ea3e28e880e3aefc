/*
 * Carries one compensation record tied to a road event for API responses and spreadsheet export,
 * holding no logic of its own. Each exportable field carries an Excel annotation that fixes its
 * heading and sheet column, running A through AA in declaration order without gaps. Coded values
 * come in pairs: eventType, eventSrc, eventLevel and endPatrolId hold the raw value, while their
 * Text or Name partners hold the display form and are the only ones exported. Some fields also
 * name a MyBatis-Plus table column, though the class is plain data passed between layers.
 */
package com.alrania.rescue.event.vo;

import com.alrania.base.annotation.Excel;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every instance field, so
 * adding, removing or renaming a field changes the accessor names, equality and the printed form
 * all at once. Because no field is final and none has an initializer, the generated constructor
 * takes no arguments, so callers build an instance empty and fill it through setters. When adding
 * an exported field, give it the next free column letter, such as AB after trafficTeam at AA, so
 * that the sheet columns keep the order of the fields. The Text partner of each coded pair must be
 * set separately, because nothing here derives it from the raw value.
 */
@Data
public class CompensationInfoVO {

    /**
     * Being static, this field is skipped by Lombok, so it gets no accessor and plays no part in
     * the generated equals, hashCode or toString.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键_ID")
    private String id;

    /**
     * 事件单据号
     */
    @Excel(name = "事件单据号", column = "A")
    @ApiModelProperty(value = "事件单据号（可为空）")
    private String eventNo;

    /**
     * 赔偿单据号
     */
    @Excel(name = "赔偿单据号", column = "B")
    @ApiModelProperty(value = "赔偿单据号")
    private String compensationNo;

    /**
     * 事件报案电话
     */
    @Excel(name = "事件报案电话", column = "C")
    @ApiModelProperty(value = "事件报案电话")
    private String eventTel;

    /**
     * 事件发生时间
     */
    @Excel(name = "事件发生时间", column = "D")
    @ApiModelProperty(value = "事件发生时间")
    private LocalDateTime eventTime;

    /**
     * 事件类型
     */
    @ApiModelProperty(value = "事件类型")
    private String eventType;
    /**
     * 事件类型
     */
    @Excel(name = "事件类型", column = "E")
    @ApiModelProperty(value = "事件类型")
    private String eventTypeText;




    /**
     * 事件来源
     */
    @ApiModelProperty(value = "事件来源")
    private String eventSrc;

    /**
     * 事件来源
     */
    @Excel(name = "事件来源", column = "F")
    @ApiModelProperty(value = "事件来源")
    private String eventSrcText;



    /**
     * 巡查单号
     */
    @Excel(name = "巡查单号", column = "G")
    @ApiModelProperty(value = "巡查单号（来源是巡检巡查的时候）")
    private String inspectTaskNo;

    /**
     * 所属路段
     */
    @Excel(name = "所属路段", column = "H")
    @ApiModelProperty(value = "所属路段NAME")
    private String roadName;

    /**
     * 所属路段编码
     */
    @Excel(name = "所属路段编码", column = "I")
    @ApiModelProperty(value = "所属路段编码，")
    private String roadCode;

    /**
     * 方向
     */
    @Excel(name = "方向", column = "J")
    @ApiModelProperty(value = "方向（上，下）")
    private String direction;



    /**
     * 事件位置信息，包括事件起点桩号全值和终点桩号全值，
     * 经度，纬度，开始的巡查站和结束的巡查站，
     */

    /**
     * 事件开始点位桩号全值
     */
    @Excel(name = "事件开始点位桩号全值", column = "K")
    @ApiModelProperty(value = "事件开始点位桩号全值")
    private String pegSVal;

    /**
     * 事件结束点位桩号全值
     */
    @Excel(name = "事件结束点位桩号全值", column = "L")
    @ApiModelProperty(value = "事件结束点位桩号全值")
    private String pegEVal;

    /**
     * 经度
     */
    @Excel(name = "经度", column = "M")
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private String lng;

    /**
     * 纬度
     */
    @Excel(name = "纬度", column = "N")
    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private String lat;

    /**
     * 开始的巡查站
     */
    @Excel(name = "开始的巡查站", column = "O")
    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField("START_PATROL_NAME_")
    private String startPatrolName;

    /**
     * 结束的巡查站
     */
    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;

    /**
     * 结束的巡查站
     */
    @Excel(name = "结束的巡查站", column = "P")
    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField("END_PATROL_NAME_")
    private String endPatrolName;




    /**
     * 事件等级
     */
    @ApiModelProperty(value = "事件等级（1：1级，2：2级，3：3级，4：4级）")
    private Integer eventLevel;

    /**
     * 事件等级
     */
    @Excel(name = "事件等级", column = "Q")
    @ApiModelProperty(value = "事件等级（1：1级，2：2级，3：3级，4：4级）")
    @TableField("EVENT_LEVEL_")
    private String eventLevelText;

    /**
     * 滞留人员数量
     */
    @Excel(name = "滞留人员数量", column = "R")
    @ApiModelProperty(value = "滞留人员数量")
    @TableField("HOLDUP_USER_NUM_")
    private Integer holdupUserNum;

    /**
     * 受伤人员数量
     */
    @Excel(name = "受伤人员数量/人", column = "S")
    @ApiModelProperty(value = "受伤人员数量")
    @TableField("HURT_USER_NUM_")
    private Integer hurtUserNum;

    /**
     * 死亡人员数量
     */
    @Excel(name = "死亡人员数量/人", column = "T")
    @ApiModelProperty(value = "死亡人员数量")
    @TableField("DEAD_USER_NUM_")
    private Integer deadUserNum;

    /**
     * 损坏车辆数量
     */
    @Excel(name = "损坏车辆数量/辆", column = "U")
    @ApiModelProperty(value = "损坏车辆数量")
    @TableField("BROKEN_CAR_NUM_")
    private Integer brokenCarNum;

    /**
     * 滞留车辆数量
     */
    @Excel(name = "滞留车辆数量/辆", column = "V")
    @ApiModelProperty(value = "滞留车辆数量")
    @TableField("HOLDUP_CAR_NUM_")
    private Integer holdupCarNum;

    /**
     * 拥堵里程
     */
    @Excel(name = "拥堵里程/公里", column = "W")
    @ApiModelProperty(value = "拥堵里程")
    private Double blockLength;

    /**
     * 路产损失
     */
    @Excel(name = "路产损失/元", column = "X")
    @ApiModelProperty(value = "路产损失")
    private BigDecimal loss;

    /**
     * 肇事方
     */
    @Excel(name = "肇事方", column = "Y")
    @ApiModelProperty(value = "肇事方")
    @TableField("CAUSE_")
    private String cause;

    /**
     * 肇事车辆
     */
    @Excel(name = "肇事车辆", column = "Z")
    @ApiModelProperty(value = "肇事车辆")
    @TableField("CAUSE_CAR_")
    private String causeCar;

    /**
     * 所属执法支队及大队
     */
    @Excel(name = "巡检车辆", column = "AA")
    @ApiModelProperty(value = "所属执法支队及大队")
    @TableField("TRAFFIC_TEAM_")
    private String trafficTeam;

}
