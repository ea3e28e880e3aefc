/*
 * Holds patrol task and point totals for one road, with their completion rates. All counts and
 * rates start at zero rather than null.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * @ClassName TaskSummaryVO
 * @Description: 巡查任务汇总VO
 */
@Data
public class TaskSummaryVO {

    @ApiModelProperty("路段Id")
    private String roadId;

    @ApiModelProperty("路段名称")
    private String roadName;

    @ApiModelProperty("任务数")
    private Integer taskNum = 0;

    @ApiModelProperty("任务完成数")
    private Integer taskFinishNum = 0;

    /**
     * Nothing here derives this rate from taskNum and taskFinishNum or sets its two-decimal scale;
     * the value is kept exactly as set.
     */
    @ApiModelProperty("任务完成率(保留两位小数)")
    private BigDecimal taskFinishRate = BigDecimal.ZERO;

    @ApiModelProperty("点位计划数")
    private Integer pointNum = 0;

    @ApiModelProperty("点位完成数")
    private Integer pointFinishNum = 0;

    @ApiModelProperty("点位完成率(保留两位小数)")
    private BigDecimal pointFinishRate = BigDecimal.ZERO;

}
