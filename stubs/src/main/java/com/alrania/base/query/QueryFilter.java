// Stand-in for the framework's QueryFilter: paging, filter conditions and sort order of a list query (JSON request body).
package com.alrania.base.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Body of the query endpoints, e.g.
 * {"pageBean":{"page":1,"pageSize":10},"querys":[{"property":"NAME_","value":"a","operation":"LIKE"}],
 * "sorter":[{"property":"CREATE_TIME_","direction":"DESC"}]}.
 * Turned into SQL by BaseManagerImpl.convert2Wrapper. The condition list may be added to while it is
 * being iterated (managers add filters inside a loop over getQuerys()).
 */
@ApiModel(description = "通用查询条件")
public class QueryFilter<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("分页信息")
    private PageBean pageBean = new PageBean();

    @ApiModelProperty("查询条件")
    private List<QueryField> querys = new CopyOnWriteArrayList<>();

    @ApiModelProperty("排序")
    private List<FieldSort> sorter = new CopyOnWriteArrayList<>();

    /** Adds a condition joined with AND. */
    public void addFilter(String property, Object value, QueryOP operation) {
        addFilter(property, value, operation, FieldRelation.AND, null);
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation) {
        addFilter(property, value, operation, relation, null);
    }

    /** Conditions with the same group are bracketed together; the group joins the rest by its first condition's relation. */
    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        querys.add(new QueryField(property, value, operation, relation, group));
    }

    /** Never null: a body without pageBean gets page 1 of 10. */
    public PageBean getPageBean() {
        if (pageBean == null) {
            pageBean = new PageBean();
        }
        return pageBean;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public List<QueryField> getQuerys() {
        return querys;
    }

    public void setQuerys(List<QueryField> querys) {
        this.querys = querys == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(querys);
    }

    public List<FieldSort> getSorter() {
        return sorter;
    }

    public void setSorter(List<FieldSort> sorter) {
        this.sorter = sorter == null ? new CopyOnWriteArrayList<>() : new CopyOnWriteArrayList<>(sorter);
    }
}
