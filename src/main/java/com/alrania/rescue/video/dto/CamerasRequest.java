/*
 * A paging request, built with the Lombok builder, for listing the cameras under one organisation
 * region and tree.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class CamerasRequest {
    /**
     * Pages count from 1, so the first page is pageNo 1.
     */
    @ApiModelProperty(value = "指定第几页，从1开始")
    private Integer pageNo;
    @ApiModelProperty(value = "每页返回的条数")
    private Integer pageSize;
    @ApiModelProperty(value = "组织编号（长度1-255位）,可通过【根据区域编号获取下一级区域列表】获取")
    private String regionIndexCode;
    @ApiModelProperty(value = "树编号（默认0：国标树）,可通过【获取所有树编码】获取")
    private String treeCode;


}
