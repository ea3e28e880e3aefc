/*
 * Maps one row of biz_base_team_member, the person record behind a patrol or rescue member. The id
 * is assigned by MyBatis-Plus on insert, and the deletion fields come from BizDelModel.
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
 * 巡检救援队员信息
 * </p>
 * Each member is backed by a user-centre account whose login is the member's phone number.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_team_member")
@ApiModel(value = "BizBaseTeamMember对象", description = "巡检救援队员信息")
public class BizBaseTeamMember extends BizDelModel<BizBaseTeamMember> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "姓名")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "联系电话")
    @TableField("TEL_")
    private String tel;

    @ApiModelProperty(value = "登录账号（同联系电话）")
    @TableField("ACCOUNT_")
    private String account;

    /**
     * Id of the user-centre account behind the member; account holds that account's login.
     */
    @ApiModelProperty(value = "关联用户ID")
    @TableField("USER_ID_")
    private String userId;

    /**
     * Text codes, "1" for patrol and "2" for rescue, the same as a team's and an outsourced
     * company's type.
     */
    @ApiModelProperty(value = "人员类型 1.巡查 2.救援")
    @TableField("TYPE_")
    private String type;

    @ApiModelProperty(value = "岗位 1.路巡班长 2.队员")
    @TableField("POST_")
    private String post;

    /**
     * Text flag; "1" marks an outsourced member, who is placed in an outsourced company's org
     * rather than in the road org.
     */
    @ApiModelProperty(value = "是否外委人员 0.否 1.是")
    @TableField("IS_OUT_")
    private String isOut;

    /**
     * Road section id; the paged queries fill roadName below from it.
     */
    @ApiModelProperty(value = "所属路段ID(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * Not a column. Filled by the paged queries from the road table.
     */
    @ApiModelProperty(value = "路段名称")
    @TableField(exist = false)
    private String roadName;
}
