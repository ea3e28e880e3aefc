/*
 * Maps biz_org_reflection rows that cross-reference one local org and road section with the ids
 * used for them by an external org system, the event system and the call-agent system. Every id is
 * a string, parentId links rows into a tree of their own, and sn orders the rows.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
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
 * 组织映射
 * </p>
 * Ties a local org and road section to the ids other systems use for them. Rows form their own
 * tree through parentId, which points at another row's id.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_org_reflection")
@ApiModel(value = "BizOrgReflection对象", description = "组织映射")
public class BizOrgReflection extends BaseModel<BizOrgReflection> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * parentId holds another reflection row's id, not an org id, so the tree is walked through
     * this table rather than through orgId.
     */
    @ApiModelProperty(value = "上级映射ID")
    @TableField("PARENT_ID_")
    private String parentId;

    @ApiModelProperty(value = "本系统组织ID")
    @TableField("ORG_ID_")
    private String orgId;

    @ApiModelProperty(value = "组织名称")
    @TableField("ORG_NAME_")
    private String orgName;

    @ApiModelProperty(value = "外部系统组织ID")
    @TableField("ORGANIZATION_ID_")
    private String organizationId;

    @ApiModelProperty(value = "本系统路段ID")
    @TableField("ROAD_ID_")
    private String roadId;

    /**
     * Each outside system keeps its own road id, so translating a road from one system to another
     * goes through roadId on the same row.
     */
    @ApiModelProperty(value = "事件系统路段ID")
    @TableField("EVENT_ROAD_ID_")
    private String eventRoadId;

    @ApiModelProperty(value = "呼叫坐席系统路段ID")
    @TableField("CALL_AGENTS_ROAD_ID_")
    private String callAgentsRoadId;

    @ApiModelProperty(value = "所属省份")
    @TableField("PROVINCE_")
    private String province;

    @ApiModelProperty(value = "排序号")
    @TableField("SN_")
    private Integer sn;
}
