/*
 * A node for building a tree of video areas: it carries the area fields plus video point counts, a
 * parent id, a parent flag and a list of child nodes. Lombok generates most accessors, while the
 * children accessors are hand-written with a raw List.
 */
package com.alrania.rescue.video.vo;

import com.alrania.base.entity.BaseTreeModel;
import com.alrania.base.model.Tree;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * Equality and hash code use only the fields declared here, not the inherited ones.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class VideoAreaInfoTreeVO extends BaseTreeModel<VideoAreaInfoTreeVO> implements Tree {

    @ApiModelProperty("主键ID")
    private String id;

    @ApiModelProperty("组织编号")
    private String indexCode;

    @ApiModelProperty("组织名称")
    private String name;

    @ApiModelProperty("父组织编号")
    private String parentIndexCode;

    @ApiModelProperty("树编码")
    private String treeCode;

    @ApiModelProperty(name = "videoMonitorPointSum", notes = "总视频点数量")
    private Integer videoMonitorPointSum;

    @ApiModelProperty(name = "onlineSum", notes = "在线视频点数量")
    private Integer onlineSum;

    @ApiModelProperty(name = "parentId", notes = "父ID")
    protected String parentId;

    @ApiModelProperty(name = "isParent", notes = "是否父节点")
    protected String isParent;

    /**
     * Starts as an empty mutable list, so children can be added without a null check.
     */
    @ApiModelProperty("子级目录")
    protected List<VideoAreaInfoTreeVO> children = Lists.newArrayList();

    /**
     * Always returns null, whatever the node holds.
     */
    public String getText() {
        return null;
    }

    public List getChildren() {
        return children;
    }

    /**
     * Replaces the default list with the given one, so passing null makes getChildren return null.
     */
    public void setChildren(List list) {
        this.children = list;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }
}
