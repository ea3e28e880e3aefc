/*
 * MyBatis-Plus entity for biz_inspect_rank_org, the place a patrol schedule belongs to. Unlike
 * BizRankOrg, equals and hashCode here include the fields inherited from BizDelModel, because
 * callSuper is true.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 排班地点：巡查排班所属的地点（组织）
 */
@ApiModel(value = "BizInspectRankOrg对象", description = "排班地点")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("biz_inspect_rank_org")
public class BizInspectRankOrg extends BizDelModel<BizInspectRankOrg> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills the id on insert when it is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "地点名称")
    @TableField("NAME_")
    private String name;

    /**
     * Points by id at a node of the organisation tree, the same way BizRankOrg.regionId does.
     */
    @ApiModelProperty(value = "所属区域ID（组织树节点ID）")
    @TableField("REGION_ID_")
    private String regionId;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;
}
