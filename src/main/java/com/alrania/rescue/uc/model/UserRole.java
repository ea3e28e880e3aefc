/*
 * MyBatis-Plus entity for UC_USER_ROLE, one row per user and role pair; a user with several roles
 * has several rows.
 */
package com.alrania.rescue.uc.model;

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
 * 用户角色关系
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("UC_USER_ROLE")
@ApiModel(description = "用户角色关系")
public class UserRole extends UcBaseModel<UserRole> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus generates the id on insert when it is null.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(name = "id", notes = "主键")
    private String id;

    @TableField("USER_ID_")
    @ApiModelProperty(name = "userId", notes = "用户id")
    private String userId;

    /**
     * Holds Role.id, not the role code.
     */
    @TableField("ROLE_ID_")
    @ApiModelProperty(name = "roleId", notes = "角色id")
    private String roleId;
}
