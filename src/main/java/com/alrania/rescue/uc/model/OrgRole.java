/*
 * Entity mapped to the UC_ORG_ROLE table that links a role to an organization, with a flag for
 * whether child organizations inherit that role. Each persisted field carries a MyBatis-Plus
 * column mapping and a Swagger description. roleName is marked as having no column, so it is never
 * read from or written to the table and stays null unless code sets it. toString leaves out
 * roleName but includes isDelete and version, which come from the base model.
 */
package com.alrania.rescue.uc.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * 组织角色管理
 * </p>
 */
@TableName("UC_ORG_ROLE")
@ApiModel(description = "组织角色管理")
public class OrgRole extends UcBaseModel<OrgRole> {

    /**
     * A fixed serial version keeps serialized instances compatible for as long as this value stays
     * the same.
     */
    private static final long serialVersionUID = 2142601465361046779L;

    /**
     * 组织角色id
     */
    @TableId("ID_")
    @ApiModelProperty(name = "id", notes = "组织角色id")
    protected String id;

    /**
     * 角色id
     */
    @TableField("ROLE_ID_")
    @ApiModelProperty(name = "roleId", notes = "角色id")
    protected String roleId;

    /**
     * 角色名称
     */
    @TableField(exist = false)
    @ApiModelProperty(name = "roleName", notes = "角色名称")
    protected String roleName;

    /**
     * 组织id
     */
    @TableField("ORG_ID_")
    @ApiModelProperty(name = "orgId", notes = "组织id")
    protected String orgId;

    /**
     * 子组织是否可以继承,0:不可1:可以
     */
    @TableField("IS_INHERIT_")
    @ApiModelProperty(name = "isInherit", notes = "子组织是否可以继承,0:不可1:可以")
    protected Integer isInherit;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Not loaded by persistence, so this returns null unless a caller has set it.
     */
    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * The field notes allow 0 for not inherited and 1 for inherited, but nothing checks that here,
     * so any Integer, null included, is stored.
     */
    public void setIsInherit(Integer isInherit) {
        this.isInherit = isInherit;
    }

    public Integer getIsInherit() {
        return isInherit;
    }

    @Override
    public String toString() {
        // Output covers the four mapped columns plus the inherited delete flag and version.
        return new ToStringBuilder(this)
                .append("id", id)
                .append("roleId", roleId)
                .append("orgId", orgId)
                .append("isInherit", isInherit)
                .append("isDelete", isDelete)
                .append("version", version)
                .toString();
    }

}
