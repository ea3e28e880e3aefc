/*
 * Carries one published early-warning record: its road section, coordinates, stake range, level,
 * content and the times it was issued and lifted. ALWAYS keeps null fields in the JSON output.
 */
package com.alrania.rescue.open.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@JsonInclude(JsonInclude.Include.ALWAYS)
@AllArgsConstructor
public class EarlyWarningInfoVO {

    @ApiModelProperty(value = "主键id")
    private String id;

    @ApiModelProperty(value = "路段Id")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    /**
     * Boxed Double, so a missing coordinate is null, not 0.0.
     */
    @ApiModelProperty(value = "经度")
    private Double lng;

    @ApiModelProperty(value = "纬度")
    private Double lat;

    @ApiModelProperty(value = "开始位置桩号")
    private String startPegVal;

    @ApiModelProperty(value = "结束位置桩号")
    private String endPegVal;

    @ApiModelProperty(value = "位置描述")
    private String locationCatUncle;

    /**
     * Level 1 is red, 2 orange, 3 yellow and 4 blue.
     */
    @ApiModelProperty(value = "预警等级【字典】（1：红色，2：橙色，3：黄色，4：蓝色:）")
    private Integer warningLevel;

    @ApiModelProperty(value = "预警内容")
    private String warningContent;

    @ApiModelProperty(value = "预警时间")
    private LocalDateTime warningTime;


    /**
     * This stays null while the warning has not been lifted, and is then still written as null.
     */
    @ApiModelProperty(value = "解除预警时间")
    private LocalDateTime relieveWarningTime;


    @ApiModelProperty(value = "预警区域")
    private String regionalName;

    @ApiModelProperty(value = "发布状态")
    private Integer pubStatus;
}
