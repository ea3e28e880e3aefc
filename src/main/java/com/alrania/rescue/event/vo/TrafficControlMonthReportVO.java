/*
 * Holds one monthly traffic-control report row for a road section, carrying identifiers, time
 * span, mileage and per-category event counts. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, and the Swagger annotations supply the field labels shown in the
 * API documentation.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @BelongsProject: rescue
 * @BelongsPackage: com.alrania.rescue.event.vo
 * @Description: 月-交通管制处置 VO
 */
@Data
public class TrafficControlMonthReportVO {
	@ApiModelProperty("路段编码")
	private String roadCode;
	@ApiModelProperty("路段")
	private String roadName;
	/**
	 * Start and end times are plain strings, so this class neither parses nor checks their format
	 * or order.
	 */
	@ApiModelProperty("开始时间")
	private String startTime;
	@ApiModelProperty("结束时间")
	private String endTime;
	/**
	 * The minute subtotal and the mileage below are also text, so callers must convert them before
	 * doing any arithmetic.
	 */
	@ApiModelProperty("时间小计（分钟）")
	private String take;
	@ApiModelProperty("管制延公里数（公里）")
	private String measureMileage;
	@ApiModelProperty("管制年月")
	private String measureDate;
	@ApiModelProperty("管制综合Q值")
	private String measureQz;
	/**
	 * The counters use Integer wrappers, so a count that was never set stays null rather than 0.
	 */
	@ApiModelProperty("大雾次数")
	private Integer fogNum;
	@ApiModelProperty("大雨次数")
	private Integer rainNum;
	@ApiModelProperty("大雪次数")
	private Integer snowNum;
	@ApiModelProperty("路面结冰次数")
	private Integer icingNum;
	@ApiModelProperty("隧道外次数")
	private Integer inTunnelNum;
	@ApiModelProperty("隧道外处置时间")
	private Integer inTunnelHandTime;
	@ApiModelProperty("隧道内次数")
	private Integer outTunnelNum;
	@ApiModelProperty("隧道内处置时间")
	private Integer outTunnelHandTime;
	@ApiModelProperty("占道次数")
	private Integer otRoadNum;
	@ApiModelProperty("突发车流量次数")
	private Integer trafficNum;
	@ApiModelProperty("地质灾害次数")
	private Integer addressDisasterNum;
	@ApiModelProperty("非正常断电次数")
	private Integer powerNum;
	@ApiModelProperty("突发事件其它类型次数")
	private Integer tfOtherNum;
	/**
	 * The tf-prefixed fields are labelled as counts of emergency events, split by the kind of
	 * closure or restriction applied.
	 */
	@ApiModelProperty("突发事件占道次数")
	private Integer tfZdNum;
	@ApiModelProperty("突发事件单道双通次数")
	private Integer tfDdstNum;
	@ApiModelProperty("突发事件半幅封闭次数")
	private Integer tfBffbNum;
	@ApiModelProperty("突发事件全幅封闭次数")
	private Integer tfQffbNum;
	@ApiModelProperty("突发事件入口封闭次数")
	private Integer tfRkfbNum;
	@ApiModelProperty("突发事件入口车道封闭次数")
	private Integer tfRkcdfbNum;
	@ApiModelProperty("突发事件入口车道限流次数")
	private Integer tfRkcdxlNum;
	@ApiModelProperty("突发事件关闭出口次数")
	private Integer tfCkfbNum;
	@ApiModelProperty("突发事件出口车道封闭次数")
	private Integer tfCkcdfbNum;
	@ApiModelProperty("突发事件出口车道限流次数")
	private Integer tfCkcdxlNum;
	@ApiModelProperty("突发事件出入口封闭次数")
	private Integer tfCrkfbNum;
	@ApiModelProperty("特殊勤务次数")
	private Integer dutyControlNum;
	@ApiModelProperty("养护施工次数")
	private Integer constructionNum;
	/**
	 * The jhx-prefixed group covers planned events and mirrors the twelve tf fields suffix for
	 * suffix, from Other through Crkfb.
	 */
	@ApiModelProperty("计划性事件其他次数")
	private Integer jhxOtherNum;
	@ApiModelProperty("计划性事件其它类型次数")
	private Integer jhxZdNum;
	@ApiModelProperty("计划性事件单道双通次数")
	private Integer jhxDdstNum;
	@ApiModelProperty("计划性事件半幅封闭次数")
	private Integer jhxBffbNum;
	@ApiModelProperty("计划性事件全幅封闭次数")
	private Integer jhxQffbNum;
	@ApiModelProperty("计划性事件入口封闭次数")
	private Integer jhxRkfbNum;
	@ApiModelProperty("计划性事件入口车道封闭次数")
	private Integer jhxRkcdfbNum;
	@ApiModelProperty("计划性事件入口车道限流次数")
	private Integer jhxRkcdxlNum;
	@ApiModelProperty("计划性事件关闭出口次数")
	private Integer jhxCkfbNum;
	@ApiModelProperty("计划性事件出口车道封闭次数")
	private Integer jhxCkcdfbNum;
	@ApiModelProperty("计划性事件出口车道限流次数")
	private Integer jhxCkcdxlNum;
	@ApiModelProperty("计划性事件出入口封闭次数")
	private Integer jhxCrkfbNum;
	/**
	 * As an Integer, the smooth-traffic rate cannot carry a fractional part.
	 */
	@ApiModelProperty("畅通率")
	private Integer smoothRate;
	/**
	 * The injured and dead counts are strings, unlike the Integer event counters above.
	 */
	@ApiModelProperty("受伤人数")
	private String hurtUserNum;
	@ApiModelProperty("死亡人数")
	private String deadUserNum;
}
