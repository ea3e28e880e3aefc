// Stand-in for the framework's TreeVo: general tree node for drop-down trees (patrol point tree).
package com.alrania.base.vo;

import com.alrania.base.model.Tree;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree node with display fields plus the patrol-point fields copied onto leaf nodes.
 */
@Data
@ApiModel(description = "树节点")
public class TreeVo implements Tree {

    @ApiModelProperty("节点ID")
    private String id;

    @ApiModelProperty("父节点ID")
    private String parentId;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("父节点编码")
    private String parentCode;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("层级")
    private String level;

    @ApiModelProperty("节点类别")
    private String orgKind;

    @ApiModelProperty("是否有子节点")
    private String isParent;

    @ApiModelProperty("扩展信息（JSON）")
    private String expandInfo;

    @ApiModelProperty("点位类别")
    private String category;

    @ApiModelProperty("点位类型")
    private String type;

    @ApiModelProperty("点位等级")
    private Integer pointLevel;

    @ApiModelProperty("巡查周期")
    private Integer inspectionCycle;

    @ApiModelProperty("点位内容")
    private String content;

    @ApiModelProperty("桩号")
    private String peg;

    @ApiModelProperty("桩号加")
    private String pegAdd;

    @ApiModelProperty("桩号值")
    private String pegVal;

    @ApiModelProperty("方向")
    private String direction;

    @ApiModelProperty("方向值")
    private String directionValue;

    @ApiModelProperty("经度")
    private Double lng;

    @ApiModelProperty("纬度")
    private Double lat;

    @ApiModelProperty("子节点")
    private List<TreeVo> children = new ArrayList<>();

    /** The text shown for a node is its name. */
    @Override
    public String getText() {
        return name;
    }

    @Override
    public List getChildren() {
        return children;
    }

    @Override
    public void setChildren(List children) {
        this.children = children;
    }
}
