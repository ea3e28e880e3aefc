/*
 * Maps one row of table biz_cloud_apply_use_detailed as a MyBatis-Plus entity: a snapshot of CPU,
 * memory and storage totals, usage and usage rates for one private-cloud resource application,
 * tagged by cloud platform and by use type, plus creator, updater, delete-flag, version and tenant
 * columns. Lombok's @Data generates the accessors, equals and hashCode also cover the superclass
 * fields, and toString is written by hand.
 */
package com.alrania.rescue.cloud.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;

/**
 * <p>
 * 私有云资源使用情况表
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("biz_cloud_apply_use_detailed")
@ApiModel(value = "BizCloudApplyUseDetailed对象", description = "私有云资源使用情况表")
public class BizCloudApplyUseDetailed extends BizDelModel<BizCloudApplyUseDetailed> {

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this string id when an insert is made with it left null.
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Links the snapshot to its cloud resource application; the label text ends in a tab
     * character.
     */
    @ApiModelProperty(value = "云资源申请ID\t")
    @TableField("PRIVATE_CLOUD_APPLY_ID_")
    private String privateCloudApplyId;

    /**
     * Dictionary code for the platform the resources belong to, 1 or 2 as the label lists.
     */
    @ApiModelProperty(value = "资源所属云平台【使用字典，1：XSKY，2：Zstack】")
    @TableField("CLOUD_TYPE_")
    private Integer cloudType;

    /**
     * Column name has no trailing underscore, unlike the other columns, so it must stay spelled
     * exactly as mapped; 1 means before allocation, 2 after.
     */
    @ApiModelProperty(value = "资源类型，1：分配前，2：分配后】")
    @TableField(value = "USE_TYPE")
    private Integer useType;

    @ApiModelProperty(value = "CPU共计（核）")
    @TableField("CPU_NUM_TOTAL_")
    private Integer cpuNumTotal;

    @ApiModelProperty(value = "CPU已用（核）")
    @TableField("CPU_NUM_USE_")
    private Integer cpuNumUse;

    /**
     * Stored, not computed by this class; by the label rule 37 used of 120 total gives 37/120×100
     * = 30.833…, floored to 30.83.
     */
    @ApiModelProperty(value = "CPU使用率（CPU已用/CPU共计×100，保留两位小数向下取整）")
    @TableField("CPU_NUM_USE_RATE_")
    private Float cpuNumUseRate;

    /**
     * Memory is measured in TB as a Float, so fractional capacities such as 0.5 fit.
     */
    @ApiModelProperty(value = "内存容量共计（TB）")
    @TableField("MEMORY_CAPACITY_TOTAL_")
    private Float memoryCapacityTotal;

    @ApiModelProperty(value = "内存容量已用（TB）")
    @TableField("MEMORY_CAPACITY_USE_")
    private Float memoryCapacityUse;

    /**
     * Same rule as the CPU rate: 0.3 of 0.9 TB gives 33.333…, floored to 33.33.
     */
    @ApiModelProperty(value = "内存使用率（内存已用/内存共计×100，保留两位小数向下取整）")
    @TableField("MEMORY_CAPACITY_USE_RATE_")
    private Float memoryCapacityUseRate;

    @ApiModelProperty(value = "存储容量共计（TB）")
    @TableField("STORAGE_CAPACITY_TOTAL_")
    private Float storageCapacityTotal;

    @ApiModelProperty(value = "存储容量已用（TB）")
    @TableField("STORAGE_CAPACITY_USE_")
    private Float storageCapacityUse;

    /**
     * Example: 1.5 of 4.0 TB gives 37.5, kept as 37.50; Float may not hold two decimals exactly.
     */
    @ApiModelProperty(value = "存储容量使用率（存储已用/存储共计×100，保留两位小数向下取整）")
    @TableField("STORAGE_CAPACITY_USE_RATE_")
    private Float storageCapacityUseRate;

    @ApiModelProperty(value = "创建人ID")
    @TableField("CREATE_BY_")
    private String createBy;

    @ApiModelProperty(value = "创建人组织名称")
    @TableField("CREATE_ORG_NAME_")
    private String createOrgName;

    @ApiModelProperty(value = "创建人单位ID")
    @TableField("CREATE_COMPANY_ID_")
    private String createCompanyId;

    @ApiModelProperty(value = "创建人单位名称")
    @TableField("CREATE_COMPANY_NAME_")
    private String createCompanyName;

    @ApiModelProperty(value = "创建人姓名")
    @TableField("CREATE_NAME_")
    private String createName;

    @ApiModelProperty(value = "创建人组织ID")
    @TableField("CREATE_ORG_ID_")
    private String createOrgId;

    /**
     * FieldFill.INSERT lets a registered fill handler set this on insert only; it is not refilled
     * on update.
     */
    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CREATE_TIME_", fill = FieldFill.INSERT)
    private LocalDateTime createTime;

    @ApiModelProperty(value = "更新人ID")
    @TableField("UPDATE_BY_")
    private String updateBy;

    @ApiModelProperty(value = "更新人姓名")
    @TableField("UPDATE_NAME_")
    private String updateName;

    @ApiModelProperty(value = "更新人单位名称")
    @TableField("UPDATE_COMPANY_NAME_")
    private String updateCompanyName;

    @ApiModelProperty(value = "更新人单位ID")
    @TableField("UPDATE_COMPANY_ID_")
    private String updateCompanyId;

    @ApiModelProperty(value = "更新人组织ID")
    @TableField("UPDATE_ORG_ID_")
    private String updateOrgId;

    @ApiModelProperty(value = "更新人组织名称")
    @TableField("UPDATE_ORG_NAME_")
    private String updateOrgName;

    /**
     * Unlike createTime, this carries no fill strategy, so it changes only when set before saving.
     */
    @ApiModelProperty(value = "更新时间")
    @TableField("UPDATE_TIME_")
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "最后更新时间戳")
    @TableField("LAST_TIME_")
    private Long lastTime;

    /**
     * Delete flag held as a string, "1" deleted and "0" not, rather than a number.
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField("IS_DELE_")
    private String isDele;

    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * Replaces the Lombok toString and prints only this class's own fields, none from the
     * superclass.
     */
    @Override
    public String toString() {
        // Any field added to the class must also be added here, or it will be absent from the
        // output.
        return "BizCloudApplyUseDetailed{id=" + id + ", privateCloudApplyId=" + privateCloudApplyId + ", cloudType="
                + cloudType + ", useType=" + useType + ", cpuNumTotal=" + cpuNumTotal + ", cpuNumUse=" + cpuNumUse
                + ", cpuNumUseRate=" + cpuNumUseRate + ", memoryCapacityTotal=" + memoryCapacityTotal
                + ", memoryCapacityUse=" + memoryCapacityUse + ", memoryCapacityUseRate=" + memoryCapacityUseRate
                + ", storageCapacityTotal=" + storageCapacityTotal + ", storageCapacityUse=" + storageCapacityUse
                + ", storageCapacityUseRate=" + storageCapacityUseRate + ", createBy=" + createBy + ", createOrgName="
                + createOrgName + ", createCompanyId=" + createCompanyId + ", createCompanyName=" + createCompanyName
                + ", createName=" + createName + ", createOrgId=" + createOrgId + ", createTime=" + createTime
                + ", updateBy=" + updateBy + ", updateName=" + updateName + ", updateCompanyName=" + updateCompanyName
                + ", updateCompanyId=" + updateCompanyId + ", updateOrgId=" + updateOrgId + ", updateOrgName="
                + updateOrgName + ", updateTime=" + updateTime + ", lastTime=" + lastTime + ", isDele=" + isDele
                + ", version=" + version + ", tenantId=" + tenantId + "}";
    }

}
