/*
 * Maps one row of biz_inspect_rank_user to a MyBatis-Plus entity holding one scheduling entry: an
 * organization, a shift and a date, plus the person in charge and the scheduled people. The shift
 * and person names are stored next to their ids rather than joined from other tables, so they keep
 * whatever was written when the row was saved. Lombok supplies the accessors, toString and
 * equals/hashCode over this class and its superclass. The Swagger annotations describe each field
 * in the API documentation.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDate;

@ApiModel(value = "BizRankUser对象", description ="排班人员")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("biz_inspect_rank_user")
public class BizInspectRankUser extends BizDelModel<BizInspectRankUser> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "所属监控中心组织ID")
    @TableField(value = "org_id_")
    private String orgId;

    /**
     * rankId and rankName refer to a shift; the model does not enforce that they match.
     */
    @ApiModelProperty(value = "班次id")
    @TableField(value = "rank_id_")
    private String rankId;

    @ApiModelProperty(value = "班次Name")
    @TableField(value = "rank_name_")
    private String rankName;

    @ApiModelProperty(value = "负责人id")
    @TableField(value = "respons_id_")
    private String responsId;

    @ApiModelProperty(value = "负责人name")
    @TableField(value = "respons_name_")
    private String responsName;

    /**
     * Several people go into one string joined by the 、 character, so two people A and B are
     * stored as "A、B".
     */
    @ApiModelProperty(value = "排班人员名称，多个 、拼接")
    @TableField(value = "user_name_")
    private String userName;

    /**
     * Uses the same 、 joining as userName.
     */
    @ApiModelProperty(value = "排班人员id，多个 、 拼接")
    @TableField(value = "user_id_")
    private String userId;

    /**
     * Jackson reads and writes rankDate as year-month-day with dashes, a date with no time part.
     */
    @ApiModelProperty(value = "排班日期")
    @TableField(value = "rank_date_")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate rankDate;

    @ApiModelProperty(value = "租户ID")
    @TableField(value = "TENANT_ID_")
    private String tenantId;


}
