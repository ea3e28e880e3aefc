/*
 * Holds one early-warning event as a flat row for export, with fields for area, road, direction,
 * timing, stake range, level, content and publishing device; Lombok @Data generates the getters,
 * setters, equals, hashCode and toString from the instance fields. The id and the six area and
 * road fields carry MyBatis-Plus column mappings, and id is filled by the framework's assigned-id
 * generator on insert when left null; the remaining fields name no column. Warning type and level
 * keep their dictionary codes as strings, so a reader must map them to labels itself. The warning
 * time is a string, whereas the relieve time is a LocalDateTime.
 */
package com.alrania.rescue.monitor.vo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 预警事件 视图对象
 * </p>
 */
@Data
public class EarlyWarningExportVo{

    private static final long serialVersionUID = 1L;
    /**
     * 主键_ID
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 所属区域ID
     */
    @ApiModelProperty(value = "所属区域ID")
    @TableField(value = "BELONG_AREA_ID_")
    private String belongAreaId;
    /**
     * 所属区域编码
     */
    @ApiModelProperty(value = "所属区域编码")
    @TableField(value = "BELONG_AREA_CODE_")
    private String belongAreaCode;
    /**
     * 所属区域名称
     */
    @ApiModelProperty(value = "所属区域名称")
    @TableField(value = "BELONG_AREA_NAME_")
    private String belongAreaName;
    /**
     * 所属路段(关联路段表ID)
     */
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField(value = "ROAD_ID_")
    private String roadId;
    /**
     * 所属路段NAME
     */
    @ApiModelProperty(value = "所属路段NAME")
    @TableField(value = "ROAD_NAME_")
    private String roadName;
    /**
     * 所属路段编码
     */
    @ApiModelProperty(value = "所属路段编码")
    @TableField(value = "ROAD_CODE_")
    private String roadCode;
    /**
     * 方向【下拉选择】（上，下，无方向）
     */
    @ApiModelProperty(value = "方向【下拉选择】（上，下，无方向）")
    private String direction;
    /**
     * 预警时间
     */
    @ApiModelProperty(value = "预警时间")
    private String warningTime;
    /**
     * 预警类型【字典】（1：气象预警，2：灾害预警，3：车流量预警）
     */
    @ApiModelProperty(value = "预警类型【字典】（1：气象预警，2：灾害预警，3：车流量预警）")
    private String warningType;
    /**
     * 开始位置桩号
     */
    @ApiModelProperty(value = "开始位置桩号")
    private String startPegVal;
    /**
     * 结束位置桩号
     */
    @ApiModelProperty(value = "结束位置桩号")
    private String endPegVal;
    /**
     * 位置描述
     */
    @ApiModelProperty(value = "位置描述")
    private String locationCatUncle;
    /**
     * 预警等级【字典】（1：红色，2：橙色，3：黄色，4：蓝色:）
     */
    @ApiModelProperty(value = "预警等级【字典】（1：红色，2：橙色，3：黄色，4：蓝色:）")
    private String warningLevel;
    /**
     * 排序号
     */
    @ApiModelProperty(value = "排序号")
    private Integer no;
    /**
     * 预警内容
     */
    @ApiModelProperty(value = "预警内容")
    private String warningContent;
    /**
     * 发布设备名称
     */
    @ApiModelProperty(value = "发布设备名称")
    private String publishDeviceName;
    /**
     * 发布设备类型
     */
    @ApiModelProperty(value = "发布设备类型")
    private String publishDeviceType;
    /**
     * 国标编码
     */
    @ApiModelProperty(value = "国标编码")
    private String nationalStandardCode;
    /**
     * 转发对象
     */
    @ApiModelProperty(value = "转发对象")
    private String forwardObject;
    /**
     * 解除预警时间
     */
    private LocalDateTime relieveWarningTime;
    /**
     * 所在区域
     */
    private String regionalName;


}
