/*
 * Describes one step in the approval history of a cloud resource application as returned to API
 * clients. Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.alrania.rescue.cloud.vo;

import com.alrania.rescue.accessory.model.Accessory;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * The approval opinion text is held in the field named intranetPort, as its Swagger description
 * states. Attachments are exposed as a list of Accessory models.
 */
@Data
public class ApprovalRecordVO {
    /**
     * 主键id
     */
    @ApiModelProperty("主键ID")
    private String id;

    /**
     * 云资源申请ID
     */
    @ApiModelProperty("云资源申请ID")
    private String privateCloudApplyId;

    /**
     * 审批节点
     */
    @ApiModelProperty("审批节点")
    private String approvalNode;

    /**
     * 处理人
     */
    @ApiModelProperty("处理人")
    private String approvalUserName;

    /**
     * 审批时间
     */
    @ApiModelProperty("审批时间")
    private LocalDateTime approvalDate;

    /**
     * 办理时间
     */
    @ApiModelProperty("办理时间")
    private Long processingTime;

    /**
     * 审批意见
     */
    @ApiModelProperty("审批意见")
    private String intranetPort;

    /**
     * 审批结果（-1:未处理 0：驳回，1：同意,3:发起,4:完成）
     */
    @ApiModelProperty("审批结果（-1:未处理 0：驳回，1：同意,3:发起,4:完成）")
    private Integer approvalResult;

    /**
     * 审批记录附件
     */
    @ApiModelProperty("审批记录附件")
    private List<Accessory> applyRecordFile;
}
