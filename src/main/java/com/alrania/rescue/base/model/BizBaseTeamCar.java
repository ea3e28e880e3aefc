/*
 * Entity for the biz_bind_car table, linking a team id to a car id for a tenant. MyBatis-Plus
 * assigns the id on insert, and deletion is logical through isDele. The five car-detail fields at
 * the end are not columns, so default mapper calls neither write nor read them, and they stay null
 * unless a custom query or code sets them.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 巡检救援车辆与队员信息关联
 * </p>
 *
 */
@ApiModel(value = "BizBaseTeamCar对象", description = "巡检救援车辆与队员信息关联")
@TableName("biz_bind_car")
@Data
public class BizBaseTeamCar extends BaseModel<BizBaseTeamCar> {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("队伍id")
    @TableField("team_id_")
    private String teamId;

    @ApiModelProperty("车辆id")
    @TableField("car_id_")
    private String carId;

    @ApiModelProperty("是否删除")
    @TableField("is_dele_")
    @TableLogic
    private String isDele = "0";

    @ApiModelProperty("租户ID")
    @TableField("tenant_id_")
    private String tenantId;


    @ApiModelProperty("车牌")
    @TableField(exist = false)
    private String carNumber;

    @ApiModelProperty("别名")
    @TableField(exist = false)
    private String name;

    @ApiModelProperty("车辆品牌")
    @TableField(exist = false)
    private String carBrand;

    @ApiModelProperty("车辆用途（1：巡查，2：清障）")
    @TableField(exist = false)
    private Integer useType;

    @ApiModelProperty("车辆类别（0：皮卡，1：拖车，2：吊车，3：拖吊一体）")
    @TableField(exist = false)
    private Integer carClass;
}
