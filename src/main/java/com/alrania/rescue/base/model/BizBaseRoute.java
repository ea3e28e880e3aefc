/*
 * Maps one row of biz_base_route, with an id assigned by MyBatis-Plus on insert and the deletion
 * fields of BizDelModel.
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
 * 路线信息
 * </p>
 * Synchronized from the maintenance system's route list; a route (e.g. G65) holds many road
 * sections.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_route")
@ApiModel(value = "BizBaseRoute对象", description = "路线信息")
public class BizBaseRoute extends BizDelModel<BizBaseRoute> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "路线编码")
    @TableField("CODE_")
    private String code;

    @ApiModelProperty(value = "路线名称")
    @TableField("NAME_")
    private String name;

    /**
     * Stake numbers are kept as text, so they compare as strings, not by distance.
     */
    @ApiModelProperty(value = "起点桩号")
    @TableField("START_PEG_K_")
    private String startPegK;

    @ApiModelProperty(value = "止点桩号")
    @TableField("END_PEG_K_")
    private String endPegK;

    /**
     * Length in kilometres, as a Double that may be null.
     */
    @ApiModelProperty(value = "路线长度(km)")
    @TableField("LENGTH_")
    private Double length;

    /**
     * Sort number for ordering routes.
     */
    @ApiModelProperty(value = "排序")
    @TableField("SN_")
    private Integer sn;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
