/*
 * Holds call-agent counts per category: sudden events, public service, construction, notifications
 * and other.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CallAgentsCountVO {

    /**
     * Each count starts at 0, so a category that is never set reads 0 instead of null.
     */
    @ApiModelProperty(value = "突发事件（件）")
    private Integer suddenEvent = 0;

    @ApiModelProperty(value = "公众服务（件）")
    private Integer publicService = 0;

    @ApiModelProperty(value = "施工（件）")
    private Integer construction = 0;

    @ApiModelProperty(value = "通知（件）")
    private Integer notification = 0;

    @ApiModelProperty(value = "其他（件）")
    private Integer other = 0;

}
