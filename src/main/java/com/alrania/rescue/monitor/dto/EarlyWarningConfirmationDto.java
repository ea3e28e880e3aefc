/*
 * Request body for a batch action on warnings, carrying a list of ids plus one publish device
 * name, device type and direction for the whole batch; Lombok generates the accessors.
 */
package com.alrania.rescue.monitor.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 批量确认发布等对象
 */
@Data
public class EarlyWarningConfirmationDto {
    @ApiModelProperty(value = "发布设备名称")
    private String publishDeviceName;
    @ApiModelProperty(value = "发布设备类型")
    private String publishDeviceType;

    @ApiModelProperty(value = "方向【下拉选择】（上，下，无方向）")
    private String direction;

    @ApiModelProperty(value = "id集合")
    List<String> ids;
}
