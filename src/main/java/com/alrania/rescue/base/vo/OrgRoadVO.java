/*
 * Tree node for an org hierarchy that carries road statistics: roadCount and roadLength give the
 * number and the length in kilometres of the roads under the node, and chirldren holds the
 * sub-nodes linked by parentId. At the fifth level a node may stand for a road segment, and then
 * id carries the segment id and roadSegmentId is set. roadLength is a BigDecimal, so decimal
 * lengths add without binary rounding.
 */
package com.alrania.rescue.base.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 组织路段树节点VO
 * </p>
 * An org node with the number and total length of the roads under it.
 */
@Data
@ApiModel(value = "OrgRoadVO", description = "组织路段树节点VO")
public class OrgRoadVO {

    @ApiModelProperty(value = "组织ID（5级节点可为路段ID）")
    private String id;

    @ApiModelProperty(value = "组织名称")
    private String name;

    @ApiModelProperty(value = "父组织ID")
    private String parentId;

    @ApiModelProperty(value = "组织编码")
    private String code;

    @ApiModelProperty(value = "组织级别")
    private String grade;

    @ApiModelProperty(value = "组织类型")
    private String orgKind;

    @ApiModelProperty(value = "维度ID")
    private String demId;

    @ApiModelProperty(value = "是否主组织")
    private Integer isMaster;

    @ApiModelProperty(value = "组织路径")
    private String path;

    @ApiModelProperty(value = "组织路径名称")
    private String pathName;

    /**
     * isIsParent is 1 when the node has sub-nodes and 0 when it has none. As an Integer it may
     * also be null.
     */
    @ApiModelProperty(value = "是否有下级 1.是 0.否")
    private Integer isIsParent;

    @ApiModelProperty(value = "外部系统组织ID")
    private String organizationId;

    @ApiModelProperty(value = "组织ID")
    private String orgId;

    @ApiModelProperty(value = "路段ID（5级节点）")
    private String roadSegmentId;

    @ApiModelProperty(value = "路段数量")
    private Integer roadCount;

    @ApiModelProperty(value = "路段总长度(km)")
    private BigDecimal roadLength;

    /**
     * Starts empty so a leaf can be asked for its size.
     */
    @ApiModelProperty(value = "下级节点")
    private List<OrgRoadVO> chirldren = new ArrayList<>();
}
