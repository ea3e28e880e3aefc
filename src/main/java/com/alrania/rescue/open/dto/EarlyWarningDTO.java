/*
 * Holds early-warning counts: an overall total and one count per colour level, all starting at
 * zero.
 */
package com.alrania.rescue.open.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>预警数据接口参数</p>
 */
@Data
public class EarlyWarningDTO {
    /**
     * The total is its own field and is not computed from the four colour counts here.
     */
    @ApiModelProperty(value = "总次数")
    private Integer allFrequency = 0;

    @ApiModelProperty(value = "红色预警次数")
    private Integer redFrequency = 0;

    @ApiModelProperty(value = "橙色预警次数")
    private Integer orangeFrequency = 0;

    @ApiModelProperty(value = "黄色预警次数")
    private Integer yellowFrequency = 0;

    @ApiModelProperty(value = "蓝色预警次数")
    private Integer blueFrequency = 0;
}
