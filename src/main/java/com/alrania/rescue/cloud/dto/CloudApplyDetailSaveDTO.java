/*
 * Pairs one application detail with its port mappings; it serves as the save and update request
 * body and as the element type of the list endpoint.
 */
package com.alrania.rescue.cloud.dto;

import com.alrania.rescue.cloud.model.BizCloudApplyDetail;
import com.alrania.rescue.cloud.model.BizCloudApplyDetailPort;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 私有云资源申请明细及端口映射 DTO
 * </p>
 *
 */
@Data
public class CloudApplyDetailSaveDTO {

    @ApiModelProperty(value = "私有云资源申请明细")
    private BizCloudApplyDetail cloudApplyDetail;

    /**
     * Port mappings that belong to the detail in the field above.
     */
    @ApiModelProperty(value = "私有云资源申请明细端口映射")
    private List<BizCloudApplyDetailPort> cloudApplyDetailPorts;
}
