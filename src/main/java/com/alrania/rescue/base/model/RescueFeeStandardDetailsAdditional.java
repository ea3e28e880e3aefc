/*
 * Maps one row of the surcharge-item detail table to a Java object through MyBatis-Plus
 * annotations, binding each field to an upper-case column name that ends in an underscore. Rows
 * point to a parent fee standard through rescueFeeStandardId and carry a tenantId, but this class
 * checks neither link. Lombok's @Data generates the accessors, equals, hashCode and toString. The
 * proportion and upper limit are Double percentages with no range check here.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 救援收费标准加收项明细表实体类
 *
 */
@Data
@ApiModel(value="BizRescueFeeStandardDetailsAdditional对象", description="救援收费标准加收项明细表")
@TableName("biz_rescue_fee_standard_details_additional")
public class RescueFeeStandardDetailsAdditional extends BaseModel<RescueFeeStandardDetailsAdditional> {


    /**
     * Set explicitly so serialization does not rely on a hash computed from the class shape, which
     * shifts when fields change. With ASSIGN_ID, MyBatis-Plus fills a null id with a generated
     * value on insert.
     */
    private static final long serialVersionUID=1L;
    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 救援收费标准ID（关联救援收费标准表）
     */
    @ApiModelProperty(value = "救援收费标准ID（关联救援收费标准表）")
    @TableField("RESCUE_FEE_STANDARD_ID_")
    private String rescueFeeStandardId;
    /**
     * 加收项编码
     */
    @ApiModelProperty(value = "加收项编码")
    @TableField("ADDITIONAL_CODE_")
    private String additionalCode;
    /**
     * 加收项名称
     */
    @ApiModelProperty(value = "加收项名称")
    @TableField("ADDITIONAL_NAME_")
    private String additionalName;
    /**
     * 加收比例（百分比）
     */
    @ApiModelProperty(value = "加收比例（百分比）")
    @TableField("OVERTRAVEL_PROPORTION_")
    private Double overtravelProportion;
    /**
     * 费用加收项上限（百分比）
     */
    @ApiModelProperty(value = "费用加收项上限（百分比）")
    @TableField("UPPER_LIMIT_")
    private Double upperLimit;
    /**
     * 排序号
     */
    @ApiModelProperty(value = "排序号")
    @TableField("SN_")
    private Integer sn;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    @TableField("REMARKS_")
    private String remarks;
    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

}
