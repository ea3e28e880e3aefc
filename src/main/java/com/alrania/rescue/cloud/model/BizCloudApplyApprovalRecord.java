/*
 * Maps one row of the biz_cloud_apply_approval_record table, one approval step on a private cloud
 * resource application, through MyBatis-Plus annotations, with ASSIGN_ID making the framework
 * generate the key when id is empty on insert. Lombok generates accessors, a builder and both
 * constructors, and its equals and hashCode include the inherited BizDelModel fields. The record
 * links to its application through privateCloudApplyId, and by their comments intranetPort holds
 * the approval opinion while networkPort and portPurpose hold the application's status before and
 * after the step.
 */
package com.alrania.rescue.cloud.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.accessory.model.Accessory;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 私有云资源申请审批记录表
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("biz_cloud_apply_approval_record")
@ApiModel(value = "BizCloudApplyApprovalRecord对象", description = "私有云资源申请审批记录表")
public class BizCloudApplyApprovalRecord extends BizDelModel<BizCloudApplyApprovalRecord> {

    /**
     * Java serialization checks this value, so changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
    * 主键ID
    */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @ApiModelProperty(value = "主键ID")
    private String id;

    /**
     * 云资源申请ID
     */
    @TableField("PRIVATE_CLOUD_APPLY_ID_")
    @ApiModelProperty(value = "云资源申请ID")
    private String privateCloudApplyId;

    /**
     * 审批节点名称（目前有提交申请、主管单位审核、运维单位执行）
     */
    @TableField("APPROVAL_NODE_")
    @ApiModelProperty(value = "审批节点名称（目前有提交申请、主管单位审核、运维单位执行）")
    private String approvalNode;

    /**
     * 审批人ID
     */
    @TableField("APPROVAL_USER_ID_")
    @ApiModelProperty(value = "审批人ID")
    private String approvalUserId;

    /**
     * 审批人账号
     */
    @TableField("APPROVAL_USER_ACCOUNT_")
    @ApiModelProperty(value = "审批人账号")
    private String approvalUserAccount;

    /**
     * 审批人姓名
     */
    @TableField("APPROVAL_USER_NAME_")
    @ApiModelProperty(value = "审批人姓名")
    private String approvalUserName;

    /**
     * 审批人组织ID
     */
    @TableField("APPROVAL_ORG_ID_")
    @ApiModelProperty(value = "审批人组织ID")
    private String approvalOrgId;

    /**
     * 审批人组织名称
     */
    @TableField("APPROVAL_ORG_NAME_")
    @ApiModelProperty(value = "审批人组织名称")
    private String approvalOrgName;

    /**
     * 审批人单位ID
     */
    @TableField("APPROVAL_COMPANY_ID_")
    @ApiModelProperty(value = "审批人单位ID")
    private String approvalCompanyId;

    /**
     * 审批人单位名称
     */
    @TableField("APPROVAL_COMPANY_NAME_")
    @ApiModelProperty(value = "审批人单位名称")
    private String approvalCompanyName;

    /**
     * 审批时间
     */
    @TableField("APPROVAL_DATE_")
    @ApiModelProperty(value = "审批时间")
    private LocalDateTime approvalDate;

    /**
     * 办理时间（使用此次审批时间减去上一次审批时间
     */
    @TableField("PROCESSING_TIME_")
    @ApiModelProperty(value = "办理时间（使用此次审批时间减去上一次审批时间")
    private Long processingTime;

    /**
     * 审批意见
     */
    @TableField("INTRANET_PORT_")
    @ApiModelProperty(value = "审批意见")
    private String intranetPort;

    /**
     * 审批结果（-1:未处理 0：驳回，1：同意,3:发起,4:完成）
     */
    @TableField("APPROVAL_RESULT_")
    @ApiModelProperty(value = "审批结果（-1:未处理 0：驳回，1：同意,3:发起,4:完成）")
    private Integer approvalResult;

    /**
     * 申请单审批前状态（状态与云资源申请表状态一致）
     */
    @TableField("NETWORK_PORT_")
    @ApiModelProperty(value = "申请单审批前状态（状态与云资源申请表状态一致）")
    private Integer networkPort;

    /**
     * 申请单审批后状态（状态与云资源申请表状态一致）
     */
    @TableField("PORT_PURPOSE_")
    @ApiModelProperty(value = "申请单审批后状态（状态与云资源申请表状态一致）")
    private Integer portPurpose;

    /**
     * With exist set to false, MyBatis-Plus leaves this field out of its generated SQL, so records
     * read through a mapper carry null here until the attachments are loaded and set separately;
     * Jackson still serializes it.
     */
    @ApiModelProperty(value = "审批记录附件")
    @TableField(exist = false)
    private List<Accessory> applyRecordFile;

    /**
     * 租户ID
     */
    @TableField("TENANT_ID_")
    @ApiModelProperty(value = "租户ID")
    private String tenantId;

    /**
     * Jackson skips this field both when writing and reading JSON, so API clients neither see nor
     * set the stored VERSION_ value, even though Swagger still lists it.
     */
    @JsonIgnore
    @TableField("VERSION_")
    @ApiModelProperty(value = "版本号")
    private Long version;
}
