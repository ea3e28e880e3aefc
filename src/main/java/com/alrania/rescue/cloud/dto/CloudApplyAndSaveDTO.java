/*
 * Request payload that bundles one private cloud application entity with an approval record DTO so
 * both arrive in a single JSON body.
 */
package com.alrania.rescue.cloud.dto;

import com.alrania.rescue.cloud.model.BizCloudApply;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 * 私有云资源申请 DTO
 * </p>
 *
 */
@Data
public class CloudApplyAndSaveDTO {

    @ApiModelProperty(value = "私有云资源申请实体")
    private BizCloudApply cloudApply;

    @ApiModelProperty(value = "私有云资源申请审批-云资源申请ID不传")
    private CloudApplyApprovalRecordDTO approvalRecordDto;
}
