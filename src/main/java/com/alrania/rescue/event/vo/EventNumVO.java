/*
 * Holds event counts by handling stage; the boxed Integer fields have no default, so an unset
 * count reads as null.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class EventNumVO {

    @ApiModelProperty(value = "事件总数")
    private  Integer zsNum;

    @ApiModelProperty(value = "待接单事件数")
    private  Integer djdNum;

    @ApiModelProperty(value = "处置中事件数")
    private  Integer czzNum;

    @ApiModelProperty(value = "处置结束事件数")
    private  Integer czjsNum;

    @ApiModelProperty(value = "已办结事件数")
    private  Integer ybjNum;
}
