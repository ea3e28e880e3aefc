/*
 * Maps one row of the base-price detail table for a fee standard and vehicle class to a Java
 * object through MyBatis-Plus annotations. The money fields use BigDecimal, which keeps exact
 * decimal yuan amounts, unlike the Double percentages of the surcharge entity. carCategory holds a
 * dictionary code as a String, so sorting or comparing it is textual unless a caller converts it.
 * The per-kilometre and per-hour rates are only stored, and their round-up-to-a-whole-unit rule is
 * not applied in this class.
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

import java.math.BigDecimal;

/**
 * 救援收费标准基准价明细表实体类
 *
 */
@Data
@ApiModel(value="BizRescueFeeStandardDetailsBenchmark对象", description="救援收费标准基准价明细表")
@TableName("biz_rescue_fee_standard_details_benchmark")
public class RescueFeeStandardDetailsBenchmark extends BaseModel<RescueFeeStandardDetailsBenchmark> {


    /**
     * Set explicitly so serialization does not depend on a computed hash that changes when fields
     * are added. With ASSIGN_ID, MyBatis-Plus fills a null id with a generated value on insert.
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
     * 被清车类/被吊车类（使用字典，1：一类车，2：二类车，3：三类车，4：四类车，5：五类车，6：六类车）
     */
    @ApiModelProperty(value = "被清车类/被吊车类（使用字典，1：一类车，2：二类车，3：三类车，4：四类车，5：五类车，6：六类车）")
    @TableField("CAR_CATEGORY_")
    private String carCategory;
    /**
     * 基准价（元）
     */
    @ApiModelProperty(value = "基准价（元）")
    @TableField("BENCHMARK_PRICE_")
    private BigDecimal benchmarkPrice;
    /**
     * 每增拖1公里加收(不足1公里按1公里计算)
     */
    @ApiModelProperty(value = "每增拖1公里加收(不足1公里按1公里计算)")
    @TableField("OVERTRAVEL_FEES_")
    private BigDecimal overtravelFees;
    /**
     * 每增加1小时加收(不足1小时按1小时计算)
     */
    @ApiModelProperty(value = "每增加1小时加收(不足1小时按1小时计算)")
    @TableField("OVERTIME_FEE_")
    private BigDecimal overtimeFee;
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
