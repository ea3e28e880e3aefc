/*
 * Holds one early-warning record for operation monitoring: where it applies (area, road,
 * direction, start and end pegs with the start point's coordinates), what it is (type, level,
 * value, content, national standard code), when it is raised and lifted, and how it was published
 * and forwarded. MyBatis-Plus maps each field to the column named in its @TableField. The @Excel
 * annotations place fifteen of the fields in spreadsheet columns B through P, so column A and the
 * remaining fields stay out of Excel. Lombok generates the accessors, and its equals and hashCode
 * compare only the fields declared here, not those inherited from BizDelModel.
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 *
 * <p>Description: BIZ_EARLY_WARNING_MANAGEMENT对象 运行监测-预警信息管理表</p>
 */
@ApiModel(value = "BizEarlyWarningManagement对象", description = "运行监测-预警信息管理表")
@Data
@EqualsAndHashCode(callSuper = false)
public class BizEarlyWarningManagement extends BizDelModel<BizEarlyWarningManagement> {

    /**
     * Fixed so that the serialized form of this class stays compatible when it is recompiled;
     * change it only when an incompatible serialized form is intended.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Primary key held as a String; with ASSIGN_ID, MyBatis-Plus fills it with a generated
     * identifier on insert when it is still null, so callers need not set it before saving.
     */
    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 所属区域ID
     */
    @ApiModelProperty("所属区域ID")
    @TableField(value = "BELONG_AREA_ID_")
    private String belongAreaId;

    /**
     * 所属区域编码
     */
    @TableField(value = "BELONG_AREA_CODE_")
    @ApiModelProperty(value = "所属区域编码")
    private String belongAreaCode;

    /**
     * 所属区域名称
     */
    @TableField(value = "BELONG_AREA_NAME_")
    @ApiModelProperty(value = "所属区域名称")
    private String belongAreaName;

    /**
     * 所属路段(关联路段表ID)
     */
    @ApiModelProperty("所属路段(关联路段表ID)")
    @TableField(value = "ROAD_ID_")
    private String roadId;


    /**
     * 所属路段NAME
     */
    @ApiModelProperty("所属路段NAME")
    @TableField(value = "ROAD_NAME_")
    private String roadName;
    /**
     * 所属路段编码
     */
    @ApiModelProperty("所属路段编码")
    @TableField(value = "ROAD_CODE_")
    private String roadCode;

    /**
     * 方向【下拉选择】（上，下，无方向）
     */
    @ApiModelProperty("方向【下拉选择】（上，下，无方向）")
    @Excel(name = "方向", column = "I")
    @TableField(value = "DIRECTION_")
    private String direction;

    /**
     * 预警时间
     */
    @ApiModelProperty(value = "预警时间")
    @TableField(value = "WARNING_TIME_")
    @Excel(name = "预警时间", column = "C")
    private LocalDateTime warningTime;

    /**
     * 解除预警时间
     */
    @ApiModelProperty(value = "解除预警时间")
    @TableField(value = "RELIEVE_WARNING_TIME_")
    @Excel(name = "解除预警时间", column = "P")
    private LocalDateTime relieveWarningTime;

    /**
     * 预警类型【字典】（1：气象预警，2：灾害预警，3：车流量预警）
     */
    @ApiModelProperty(value = "预警类型【字典】（1：气象预警，2：灾害预警，3：车流量预警）")
    @TableField(value = "WARNING_TYPE_")
    @Excel(name = "预警类型", column = "K")
    private Integer warningType;

    /**
     * 预警值【字典】
     */
    @ApiModelProperty(value = "预警值【字典】")
    @TableField(value = "WARNING_VALUE_")
    private String warningValue;

    /**
     * 开始桩号
     */
    @ApiModelProperty(value = "开始桩号")
    @Excel(name = "开始桩号", column = "G")
    @TableField(value = "START_PEG_VAL_")
    private String pegSVal;

    /**
     * 区域名称
     */
    @ApiModelProperty(value = "区域名称")
    @TableField(value = "REGIONAL_NAME_")
    @Excel(name = "区域名称", column = "F")
    private String regionalName;

    /**
     * 区域编码
     */
    @ApiModelProperty(value = "区域编码")
    @TableField(value = "REGIONAL_CODE_")
    @Excel(name = "区域编码", column = "E")
    private String regionalCode;

    /**
     * 结束桩号
     */
    @TableField(value = "END_PEG_VAL_")
    @Excel(name = "结束桩号", column = "H")
    @ApiModelProperty(value = "结束桩号")
    private String pegEVal;

    /**
     * 开始桩号经度
     */
    @ApiModelProperty(value = "开始桩号经度")
    @TableField(value = "LNG_")
    private Double lng;

    /**
     * 开始桩号纬度
     */
    @ApiModelProperty(value = "开始桩号纬度")
    @TableField(value = "LAT_")
    private Double lat;

    /**
     * 位置描述
     */
    @ApiModelProperty(value = "位置描述")
    @TableField(value = "LOCATION_CAT_UNCLE_")
    @Excel(name = "位置描述", column = "N")
    private String locationCatUncle;

    /**
     * 预警等级【字典】(1：红色，2：橙色，3：黄色，4：蓝色:）
     */
    @ApiModelProperty(value = "预警等级【字典】（1：红色，2：橙色，3：黄色，4：蓝色:）")
    @TableField(value = "WARNING_LEVEL_")
    @Excel(name = "预警等级", column = "J")
    private Integer warningLevel;

    /**
     * 预警内容
     */
    @ApiModelProperty(value = "预警内容")
    @TableField(value = "WARNING_CONTENT_")
    @Excel(name = "预警内容", column = "L")
    private String warningContent;
    /**
     * 发布设备名称
     */
    @ApiModelProperty(value = "发布设备名称")
    @TableField(value = "PUBLISH_DEVICE_NAME_")
    @Excel(name = "发布设备名称", column = "B")
    private String publishDeviceName;

    /**
     * 发布设备类型
     */
    @TableField(value = "PUBLISH_DEVICE_TYPE_")
    @Excel(name = "发布设备类型", column = "D")
    @ApiModelProperty(value = "发布设备类型")
    private String publishDeviceType;

    /**
     * 国标编码
     */
    @Excel(name = "国标编码", column = "M")
    @TableField(value = "NATIONAL_STANDARD_CODE_")
    @ApiModelProperty(value = "国标编码")
    private String nationalStandardCode;
    /**
     * 转发对象
     */
    @Excel(name = "转发对象", column = "O")
    @TableField(value = "FORWARD_OBJECT_")
    @ApiModelProperty(value = "转发对象")
    private String forwardObject;


    /**
     * Raw payload received from the weather provider, kept as plain text in DATA_ and not exported
     * to Excel, so a spreadsheet export does not carry it.
     */
    @ApiModelProperty(value = "原始数据，来源于彩云天气")
    @TableField(value = "DATA_")
    private String data;

    /**
     * Identifier the weather provider gave this warning, held apart from the generated primary key
     * id; nothing in this class derives one from the other.
     */
    @ApiModelProperty(value = "预警id，来源于彩云天气")
    @TableField(value = "ALERT_ID_")
    private String alertId;

    /**
     * Publish state, with 0 for not published and 1 for published; as an Integer it can also be
     * null, for example on a row saved without it, so code that compares it to a primitive must
     * handle null first.
     */
    @ApiModelProperty(value = "发布状态 0.未发布 1.已发布")
    @TableField(value = "PUB_STATUS_")
    private Integer pubStatus;

}
