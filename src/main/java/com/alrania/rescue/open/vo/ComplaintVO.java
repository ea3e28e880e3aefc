/*
 * Holds three complaint and consultation counts, each starting at 0 so unset counts read 0 rather
 * than null.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ComplaintVO {


    /**
     * The field names differ from the labels, and API docs show the labels.
     */
    @ApiModelProperty(value = "日常投诉（件）")
    private Integer telegraphNumber = 0;


    @ApiModelProperty(value = "咨询带投诉（件）")
    private Integer complaintNumber = 0;


    @ApiModelProperty(value = "日常咨询（件）")
    private Integer otherNumber = 0;


}
