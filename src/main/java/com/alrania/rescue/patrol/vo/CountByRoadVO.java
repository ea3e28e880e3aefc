/*
 * Holds one row of per-road patrol statistics for the API: road, team and patrol user names, plus
 * totals for patrol count, mileage, hours and abnormal points.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 巡检统计(路段)
 */
@Data
public class CountByRoadVO {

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
	 * Counters start at zero, not null, so a road with no patrol records still reports 0 for each
	 * total.
	 */
	@ApiModelProperty("巡检次数（次）-总计")
	private Integer taskNum = 0;

	@ApiModelProperty("巡检里程（km）-总计")
	private BigDecimal taskMileage = BigDecimal.ZERO;

	@ApiModelProperty("巡检小时（小时）-总计")
	private BigDecimal taskTime = BigDecimal.ZERO;

	@ApiModelProperty("异常点数（个）")
	private Integer outlierPoint = 0;

	@ApiModelProperty("异常点上报总数（个）")
	private Integer handleAll = 0;

	@ApiModelProperty("异常点上报总数-现场处置（个）")
	private Integer handleScene = 0;

	@ApiModelProperty("异常点上报总数-上报中心（个）")
	private Integer handleCenter = 0;

}
