/*
 * MyBatis-Plus entity for UC_ROLE. Deleting a role through MyBatis-Plus only sets the inherited
 * IS_DELE_ flag, so the row and its code remain in the table.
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
 * 角色
 * </p>
 * The code doubles as the role alias, e.g. "xjry" for patrol staff.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("UC_ROLE")
@ApiModel(description = "角色")
public class Role extends UcBaseModel<Role> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(name = "id", notes = "角色id")
    private String id;

    @TableField("NAME_")
    @ApiModelProperty(name = "name", notes = "角色名称")
    private String name;

    /**
     * Because the code serves as the alias, the name can change without changing how the role is
     * identified by alias.
     */
    @TableField("CODE_")
    @ApiModelProperty(name = "code", notes = "角色编码（别名）")
    private String code;

    @TableField("DESCRIPTION_")
    @ApiModelProperty(name = "description", notes = "描述")
    private String description;
}
