/*
 * Maps one electronic fence row of biz_electronic_fenec: a named polygon owned by a team, with its
 * vertices kept as JSON text in points. Unlike the other models here it extends BizDelModel rather
 * than BaseModel.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 电子围栏
 * </p>
 * A team's patrol area drawn on the map.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_electronic_fenec")
@ApiModel(value = "BizElectronicFenec对象", description = "电子围栏点位信息")
public class BizElectronicFenec extends BizDelModel<BizElectronicFenec> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * teamId ties the fence to one team, and nothing in this class stops several fences sharing
     * one team id.
     */
    @ApiModelProperty(value = "所属队伍ID")
    @TableField("TEAM_ID_")
    private String teamId;

    @ApiModelProperty(value = "围栏名称")
    @TableField("NAME_")
    private String name;

    /**
     * JSON array of [lng, lat] pairs in drawing order, e.g. [[106.5,29.5],[106.6,29.5],[106.6,29.6]].
     */
    @ApiModelProperty(value = "围栏点位（[经度,纬度]数组的JSON）")
    @TableField("POINTS_")
    private String points;

    /**
     * tenantId separates the fences of each tenant.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
