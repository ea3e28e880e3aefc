/*
 * Maps one row of biz_base_course_details through MyBatis-Plus, with an id assigned on insert. It
 * extends BaseModel, while the road, route and team entities extend BizDelModel.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 路损项目明细
 * </p>
 * A priced road-asset item that compensation details refer to. An item either applies to one
 * road section or to every section.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_course_details")
@ApiModel(value = "BizBaseCourseDetails对象", description = "路损项目明细基础信息")
public class BizBaseCourseDetails extends BaseModel<BizBaseCourseDetails> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Text codes: "1" ties the item to the section in roadId, and "2" makes it apply to every
     * section.
     */
    @ApiModelProperty(value = "适用范围（1：指定路段，2：全部路段）")
    @TableField("TYPE_")
    private String type;

    @ApiModelProperty(value = "路段ID（适用范围为指定路段时）")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "项目类别")
    @TableField("PROPERTY_TYPE_ID_")
    private String propertyTypeId;

    @ApiModelProperty(value = "项目明细名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "计费单位")
    @TableField("UNIT_")
    private String unit;

    /**
     * MODLE_ is the column's spelling; Lombok names the accessors after the field, so they are
     * getModle and setModle.
     */
    @ApiModelProperty(value = "规格")
    @TableField("MODLE_")
    private String modle;

    /**
     * BigDecimal keeps the unit price exact, free of binary floating-point rounding.
     */
    @ApiModelProperty(value = "收费单价")
    @TableField("PRICE_")
    private BigDecimal price;

    /**
     * Sort number for ordering the items.
     */
    @ApiModelProperty(value = "排序号")
    @TableField("SN_")
    private Integer sn;

    @ApiModelProperty(value = "备注")
    @TableField("MEMO_")
    private String memo;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
