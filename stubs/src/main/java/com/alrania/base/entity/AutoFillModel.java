// Stand-in for the framework's AutoFillModel: the audit columns that are filled in automatically on insert and update.
package com.alrania.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * Fourteen audit columns. AuditFieldsFiller (com.alrania.base.conf) fills the create* columns on insert
 * and the update* columns on insert and update, from the signed-in user. Null values are left out of
 * updates, so a write without a user keeps what is stored.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public abstract class AutoFillModel<T extends Model<?>> extends Model<T> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "创建人ID")
    @TableField(value = "CREATE_BY_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private String createBy;

    @ApiModelProperty(value = "创建人姓名")
    @TableField(value = "CREATE_NAME_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private String createName;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "创建人组织ID")
    @TableField(value = "CREATE_ORG_ID_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private String createOrgId;

    @ApiModelProperty(value = "创建人组织名称")
    @TableField(value = "CREATE_ORG_NAME_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private String createOrgName;

    @ApiModelProperty(value = "创建人单位ID")
    @TableField(value = "CREATE_COMPANY_ID_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private String createCompanyId;

    @ApiModelProperty(value = "创建人单位名称")
    @TableField(value = "CREATE_COMPANY_NAME_", fill = FieldFill.INSERT, updateStrategy = FieldStrategy.NOT_NULL)
    private String createCompanyName;

    @ApiModelProperty(value = "更新人ID")
    @TableField(value = "UPDATE_BY_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private String updateBy;

    @ApiModelProperty(value = "更新人姓名")
    @TableField(value = "UPDATE_NAME_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private String updateName;

    @ApiModelProperty(value = "更新时间")
    @TableField(value = "UPDATE_TIME_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "更新人组织ID")
    @TableField(value = "UPDATE_ORG_ID_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private String updateOrgId;

    @ApiModelProperty(value = "更新人组织名称")
    @TableField(value = "UPDATE_ORG_NAME_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private String updateOrgName;

    @ApiModelProperty(value = "更新人单位ID")
    @TableField(value = "UPDATE_COMPANY_ID_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private String updateCompanyId;

    @ApiModelProperty(value = "更新人单位名称")
    @TableField(value = "UPDATE_COMPANY_NAME_", fill = FieldFill.INSERT_UPDATE, updateStrategy = FieldStrategy.NOT_NULL)
    private String updateCompanyName;
}
