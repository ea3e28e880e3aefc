/*
 * Carries one approval step for a private cloud application: the application it belongs to, who
 * approved it, the result code, the opinion text and attached files. Lombok @Data generates the
 * accessors.
 */
package com.alrania.rescue.cloud.dto;

import com.alrania.rescue.accessory.model.Accessory;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 私有云资源申请审批 DTO
 * </p>
 *
 */
@Data
public class CloudApplyApprovalRecordDTO {

    @ApiModelProperty(value = "云资源申请ID")
    private String privateCloudApplyId;

    @ApiModelProperty(value = "审批人ID 结束、完成时可不传")
    private String approvalUserId;

    @ApiModelProperty(value = "审批人账号 结束、完成时可不传")
    private String approvalUserAccount;

    @ApiModelProperty(value = "审批人姓名 结束、完成时可不传")
    private String approvalUserName;

    /**
     * Holds the approval opinion text, as its Swagger description states.
     */
    @ApiModelProperty(value = "审批意见")
    private String intranetPort;

    @ApiModelProperty(value = "审批结果（-1:未处理 0：驳回，1：同意 3：发起 4:完成）")
    private Integer approvalResult;

    /**
     * A list, so several attachments can go with one approval record.
     */
    @ApiModelProperty(value = "审批记录附件")
    private List<Accessory> applyRecordFile;
}
