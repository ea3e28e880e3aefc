/*
 * MyBatis-Plus entity for UC_USER holding account, contact, password and status fields. isAdmin
 * recognises the built-in administrator from the ADMIN_ID and ADMIN_ACCOUNT constants, and
 * @JsonIgnore keeps that check out of the JSON.
 */
package com.alrania.rescue.uc.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 用户基本信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("UC_USER")
@ApiModel(description = "用户基本信息")
public class User extends UcBaseModel<User> {

    private static final long serialVersionUID = 1L;

    /**
     * Id and account of the built-in administrator.
     */
    public static final String ADMIN_ID = "1";
    /**
     * Either constant alone is enough for isAdmin, so a user with id "1" counts as administrator
     * whatever its account is.
     */
    public static final String ADMIN_ACCOUNT = "admin";

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(name = "id", notes = "用户id")
    private String id;

    @TableField("ACCOUNT_")
    @ApiModelProperty(name = "account", notes = "登录账号")
    private String account;

    @TableField("FULLNAME_")
    @ApiModelProperty(name = "fullname", notes = "姓名")
    private String fullname;

    @TableField("MOBILE_")
    @ApiModelProperty(name = "mobile", notes = "手机号码")
    private String mobile;

    @TableField("EMAIL_")
    @ApiModelProperty(name = "email", notes = "邮箱")
    private String email;

    /**
     * Stored encoded, never as plain text.
     */
    @TableField("PASSWORD_")
    @ApiModelProperty(name = "password", notes = "密码")
    private String password;

    /**
     * Status uses 1 for normal and 0 for disabled, and lockedStatus uses 1 for unlocked and 0 for
     * locked, so in both fields 1 is the usable state.
     */
    @TableField("STATUS_")
    @ApiModelProperty(name = "status", notes = "状态 1：正常 0：禁用")
    private Integer status;

    @TableField("USER_TYPE_")
    @ApiModelProperty(name = "userType", notes = "用户类型 1：系统用户 2：队伍成员")
    private Integer userType;

    @TableField("USER_LEVEL_")
    @ApiModelProperty(name = "userLevel", notes = "用户级别")
    private Integer userLevel;

    @TableField("FROM_")
    @ApiModelProperty(name = "from", notes = "用户来源（如 member：由队员信息创建）")
    private String from;

    @TableField("PWD_CREATE_TIME_")
    @ApiModelProperty(name = "pwdCreateTime", notes = "密码设置时间")
    private LocalDateTime pwdCreateTime;

    @TableField("LOCKED_STATUS_")
    @ApiModelProperty(name = "lockedStatus", notes = "锁定状态 1：未锁定 0：已锁定")
    private Integer lockedStatus;

    /**
     * True for the built-in administrator, known by id "1" or account "admin".
     */
    @JsonIgnore
    public boolean isAdmin() {
        // Example: id "42" with account "admin" gives true, and id "1" with any account also gives
        // true; a null id or account just fails its side of the check.
        return ADMIN_ID.equals(id) || ADMIN_ACCOUNT.equals(account);
    }
}
