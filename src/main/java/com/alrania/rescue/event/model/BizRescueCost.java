/*
 * Maps one row of the biz_rescue_cost table to an object holding a charge recorded for a rescue:
 * the rescue it belongs to, charge and payment type codes, mileage, yes/no surcharge flags stored
 * as 0 or 1, amounts due and received, and invoice data. Lombok generates the accessors, and
 * because callSuper is false, equals and hashCode compare only the fields declared here, so
 * inherited fields never affect equality. MyBatis-Plus assigns a generated key to ID_ on insert
 * when id is null. It skips rescueNo because that field has no column, so rescueNo stays null
 * unless code sets it. New objects start with IS_DELE_ at "0", VERSION_ at 1 and TENANT_ID_ at
 * "-1". The two mileage fields are primitive doubles, so they read 0.0 rather than null when
 * unset, while the money fields can be null.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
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
 * <p>
 * BizRescueCost对象
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_rescue_cost")
@ApiModel(value="BizRescueCost对象", description="救援费用")
public class BizRescueCost extends BizDelModel<BizRescueCost> {

    /**
     * Java serialization accepts a stream only when its stored value matches this one, so changing
     * it makes previously serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键_ID
     */
    @ApiModelProperty(value="主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 救援ID
     */
    @ApiModelProperty(value="救援ID")
    @TableField("RESCUE_ID_")
    private String rescueId;

    /**
     * 协议单号
     */
    @ApiModelProperty(value="协议单号")
    @TableField("AGREEMENT_NO_")
    private String agreementNo;

    /**
     * 收费类型(1.救援收费 2.放空收费)
     */
    @ApiModelProperty(value="收费类型(1.救援收费 2.放空收费)")
    @TableField("COST_TYPE_")
    private String costType;

    /**
     * 支付方式【字典】1：线下支付 2.线上支付
     */
    @ApiModelProperty(value="支付方式【字典】1：线下支付 2.线上支付")
    @TableField("PAY_TYPE_")
    private String payType;

    /**
     * 拖行里程数
     */
    @ApiModelProperty(value="拖行里程数")
    @TableField("TRAILING_MILEAGE_")
    private double trailingMileage;

    /**
     * 起止里程数
     */
    @ApiModelProperty(value="起止里程数")
    @TableField("TOTAL_MILEAGE_")
    private double totalMileage;

    /**
     * 夜间作业(0.否 1.是)
     */
    @ApiModelProperty(value="夜间作业(0.否 1.是)")
    @TableField("NIGHT_HOME_WORK_")
    private Integer nightHomeWork;

    /**
     * 危险货物(0.否 1.是)
     */
    @ApiModelProperty(value="危险货物(0.否 1.是)")
    @TableField("DANGEROUS_GOODS_")
    private Integer dangerousGoods;

    /**
     * 隧道作业(0.否 1.是)
     */
    @ApiModelProperty(value="隧道作业(0.否 1.是)")
    @TableField("TUNNEL_WORK_")
    private Integer tunnelWork;

    /**
     * 交通事故(0.否 1.是)
     */
    @ApiModelProperty(value="交通事故(0.否 1.是)")
    @TableField("TRAFFIC_ACCIDENT_")
    private Integer trafficAccident;

    /**
     * 支付时间
     */
    @ApiModelProperty(value="支付时间")
    @TableField("COST_TIME_")
    private LocalDateTime costTime;

    /**
     * 应收金额
     */
    @ApiModelProperty(value="应收金额")
    @TableField("SHOULD_MONEY_")
    private Double shouldMoney;

    /**
     * 实收金额
     */
    @ApiModelProperty(value="实收金额")
    @TableField("ACTUAL_MONEY_")
    private Double actualMoney;

    /**
     * 发票单号
     */
    @ApiModelProperty(value="发票单号")
    @TableField("INVOICE_NO_")
    private String invoiceNo;

    /**
     * 故障车型（1：一类车，2：二类车，3：三类车，4：四类车）
     */
    @ApiModelProperty(value="故障车型（1：一类车，2：二类车，3：三类车，4：四类车）")
    @TableField("CAR_TYPE_")
    private Integer carType;

    /**
     * 备注
     */
    @ApiModelProperty(value="备注")
    @TableField("REMARK_")
    private String remark;

    /**
     * 是否已删，1已删除，0未删除
     */
    @ApiModelProperty(value="是否已删，1已删除，0未删除")
    @TableField("IS_DELE_")
    private String isDele = "0";

    /**
     * 救援单号
     */
    @ApiModelProperty(value="救援单号")
    @TableField(exist = false)
    private String rescueNo;

    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号")
    @TableField(value = "VERSION_")
    private Long version = 1L;

    /**
     * 租户ID
     */
    @ApiModelProperty(value="租户ID")
    @TableField(value = "TENANT_ID_")
    private String tenantId = "-1";
}
