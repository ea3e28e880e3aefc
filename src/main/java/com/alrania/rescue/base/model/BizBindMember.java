/*
 * Maps one row of biz_bind_member through MyBatis-Plus annotations, linking a member id to a team
 * id under a tenant. Lombok generates the accessors, and the base model supplies the record
 * operations.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 队伍与人员的绑定
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_bind_member")
@ApiModel(value = "BizBindMember对象", description = "队伍与人员的绑定")
public class BizBindMember extends BaseModel<BizBindMember> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("队伍id")
    @TableField("TEAM_ID_")
    private String teamId;

    @ApiModelProperty("队员id")
    @TableField("MEMBER_ID_")
    private String memberId;

    @ApiModelProperty("是否删除")
    @TableField("IS_DELE_")
    @TableLogic
    private String isDele = "0";

    @ApiModelProperty("租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
