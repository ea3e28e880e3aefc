/*
 * MyBatis-Plus entity for table biz_inspection_video, holding the result of checking one video
 * point within a video inspection task. Lombok @Data generates the accessors, equals, hashCode and
 * toString. Every field except fileList maps to the column named in its annotation.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <P>
 * BizInspectionVideo对象
 * 视频巡检结果表
 * </p>
 *
 */
@Data
@ApiModel(value="BizInspectionVideo对象", description="视频巡检结果表")
@TableName("biz_inspection_video")
public class BizInspectionVideo extends BizDelModel<BizInspectionVideo> {

    private static final long serialVersionUID = 1L;
    /**
     * With ASSIGN_ID, MyBatis-Plus fills a generated id on insert when this field is null.
     */
    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("视频巡检任务ID")
    @TableField("TASK_ID_")
    private String taskId;
    @ApiModelProperty("视频点位")
    @TableField("VIDEO_ID_")
    private String videoId;
    @ApiModelProperty("视频点位名称")
    @TableField("VIDEO_NAME_")
    private String videoName;
    /**
     * The column is mapped explicitly as rank_ and gives the point's sequence number.
     */
    @ApiModelProperty("视频点序号")
    @TableField("rank_")
    private Integer rank;
    @ApiModelProperty("巡查开始时间")
    @TableField("START_TIME_")
    private LocalDateTime startTime;
    @ApiModelProperty("巡查结束时间")
    @TableField("END_TIME_")
    private LocalDateTime endTime;
    @ApiModelProperty("巡检人员ID")
    @TableField("INSPECT_USER_ID_")
    private String inspectUserId;
    @ApiModelProperty("巡检人员姓名")
    @TableField("INSPECT_USER_NAME_")
    private String inspectUserName;
    @ApiModelProperty("巡检情况-异常描述")
    @TableField("INSPECT_INFO_")
    private String inspectInfo;
    @ApiModelProperty("异常时间")
    @TableField("abnormal_time_")
    private LocalDateTime abnormalTime;
    /**
     * 0 means normal and 1 means abnormal. inspectInfo and abnormalTime describe the abnormal
     * case.
     */
    @ApiModelProperty("巡检状态(0：正常，1：异常)")
    @TableField("INSPECET_STATUS_")
    private Integer inspecetStatus;
    @ApiModelProperty("异常处理方式（1：直接处理，2：上报中心）-弃用")
    @TableField("HANDLE_TYPE_")
    private Integer handleType;
    /**
     * Tracks progress (0 pending, 1 completed), separately from the normal/abnormal result in
     * inspecetStatus.
     */
    @ApiModelProperty("巡检任务状态(0：待巡检，1：已完成)")
    @TableField("TASK_STATUS_")
    private Integer taskStatus;
    @ApiModelProperty("事件信息id,结果为异常且上报中心才会记录 -弃用")
    @TableField("EVENT_INFO_ID_")
    private String eventInfoId;
    /**
     * Because exist = false, MyBatis-Plus leaves this field out of generated SQL, so callers must
     * fill it themselves.
     */
    @ApiModelProperty(value = "异常图片文件信息集合")
    @TableField(exist = false)
    private List<BizRescueFileCommon> fileList;

}
