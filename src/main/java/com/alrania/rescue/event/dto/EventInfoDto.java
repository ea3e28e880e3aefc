/*
 * Request model that bundles an event id with its handle step, compensation info, rescue records
 * and dispatch entries, with Lombok @Data supplying the accessors.
 */
package com.alrania.rescue.event.dto;

import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.model.BizEventDispatch;
import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.model.BizRescueInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 事故数据模型
 */
@Data
public class EventInfoDto {

    @NotNull(message = "id不能为空")
    @ApiModelProperty(value = "事件id")
    String id;

    @ApiModelProperty(value = "处置流程")
    BizEventHandle handle;

    @ApiModelProperty(value = "路损赔偿信息")
    BizCompensationInfo compensationInfo;

    /**
     * This is null, not empty, when the request omits it.
     */
    @ApiModelProperty(value = "救援单信息")
    List<BizRescueInfo> rescueInfos;

    @ApiModelProperty(value = "派遣人员信息")
    List<BizEventDispatch> dispatches;
}
