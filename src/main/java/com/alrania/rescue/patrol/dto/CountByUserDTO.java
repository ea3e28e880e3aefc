/*
 * Holds patrol statistics for inspectors on one road and team: inspection count, mileage, hours
 * and abnormal points, with reported abnormal points also counted by on-site handling and by
 * center reporting.
 */
package com.alrania.rescue.patrol.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * <p>
 * 按照巡检员工号进行的统计信息
 * </p>
 */
@Data
public class CountByUserDTO {


    @ApiModelProperty("路段Id")
    private String roadId;

    @ApiModelProperty("路段名称")
    private String roadName;

    @ApiModelProperty("巡检人员名称")
    private String userName;

    @ApiModelProperty("队伍Id")
    private String teamId;

    @ApiModelProperty("队伍名称")
    private String teamName;

    /**
     * May hold several inspector IDs in one string, separated as its label describes.
     */
    @ApiModelProperty("巡检人员ID，隔开")
    private String inspectUserId;

    /**
     * Totals start at zero rather than null, so callers can add to them without null checks.
     */
    @ApiModelProperty("巡检次数（次）-总计")
    private Integer taskNum = 0;


    @ApiModelProperty("巡检里程（km）-总计")
    private BigDecimal taskMileage = BigDecimal.ZERO;

    @ApiModelProperty("巡检小时（小时）-总计")
    private BigDecimal taskTime = BigDecimal.ZERO;

    @ApiModelProperty("异常点数（个）")
    private Integer outlierPoint =0;

    @ApiModelProperty("异常点上报总数（个）")
    private Integer handleAll =0;

    @ApiModelProperty("异常点上报总数-现场处置（个）")
    private Integer handleScene =0;

    @ApiModelProperty("异常点上报总数-上报中心（个）")
    private Integer handleCenter =0;

}
