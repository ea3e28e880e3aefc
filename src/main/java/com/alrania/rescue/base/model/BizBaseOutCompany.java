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
 * 巡检救援外派公司信息
 * </p>
 * An outsourced company working for a road org. Outsourced members are placed in the company's
 * own org (ORG_ID_), found by the road org (PARENT_ORG_ID_) and the member type (TYPE_).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_out_company")
@ApiModel(value = "BizBaseOutCompany对象", description = "巡检救援外派公司信息")
public class BizBaseOutCompany extends BizDelModel<BizBaseOutCompany> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "公司名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "业务类型 1.巡查 2.救援")
    @TableField("TYPE_")
    private String type;

    @ApiModelProperty(value = "公司对应的组织ID")
    @TableField("ORG_ID_")
    private String orgId;

    @ApiModelProperty(value = "服务的路段组织ID")
    @TableField("PARENT_ORG_ID_")
    private String parentOrgId;

    @ApiModelProperty(value = "联系人")
    @TableField("LINK_NAME_")
    private String linkName;

    @ApiModelProperty(value = "联系电话")
    @TableField("LINK_TEL_")
    private String linkTel;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
