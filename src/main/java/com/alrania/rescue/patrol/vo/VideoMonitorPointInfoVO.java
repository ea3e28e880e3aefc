/*
 * Combines a task's video point with its camera's code, name, transport and online state, plus the
 * point's own patrol status.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A video point of an inspection task, in patrol order (rank).
 */
@Data
public class VideoMonitorPointInfoVO {

    @ApiModelProperty("任务视频点关联ID")
    private String id;

    @ApiModelProperty("监控点编号")
    private String cameraIndexCode;

    @ApiModelProperty("监控点名称")
    private String name;

    @ApiModelProperty("传输协议（0-UDP，1-TCP）")
    private Integer transType;

    @ApiModelProperty("在线状态（0-不在线，1-在线）")
    private Integer status;

    /**
     * This is boxed, so a point without a rank is null; sorting by rank has to place nulls
     * explicitly.
     */
    @ApiModelProperty("视频点序号")
    private Integer rank;

    @ApiModelProperty("巡检任务状态(0：待巡检，1：已完成)")
    private Integer taskStatus;

    @ApiModelProperty("巡查时监控点状态")
    private Integer inspecetStatus;
}
