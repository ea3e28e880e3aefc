// Stand-in for the framework's sort entry of a QueryFilter: {property, direction}.
package com.alrania.base.query;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "排序字段")
public class FieldSort implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("字段（列名或实体属性名）")
    private String property;

    @ApiModelProperty("方向：ASC 或 DESC，默认ASC")
    private String direction;
}
