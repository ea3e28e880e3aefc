/*
 * Congestion occurrence count for one area and road section, with Lombok @Data accessors.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CountTrafficCongestionNumVO {

    @ApiModelProperty("拥堵区域")
    String orgName;

    @ApiModelProperty("拥堵路段")
    String roadName;

    /**
     * Starts at 0, so an unset count reads zero.
     */
    @ApiModelProperty("共计拥堵数量（次）")
    Integer totalNum = 0;
}
