package com.alrania.rescue.uc.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 组织树节点VO
 * </p>
 * A node of the org tree; children are attached in code after the flat list is loaded.
 */
@Data
@ApiModel(value = "OrganizeInfoVO", description = "组织树节点VO")
public class OrganizeInfoVO {

    @ApiModelProperty(value = "组织ID（匹配到路段时为路段ID）")
    private String id;

    @ApiModelProperty(value = "组织名称")
    private String name;

    @ApiModelProperty(value = "组织编码（匹配到路段时为路段编码）")
    private String code;

    @ApiModelProperty(value = "父组织ID")
    private String parentId;

    @ApiModelProperty(value = "组织路径（id以.分隔）")
    private String path;

    @ApiModelProperty(value = "组织级别")
    private String grade;

    @ApiModelProperty(value = "组织类型（ogn：单位，dept：部门）")
    private String orgKind;

    @ApiModelProperty(value = "子节点")
    private List<OrganizeInfoVO> children;
}
