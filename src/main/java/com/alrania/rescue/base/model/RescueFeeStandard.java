/*
 * Maps a rescue fee standard row plus three non-column lists: benchmark details, additional-charge
 * details and attachments. Fields marked exist = false are skipped by MyBatis-Plus in inserts,
 * updates and selects, so these lists must be filled and saved by separate queries against their
 * own tables.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 救援收费标准
 * </p>
 * A standard owns its benchmark and additional detail rows through RESCUE_FEE_STANDARD_ID_; the
 * lists below are loaded and saved with it but are not columns.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_rescue_fee_standard")
@ApiModel(value = "RescueFeeStandard对象", description = "救援收费标准")
public class RescueFeeStandard extends BaseModel<RescueFeeStandard> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "标准编号")
    @TableField("CODE_")
    private String code;

    @ApiModelProperty(value = "标准名称")
    @TableField("NAME_")
    private String name;

    /**
     * Here 0 means enabled and 1 means disabled, the reverse of a usual true flag, so a filter for
     * active standards compares with 0.
     */
    @ApiModelProperty(value = "状态（0：启用，1：禁用）")
    @TableField("STATUS_")
    private Integer status;

    /**
     * Given to each additional item that has no limit of its own.
     */
    @ApiModelProperty(value = "费用加收项上限（百分比）")
    @TableField("UPPER_LIMIT_")
    private Double upperLimit;

    /**
     * sn gives the display order of the standards.
     */
    @ApiModelProperty(value = "排序号")
    @TableField("SN_")
    private Integer sn;

    @ApiModelProperty(value = "备注")
    @TableField("REMARKS_")
    private String remarks;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * These lists have no initializer and stay null until a caller sets them, so code that loops
     * over them should check for null first.
     */
    @ApiModelProperty(value = "基准收费明细")
    @TableField(exist = false)
    private List<RescueFeeStandardDetailsBenchmark> rescueFeeStandardDetailsBenchmarkList;

    @ApiModelProperty(value = "加收项明细")
    @TableField(exist = false)
    private List<RescueFeeStandardDetailsAdditional> rescueFeeStandardDetailsAdditionalList;

    /**
     * fileInfo carries the attached files of the standard. It is not a column either.
     */
    @ApiModelProperty(value = "附件信息")
    @TableField(exist = false)
    private List<BizRescueFileCommon> fileInfo;
}
