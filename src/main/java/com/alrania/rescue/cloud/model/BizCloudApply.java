/*
 * A MyBatis-Plus entity mapped to table biz_cloud_apply that holds one private-cloud resource
 * request: the applying unit and its contacts, the application to be hosted, the requested virtual
 * machine, CPU, memory and disk amounts, and the review status and opinions. Lombok generates the
 * accessors, and equals and hashCode also include the fields of the BizDelModel superclass. The
 * attachment list has no column, so it must be filled and saved apart from the row.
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
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 私有云资源申请表
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("biz_cloud_apply")
@ApiModel(value = "BizCloudApply对象", description = "私有云资源申请表")
public class BizCloudApply extends BizDelModel<BizCloudApply> {

    /**
     * Fixed so that serialized instances stay readable across recompiles while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("申请编号（流水号自动生成，格式yyyymm0001）")
    @TableField(value = "APPLY_CODE_")
    private String applyCode;

    @ApiModelProperty("单位名称")
    @TableField(value = "APPLY_UNIT_NAME_")
    private String applyUnitName;

    @ApiModelProperty("单位联系人")
    @TableField(value = "APPLY_UNIT_CONTACTS_")
    private String applyUnitContacts;

    @ApiModelProperty("单位联系人电话（手机）")
    @TableField(value = "APPLY_UNIT_CONTACTS_PHONE_")
    private String applyUnitContactsPhone;

    @ApiModelProperty("邮箱")
    @TableField(value = "APPLY_UNIT_CONTACTS_MAIL_")
    private String applyUnitContactsMail;

    @ApiModelProperty("申请时间")
    @TableField(value = "APPLY_DATE_")
    private LocalDate applyDate;

    @ApiModelProperty("应用系统名称")
    @TableField(value = "APPLY_APP_NAME_")
    private String applyAppName;

    @ApiModelProperty("应用开发单位")
    @TableField(value = "APPLY_APP_DEVELOP_UNIT_")
    private String applyAppDevelopUnit;

    @ApiModelProperty("资源所属云平台【使用字典，1：XSKY，2：Zstack】")
    @TableField(value = "CLOUD_TYPE_")
    private Integer cloudType;

    @ApiModelProperty("软件用途简要说明")
    @TableField(value = "APP_PURPOSE_")
    private String appPurpose;

    @ApiModelProperty("应用开发联系人")
    @TableField(value = "APPLY_APP_CONTRACTS_")
    private String applyAppContracts;

    @ApiModelProperty("应用开发联系人电话（手机）")
    @TableField(value = "APPLY_APP_CONTRACTS_PHONE_")
    private String applyAppContractsPhone;

    @ApiModelProperty("虚拟机数量（台）")
    @TableField(value = "VIRTUAL_MACHINE_NUM_")
    private Integer virtualMachineNum;

    @ApiModelProperty("CPU（核）")
    @TableField(value = "CPU_NUM_")
    private Integer cpuNum;

    @ApiModelProperty("内存容量（G）")
    @TableField(value = "MEMORY_CAPACITY_")
    private Integer memoryCapacity;

    @ApiModelProperty("数据盘容量（G)")
    @TableField(value = "DATA_CAPACITY_")
    private Integer dataCapacity;

    @ApiModelProperty("申请上线时间")
    @TableField(value = "APPLY_ONLINE_TIME_")
    private LocalDate applyOnlineTime;

    @ApiModelProperty("状态，【使用字典0：草稿，10：待审批、20：审核不通过、30待执行、40：已执行")
    @TableField(value = "STATUS_")
    private Integer status;

    @ApiModelProperty("申请单位意见")
    @TableField(value = "APPLY_UNIT_OPINION_")
    private String applyUnitOpinion;

    @ApiModelProperty("主管单位意见")
    @TableField(value = "MANAGER_UNIT_OPINION_")
    private String managerUnitOpinion;

    @ApiModelProperty("私有云资源申请附件")
    @TableField(exist = false)
    private List<Accessory> cloudApplyFile;

    @ApiModelProperty("租户ID")
    @TableField(value = "TENANT_ID_")
    private String tenantId;

    /**
     * JsonIgnore hides this column from JSON in both directions, so clients can neither read nor
     * set it.
     */
    @JsonIgnore
    @ApiModelProperty("版本号")
    @TableField(value = "VERSION_")
    private Long version;

    /**
     * Replaces the Lombok toString and leaves out the attachment list, the version and all
     * superclass fields.
     */
    @Override
    public String toString() {
        // String concatenation prints unset fields as the text null instead of throwing.
        return "BizCloudApply{" +
                "id=" + id +
                ", applyCode=" + applyCode +
                ", applyUnitName=" + applyUnitName +
                ", applyUnitContacts=" + applyUnitContacts +
                ", applyUnitContactsPhone=" + applyUnitContactsPhone +
                ", applyUnitContactsMail=" + applyUnitContactsMail +
                ", applyDate=" + applyDate +
                ", applyAppName=" + applyAppName +
                ", applyAppDevelopUnit=" + applyAppDevelopUnit +
                ", cloudType=" + cloudType +
                ", appPurpose=" + appPurpose +
                ", applyAppContracts=" + applyAppContracts +
                ", applyAppContractsPhone=" + applyAppContractsPhone +
                ", virtualMachineNum=" + virtualMachineNum +
                ", cpuNum=" + cpuNum +
                ", memoryCapacity=" + memoryCapacity +
                ", dataCapacity=" + dataCapacity +
                ", applyOnlineTime=" + applyOnlineTime +
                ", status=" + status +
                ", applyUnitOpinion=" + applyUnitOpinion +
                ", managerUnitOpinion=" + managerUnitOpinion +
                ", tenantId=" + tenantId +
                "}";
    }
}
