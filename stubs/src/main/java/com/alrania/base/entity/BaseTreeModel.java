// Stand-in for the framework's BaseTreeModel: common fields of a tree-node view (parent link, parent flag, children).
package com.alrania.base.entity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of tree-node views. Subclasses may redeclare these fields; their accessors then win.
 */
public abstract class BaseTreeModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(name = "parentId", notes = "父ID")
    protected String parentId;

    @ApiModelProperty(name = "isParent", notes = "是否父节点")
    protected String isParent;

    @ApiModelProperty("子级目录")
    protected List<T> children = new ArrayList<>();

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }
}
