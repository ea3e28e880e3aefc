/*
 * Maps one row of table biz_inspection_video_task to a video inspection task through MyBatis-Plus,
 * with Lombok generating accessors and Swagger annotations describing each field for the API. Most
 * fields map to columns named in upper case with a trailing underscore. The last two fields,
 * taskVideo and rank, are marked exist = false, so they travel only in memory and API payloads and
 * never reach the table.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.patrol.vo.VideoMonitorPointInfoVO;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 视频巡检任务表
 * </p>
 *
 */
@ApiModel(value = "BizInspectionVideoTask对象", description = "视频巡检任务表")
@Data
@TableName("biz_inspection_video_task")
public class BizInspectionVideoTask extends BizDelModel<BizInspectionVideoTask> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("任务单据号")
    @TableField("TASK_NO_")
    private String taskNo;

    @ApiModelProperty("任务名称")
    @TableField("TASK_NAME_")
    private String taskName;

    @ApiModelProperty("视频巡检配置ID")
    @TableField("TASK_CONF_ID_")
    private String taskConfId;

    @ApiModelProperty("巡检日期")
    @TableField("INSPECT_DATE_")
    private LocalDate inspectDate;

    @ApiModelProperty("巡检类型，【字典】，1：日常，2：专项")
    @TableField("TYPE_")
    private Integer type;

    @ApiModelProperty("用户ids")
    @TableField("USER_IDS_")
    private String userIds;

    @ApiModelProperty("巡检人员名单")
    @TableField("USER_NAMES_")
    private String userNames;

    @ApiModelProperty("所属路段ID")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty("所属路段名称")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty("任务状态，【字典】 0：未开始，1：巡查中，2：巡查完成")
    @TableField("TASK_STATUS_")
    private Integer taskStatus;

    @ApiModelProperty("巡检配置视频点关联信息")
    @TableField(exist = false)
    private List<VideoMonitorPointInfoVO> taskVideo;

    @ApiModelProperty("当前巡查到的视频序号")
    @TableField(exist = false)
    private Integer rank;

}
