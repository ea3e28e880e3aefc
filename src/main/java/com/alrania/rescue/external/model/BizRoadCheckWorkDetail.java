/*
 * Maps one row of the biz_road_check_work_detail table to a MyBatis-Plus entity holding a single
 * inspection point's result: its road, point type and status, handling outcome, position, time and
 * handler. Each annotated field binds to the column named in its annotation, and the class extends
 * BaseModel typed to itself.
 */
package com.alrania.rescue.external.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * Lombok generates accessors, equals, hashCode and toString; because callSuper is true, equality
 * also compares whatever BaseModel's own equals covers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "BizRoadCheckWorkDetail对象", description = "一件救援-巡检任务结果详情原始数据")
@TableName("biz_road_check_work_detail")
public class BizRoadCheckWorkDetail extends BaseModel<BizRoadCheckWorkDetail> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a generated id on insert when this field is null, so
     * callers need not set it.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "路段编号")
    @TableField("s_road_")
    private String sRoad;

    @ApiModelProperty(value = "巡检点类型")
    @TableField("s_value_")
    private String sValue;

    @ApiModelProperty(value = "巡检点状态")
    @TableField("s_Status_")
    private String sStatus;

    @ApiModelProperty(value = "巡检点内容")
    @TableField("s_check_message_")
    private String sCheckMessage;

    @ApiModelProperty(value = "巡检点是否处理")
    @TableField("s_do_result_")
    private String sDoResult;

    @ApiModelProperty(value = "方向")
    @TableField("s_dir_")
    private String sDir;

    @ApiModelProperty(value = "临时点 固定点")
    @TableField("s_type_")
    private String sType;

    @ApiModelProperty(value = "种类")
    @TableField("s_kind_")
    private String sKind;

    @ApiModelProperty(value = "点位内容")
    @TableField("s_name_")
    private String sName;

    /**
     * Longitude and latitude are kept as text, so nothing in this class checks that they parse as
     * numbers or fall in a valid range.
     */
    @ApiModelProperty(value = "经度")
    @TableField("s_longitude_")
    private String sLongitude;

    @ApiModelProperty(value = "纬度")
    @TableField("s_latitude_")
    private String sLatitude;

    @ApiModelProperty(value = "时间")
    @TableField("d_create_date_")
    private LocalDateTime dCreateDate;

    @ApiModelProperty(value = "处理人")
    @TableField("s_do_person_")
    private String sDoPerson;

    @ApiModelProperty(value = "处理方式")
    @TableField("s_do_value_")
    private String sDoValue;

    /**
     * Links this detail row to its patrol task by a string key; no relation is declared in this
     * class.
     */
    @ApiModelProperty(value = "一键救援巡查任务ID")
    @TableField("n_id_")
    private String nId;

    /**
     * Stored on each row; nothing in this class filters by it.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
