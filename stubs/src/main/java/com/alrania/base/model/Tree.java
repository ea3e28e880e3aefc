// Stand-in for the framework's Tree: a node that BeanUtils.listToTree can nest by id/parentId.
package com.alrania.base.model;

import java.util.List;

/**
 * Node of a flat list that is turned into a tree: children are linked to the node whose id equals
 * their parentId.
 */
public interface Tree {

    String getId();

    String getParentId();

    /** Display text of the node. */
    String getText();

    List getChildren();

    void setChildren(List children);

    /** Marks whether the node has children; set while nesting. */
    void setIsParent(String isParent);
}
