/*
 * Order count and road-asset loss per project type; loss defaults to 0.0, while totalNum stays
 * null until set.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CountRoadTypeNumVO {

    @ApiModelProperty("项目类型名称")
    String subjectName;

    @ApiModelProperty("路产损失")
    double loss;

    @ApiModelProperty("总单数")
    Integer totalNum;
}
