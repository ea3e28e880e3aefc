/*
 * Describes one event in a task list: road and stake-mark range, level, type, time, coordinates,
 * description and attached cameras. @AllArgsConstructor takes all twelve fields in declaration
 * order and is the only constructor declared. @JsonInclude(ALWAYS) keeps null fields in the JSON
 * output.
 */
package com.alrania.rescue.open.vo;

import com.alrania.rescue.open.dto.CameraInfoDTO;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * 任务列表返回信息
 **/
@JsonInclude(JsonInclude.Include.ALWAYS)
@Data
@AllArgsConstructor
public class TaskListVO
{
    @ApiModelProperty(value = "事件id")
    private String id;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    @ApiModelProperty(value = "事件开始桩号")
    private String startStakeMark;

    @ApiModelProperty(value = "事件结束桩号")
    private String overStakeMark;

    @ApiModelProperty(value = "事件等级（1：1级，2：2级，3：3级，4：4级）")
    private Integer eventLevel;

    @ApiModelProperty(value = "事件类型【字典】")
    private String eventTypeText;

    @ApiModelProperty(value = "事件时间")
    private LocalDateTime eventTime;

    /**
     * Longitude and latitude are stored as text, so this class does no numeric parsing or rounding
     * of coordinates.
     */
    @ApiModelProperty(value = "经度")
    private String lng;

    @ApiModelProperty(value = "纬度")
    private String lat;

    @ApiModelProperty(value = "路网事件类型【字典】 1：气象灾害，2：地质灾害，3：事故灾难，4：社会安全事件，5：养护施工，6：其他事件")
    private String lwEventType;

    @ApiModelProperty(value = "事件描述")
    private String memo;

    @ApiModelProperty(value = "附件摄像头信息")
    private List<CameraInfoDTO> cameraInfos;


}
