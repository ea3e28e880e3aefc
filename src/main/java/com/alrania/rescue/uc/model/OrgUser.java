/*
 * MyBatis-Plus entity for UC_ORG_USER, linking one user to one organisation. A user in several
 * organisations has several rows, and the inherited IS_DELE_ flag hides deleted rows from
 * MyBatis-Plus queries.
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
 * 用户组织关系
 * </p>
 * The flags are 1 for yes and 0 for no.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("UC_ORG_USER")
@ApiModel(description = "用户组织关系")
public class OrgUser extends UcBaseModel<OrgUser> {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(name = "id", notes = "主键")
    private String id;

    @TableField("ORG_ID_")
    @ApiModelProperty(name = "orgId", notes = "组织id")
    private String orgId;

    @TableField("USER_ID_")
    @ApiModelProperty(name = "userId", notes = "用户id")
    private String userId;

    /**
     * The flags are boxed Integers, so an unset flag is null rather than 0, and a check such as 1
     * == flag throws NullPointerException on it.
     */
    @TableField("IS_MASTER_")
    @ApiModelProperty(name = "isMaster", notes = "是否主组织 1：是 0：否")
    private Integer isMaster;

    @TableField("IS_CHARGE_")
    @ApiModelProperty(name = "isCharge", notes = "是否负责人 1：是 0：否")
    private Integer isCharge;

    /**
     * This is separate from the delete flag: a row that is not deleted can still be inactive.
     */
    @TableField("IS_REL_ACTIVE_")
    @ApiModelProperty(name = "isRelActive", notes = "关系是否有效 1：有效 0：无效")
    private Integer isRelActive;
}
