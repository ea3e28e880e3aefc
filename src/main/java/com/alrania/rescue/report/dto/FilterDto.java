package com.alrania.rescue.report.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * Filter for the statistics reports, handed to the report queries as "dto". Every field is
 * optional; an empty field puts no limit on that column.
 */
@Data
@ApiModel(value = "FilterDto", description = "报表统计查询条件")
public class FilterDto {

    @ApiModelProperty(value = "开始时间（yyyy-MM-dd HH:mm:ss）")
    private String startTime;

    @ApiModelProperty(value = "结束时间（yyyy-MM-dd HH:mm:ss）")
    private String endTime;

    @ApiModelProperty(value = "组织ID")
    private String orgId;

    @ApiModelProperty(value = "路段ID")
    private String roadId;

    @ApiModelProperty(value = "路段ID集合")
    private List<String> roadIds;
}
