/*
 * One named indicator, with its key and measured value, used as an entry in EventTrafficVO's
 * details list.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EventTrafficDetailsVO {
    @ApiModelProperty("指标名称")
    private String indexName;
    @ApiModelProperty("指标名称的key")
    private String indexKey;
    @ApiModelProperty("指标实际值")
    private Long indexValue;
}
