package com.alrania.rescue.uc.vo;

import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTeam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 组织信息VO
 * </p>
 * One org with the roads or teams hung under it. Which list is filled depends on the tree query
 * that built it; the other stays null.
 */
@Data
@ApiModel(value = "OrgInfoVO", description = "组织信息VO")
public class OrgInfoVO {

    @ApiModelProperty(value = "组织ID")
    private String id;

    @ApiModelProperty(value = "组织名称")
    private String name;

    @ApiModelProperty(value = "组织编码")
    private String code;

    @ApiModelProperty(value = "父组织ID")
    private String parentId;

    @ApiModelProperty(value = "组织路径")
    private String path;

    @ApiModelProperty(value = "组织级别")
    private String grade;

    @ApiModelProperty(value = "组织下的路段")
    private List<BizBaseRoad> roadList;

    @ApiModelProperty(value = "组织下的队伍")
    private List<BizBaseTeam> teamList;

    @ApiModelProperty(value = "人员数量")
    private Integer memberNum;
}
