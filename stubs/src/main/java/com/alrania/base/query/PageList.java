// Stand-in for the framework's PageList: one page of rows with the paging numbers.
package com.alrania.base.query;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON: {rows, total, page, pageSize}. A new empty PageList has no rows, total 0 and no paging numbers.
 */
@Data
@NoArgsConstructor
@ApiModel(description = "分页结果")
public class PageList<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("当前页数据")
    private List<T> rows = new ArrayList<>();

    @ApiModelProperty("总条数")
    private Long total = 0L;

    @ApiModelProperty("页码")
    private Integer page;

    @ApiModelProperty("每页条数")
    private Integer pageSize;

    /** Copies records and numbers from a MyBatis-Plus page. */
    public PageList(IPage<T> iPage) {
        if (iPage == null) {
            return;
        }
        if (iPage.getRecords() != null) {
            this.rows = iPage.getRecords();
        }
        // Without paging (negative size) no count is run, so the total is the number of rows.
        this.total = iPage.getSize() < 0 ? this.rows.size() : iPage.getTotal();
        this.page = (int) iPage.getCurrent();
        this.pageSize = (int) iPage.getSize();
    }
}
