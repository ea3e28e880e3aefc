package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * A road organisation node; equality covers all fields, so duplicates collapse in a Set.
 */
@Data
public class RoadOrgVO {

    @ApiModelProperty(value = "组织ID")
    private String id;

    @ApiModelProperty(value = "组织名称")
    private String name;

    @ApiModelProperty(value = "排序号")
    private Integer sn;
}
