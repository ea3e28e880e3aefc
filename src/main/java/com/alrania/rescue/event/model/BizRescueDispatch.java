/*
 * Maps one row of the biz_rescue_dispatch table, recording which team, person and vehicle were
 * sent for a rescue and when. MyBatis-Plus maps each field to its column through the annotations,
 * and Lombok generates the accessors; equals and hashCode compare only this class's fields, not
 * BaseModel's. The Swagger annotations describe the fields in the generated API docs.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * <p>
 * 救援派遣信息
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_rescue_dispatch")
@ApiModel(value = "BizRescueDispatch对象", description = "救援派遣信息")
public class BizRescueDispatch  extends BaseModel<BizRescueDispatch> {

    /**
     * Fixed serialization version; change it only when the serialized form must stop matching
     * older copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this String key from its identifier generator on insert
     * when it is null, so callers need not set it.
     */
    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Links the dispatch to its rescue; a rescue may have several dispatch rows.
     */
    @ApiModelProperty("救援ID")
    @TableField("RESCUE_ID_")
    private String rescueId;

    @ApiModelProperty("派遣时间")
    @TableField("DISPATCH_TIME_")
    private LocalDateTime dispatchTime;

    @ApiModelProperty("派遣队伍ID")
    @TableField("DISPATCH_TEAM_ID_")
    private String dispatchTeamId;

    /**
     * The team name is stored beside its ID, so reads need no join, but it is not updated by this
     * class if the team is renamed.
     */
    @ApiModelProperty("派遣队伍名称")
    @TableField("DISPATCH_TEAM_NAME_")
    private String dispatchTeamName;

    @ApiModelProperty("派遣人员ID")
    @TableField("DISPATCH_USER_ID_")
    private String dispatchUserId;

    @ApiModelProperty("派遣人员姓名")
    @TableField("DISPATCH_USER_NAME_")
    private String dispatchUserName;

    @ApiModelProperty("派遣人员电话")
    @TableField("DISPATCH_USER_TEL_")
    private String dispatchUserTel;

    @ApiModelProperty("派遣车辆code")
    @TableField("DISPATCH_CAR_CODE_")
    private String dispatchCarCode;

    @ApiModelProperty("派遣车辆类型")
    @TableField("DISPATCH_CAR_TYPE_")
    private String dispatchCarType;

    /**
     * Logical-delete flag: MyBatis-Plus turns deletes into updates of this column and filters
     * deleted rows from its generated queries; new objects start at "0".
     */
    @TableLogic
    @ApiModelProperty("是否删除")
    @TableField(value = "IS_DELE_")
    private String isDele = "0";

}
