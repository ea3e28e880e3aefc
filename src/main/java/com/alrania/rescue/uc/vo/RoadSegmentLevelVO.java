package com.alrania.rescue.uc.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 路段层级VO
 * </p>
 * The top org node of a tree, with the orgs below it as children.
 */
@Data
@ApiModel(value = "RoadSegmentLevelVO", description = "路段层级VO")
public class RoadSegmentLevelVO {

    @ApiModelProperty(value = "组织ID")
    private String id;

    @ApiModelProperty(value = "组织名称")
    private String name;

    @ApiModelProperty(value = "组织编码")
    private String code;

    @ApiModelProperty(value = "父组织ID")
    private String parentId;

    @ApiModelProperty(value = "人员总数")
    private Integer memberNum;

    @ApiModelProperty(value = "下级组织")
    private List<OrgInfoVO> children;
}
