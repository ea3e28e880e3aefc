/*
 * Order counts and road-asset loss for one road section; Lombok @Data generates the accessors.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CountRoadOrderNumVO {

    @ApiModelProperty("路段")
    String roadName;

    /**
     * Primitive, so it reads 0.0 when unset, while the Integer counts stay null.
     */
    @ApiModelProperty("路产损失")
    double loss;

    @ApiModelProperty("总单数")
    Integer totalNum;

    @ApiModelProperty("完结单数")
    Integer finishNum;

    @ApiModelProperty("未完结单数")
    Integer unFinishNum;
}
