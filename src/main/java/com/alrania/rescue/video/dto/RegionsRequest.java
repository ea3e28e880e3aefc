/*
 * Holds paging and tree parameters for fetching organization regions, built through the Lombok
 * builder.
 */
package com.alrania.rescue.video.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

/**
 * @describe 分页获取组织信息请求体类
 */
@Data
@Builder
public class RegionsRequest {

    @ApiModelProperty("指定第几页，从1开始")
    private Integer pageNo;

    @ApiModelProperty("每页返回的条数")
    private Integer pageSize;

    /**
     * Unlike the other fields this one is public, so callers can set it directly as well as
     * through the setter.
     */
    @ApiModelProperty("树编号（默认0：国标树）,可通过【获取所有树编码】获取")
    public String treeCode;

}
