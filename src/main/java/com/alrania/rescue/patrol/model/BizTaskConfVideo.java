/*
 * Maps one row of table biz_task_conf_video, which links a video inspection configuration to one
 * video point, with the point's name and a sort number. Because of @EqualsAndHashCode(callSuper =
 * true), equals and hashCode compare the fields inherited from BaseModel as well as those declared
 * here.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 巡检配置视频点关联表
 * </p>
 *
 */
@ApiModel(value = "BizTaskConfVideo对象", description = "巡检配置视频点关联表")
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("biz_task_conf_video")
public class BizTaskConfVideo extends BaseModel<BizTaskConfVideo> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("视频巡检配置ID,新增时不传")
    @TableField("TASK_CONF_ID_")
    private String taskConfId;

    @ApiModelProperty("视频点ID")
    @TableField("VIDEO_ID_")
    private String videoId;

    @ApiModelProperty("视频点名称")
    @TableField("VIDEO_NAME_")
    private String videoName;

    @ApiModelProperty("排行，排序号")
    @TableField("RANK_")
    private Integer rank;


}
