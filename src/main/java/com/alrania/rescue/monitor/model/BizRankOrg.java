/*
 * MyBatis-Plus entity for one row of biz_rank_org, the organisation a duty schedule belongs to.
 * Because callSuper is false, equals and hashCode compare only the fields declared here.
 */
package com.alrania.rescue.monitor.model;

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
 * 监测中心组织信息：排班所属的组织，regionId 指向组织树上的节点
 * </p>
 */
@ApiModel(value = "BizRankOrg对象", description = "监测中心组织信息")
@TableName("biz_rank_org")
@Data
@EqualsAndHashCode(callSuper = false)
public class BizRankOrg extends BizDelModel<BizRankOrg> {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID makes MyBatis-Plus generate the id on insert when it is null, so callers need not
     * set it.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "组织名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "所属区域ID（组织树节点ID）")
    @TableField("REGION_ID_")
    private String regionId;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
