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
 * 密码策略
 * </p>
 * The row with IS_DEFAULT_ = 1 is the default strategy; its initial password is given to users
 * created without one.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("UC_PWD_STRATEGY")
@ApiModel(description = "密码策略")
public class PwdStrategy extends UcBaseModel<PwdStrategy> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(name = "id", notes = "主键")
    private String id;

    @TableField("NAME_")
    @ApiModelProperty(name = "name", notes = "策略名称")
    private String name;

    /**
     * Plain text; encode it before storing it as a user's password.
     */
    @TableField("INIT_PWD_")
    @ApiModelProperty(name = "initPwd", notes = "初始密码")
    private String initPwd;

    @TableField("IS_DEFAULT_")
    @ApiModelProperty(name = "isDefault", notes = "是否默认策略 1：是 0：否")
    private Integer isDefault;
}
