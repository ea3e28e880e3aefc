/*
 * Extends the patrol rank user record with shift times and a display color, each bound by
 * @TableField to an underscore-suffixed column for MyBatis-Plus mapping.
 */
package com.alrania.rescue.patrol.vo;

import com.alrania.rescue.patrol.model.BizInspectRankUser;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class InspectRankUserVo extends BizInspectRankUser {

	/**
	 * Times are plain strings; nothing here parses or checks their format.
	 */
	@ApiModelProperty("上班时间")
	@TableField("work_start_time_")
	private String workStartTime;
	
	@ApiModelProperty("下班时间")
	@TableField("work_end_time_")
	private String workEndTime;
	
	@ApiModelProperty("休息开始时间")
	@TableField("rest_start_time_")
	private String restStartTime;
	
	@ApiModelProperty("休息结束时间")
	@TableField("rest_end_time_")
	private String restEndTime;
	
	@ApiModelProperty("显示颜色")
	@TableField("mark_color_")
	private String markColor;
	
	
	
}
