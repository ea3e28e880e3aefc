package com.alrania.rescue.patrol.dto;

import com.alrania.rescue.base.model.BizCarTaskLog;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 车辆替换实体对象
 * </p>
 */
@Data
public class ReplaceCarVO {

    /**
     * 被替换的车辆信息
     */
    @ApiModelProperty(value = "被替换的车辆信息")
    BizCarTaskLog bthModel;

    /**
     * 替换的车辆信息
     */
    @ApiModelProperty(value = "替换的车辆信息")
    BizCarTaskLog thModel;

}
