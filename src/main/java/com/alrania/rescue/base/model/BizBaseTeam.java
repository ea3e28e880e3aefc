package com.alrania.rescue.base.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 巡检救援队伍信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_team")
@ApiModel(value = "BizBaseTeam对象", description = "巡检救援队伍信息")
public class BizBaseTeam extends BizDelModel<BizBaseTeam> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "队伍名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "队伍编码")
    @TableField("CODE_")
    private String code;

    @ApiModelProperty(value = "队伍类型 1.巡查 2.救援")
    @TableField("TYPE_")
    private String type;

    @ApiModelProperty(value = "负责人")
    @TableField("MAN_")
    private String man;

    @ApiModelProperty(value = "负责人电话")
    @TableField("TEL_")
    private String tel;

    @ApiModelProperty(value = "所属路段ID(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * Not a column. Filled by the paged and detail queries from the road table.
     */
    @ApiModelProperty(value = "路段名称")
    @TableField(exist = false)
    private String roadName;

    /**
     * Not a column. Filled by the member-count tree query; starts at 0 so a team without members
     * adds nothing to an org's total.
     */
    @ApiModelProperty(value = "队员人数")
    @TableField(exist = false)
    private Integer memberNum = 0;

    /**
     * Not a column. "1" when the team has an electronic fence, "0" otherwise.
     */
    @ApiModelProperty(value = "是否已绘制电子围栏 1.是 0.否")
    @TableField(exist = false)
    private String isDraw;

    /**
     * Not a column. The team's cars, saved to biz_bind_car together with the team.
     */
    @ApiModelProperty(value = "队伍车辆")
    @TableField(exist = false)
    private List<BizBaseTeamCar> teamCars;
}
