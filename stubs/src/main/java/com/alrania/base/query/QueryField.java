// Stand-in for the framework's QueryField: one filter condition of a QueryFilter.
package com.alrania.base.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * property: a column (optionally with a table alias, e.g. "c.ROAD_ID_") or a property of the
 * queried model; value: a single value, or for IN/NOT_IN/BETWEEN a list, an array or a
 * comma-separated string. Fields sharing a group are bracketed together.
 */
@Data
@NoArgsConstructor
@ApiModel(description = "查询条件")
public class QueryField implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("字段（列名或实体属性名）")
    private String property;

    @ApiModelProperty("值")
    private Object value;

    @ApiModelProperty("操作符，默认EQUAL")
    private QueryOP operation = QueryOP.EQUAL;

    @ApiModelProperty("与前一条件的关系，默认AND")
    private FieldRelation relation = FieldRelation.AND;

    @ApiModelProperty("分组，同组条件加括号")
    private String group;

    public QueryField(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        this.property = property;
        this.value = value;
        this.operation = operation;
        this.relation = relation;
        this.group = group;
    }
}
