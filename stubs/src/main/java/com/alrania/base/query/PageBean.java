// Stand-in for the framework's PageBean: paging request (page number from 1, page size, whether to count).
package com.alrania.base.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Defaults: page 1, 10 rows, with total. A negative pageSize turns paging off (all rows).
 */
@Data
@ApiModel(description = "分页信息")
public class PageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_PAGE = 1;
    public static final int DEFAULT_PAGE_SIZE = 10;

    @ApiModelProperty("页码，从1开始")
    private Integer page = DEFAULT_PAGE;

    @ApiModelProperty("每页条数，负数表示不分页")
    private Integer pageSize = DEFAULT_PAGE_SIZE;

    @ApiModelProperty("是否统计总数")
    private Boolean showTotal = true;
}
