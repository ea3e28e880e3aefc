/*
 * Returns how many rescue vehicles and rescue personnel are currently available; both counts stay
 * null until set.
 */
package com.alrania.rescue.open.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>救援任务结果返回</p>
 */
@Data
public class RescueTaskQueryResultDTO {

    @ApiModelProperty(name = "carNum", notes = "当前救援车辆数量")
    private Integer carNum;

    @ApiModelProperty(name = "userNum", notes = "当前救援人员数量")
    private Integer userNum;

}
