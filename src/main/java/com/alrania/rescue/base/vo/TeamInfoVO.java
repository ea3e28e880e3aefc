/*
 * Detail view of one team: its header fields plus its cars and members as entity lists, so a
 * caller gets the whole team in one object.
 */
package com.alrania.rescue.base.vo;

import com.alrania.rescue.base.model.BizBaseTeamCar;
import com.alrania.rescue.base.model.BizBaseTeamMember;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 队伍详情VO
 * </p>
 * A team with its cars and members.
 */
@Data
@ApiModel(value = "TeamInfoVO", description = "队伍详情VO")
public class TeamInfoVO {

    @ApiModelProperty(value = "队伍ID")
    private String id;

    @ApiModelProperty(value = "队伍名称")
    private String name;

    /**
     * type is a string code, "1" for a patrol team and "2" for a rescue team.
     */
    @ApiModelProperty(value = "队伍类型 1.巡查 2.救援")
    private String type;

    @ApiModelProperty(value = "队伍编码")
    private String code;

    @ApiModelProperty(value = "负责人")
    private String man;

    @ApiModelProperty(value = "负责人电话")
    private String tel;

    @ApiModelProperty(value = "队伍车辆")
    private List<BizBaseTeamCar> cars;

    @ApiModelProperty(value = "队伍成员")
    private List<BizBaseTeamMember> members;
}
