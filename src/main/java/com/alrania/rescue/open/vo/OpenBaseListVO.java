/*
 * A map point whose generated constructor takes id, lng and lat in that order; because all three
 * are strings, swapped arguments still compile.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A point on the cockpit map.
 */
@Data
@AllArgsConstructor
public class OpenBaseListVO {

    @ApiModelProperty(value = "主键id")
    private String id;

    @ApiModelProperty(value = "经度")
    private String lng;

    @ApiModelProperty(value = "纬度")
    private String lat;
}
