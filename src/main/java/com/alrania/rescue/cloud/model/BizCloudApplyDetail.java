/*
 * Maps one row of the biz_cloud_apply_detail table through MyBatis-Plus to a virtual machine
 * requested under a private cloud application. Each row holds the machine's name, IP addresses,
 * CPU count, memory and disk sizes in the units given on each field, a platform code, operating
 * system, extra requirements and tenant. A row is tied to its application only through the
 * privateCloudApplyId string. Lombok's @Data supplies getters, setters, equals and hashCode, and
 * callSuper makes equals and hashCode also weigh inherited state. When id is null on insert,
 * MyBatis-Plus fills it with an ASSIGN_ID value, and @JsonIgnore keeps version out of JSON in both
 * directions.
 */
package com.alrania.rescue.cloud.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * BizCloudApplyDetail对象
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value="BizCloudApplyDetail对象", description="私有云资源申请明细表")
@TableName("biz_cloud_apply_detail")
public class BizCloudApplyDetail extends BizDelModel<BizCloudApplyDetail> {

    /**
     * Fixes the Java serialization version, so changing it breaks reading any instances that were
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键ID
     */
    @ApiModelProperty(value ="主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 云资源申请ID	
     */
    @ApiModelProperty(value ="云资源申请ID	")
    @TableField(value = "PRIVATE_CLOUD_APPLY_ID_")
    private String privateCloudApplyId;

    /**
     * 虚拟机名称
     */
    @ApiModelProperty(value ="虚拟机名称")
    @TableField(value = "VIRTUAL_MACHINE_NAME_")
    private String virtualMachineName;

    /**
     * 内网IP
     */
    @ApiModelProperty(value ="内网IP")
    @TableField(value = "INTRANET_IP_")
    private String intranetIp;

    /**
     * 外网IP
     */
    @ApiModelProperty(value ="外网IP")
    @TableField(value = "EXTERNAL_IP_")
    private String externalIp;

    /**
     * CPU（核）
     */
    @ApiModelProperty(value ="CPU（核）")
    @TableField(value = "CPU_NUM_")
    private Integer cpuNum;

    /**
     * 内存容量（G）
     */
    @ApiModelProperty(value ="内存容量（G）")
    @TableField(value = "MEMORY_CAPACITY_")
    private Integer memoryCapacity;

    /**
     * 数据盘容量（G)
     */
    @ApiModelProperty(value ="数据盘容量（G)")
    @TableField(value = "SYS_CAPACITY_")
    private Integer sysCapacity;

    /**
     * 数据盘存储容量（G）
     */
    @ApiModelProperty(value ="数据盘存储容量（G）")
    @TableField(value = "DATA_CAPACITY_")
    private Integer dataCapacity;

    /**
     * 资源所属云平台【使用字典，1：XSKY，2：Zstack】
     */
    @ApiModelProperty(value ="资源所属云平台【使用字典，1：XSKY，2：Zstack】")
    @TableField(value = "CLOUD_TYPE_")
    private Integer cloudType;

    /**
     * 操作系统及版本
     */
    @ApiModelProperty(value ="操作系统及版本")
    @TableField(value = "SYSTEM_")
    private String system;

    /**
     * 其他要求及说明
     */
    @ApiModelProperty(value ="其他要求及说明")
    @TableField(value = "OTHER_REQUIREMENTS_")
    private String otherRequirements;

    /**
     * 租户ID
     */
    @ApiModelProperty(value ="租户ID")
    @TableField(value = "TENANT_ID_")
    private String tenantId;

    /**
     * 版本号
     */
    @ApiModelProperty(value ="版本号")
    @TableField(value = "VERSION_")
    @JsonIgnore
    private Long version;

    @Override
    public String toString() {
        // Null fields print as the text null. For example, an id of 7, a cpuNum of 4 and every
        // other field null gives BizCloudApplyDetail{id=7, privateCloudApplyId=null, ...,
        // cpuNum=4, ...}.
        return "BizCloudApplyDetail{" +
                "id=" + id +
                ", privateCloudApplyId=" + privateCloudApplyId +
                ", virtualMachineName=" + virtualMachineName +
                ", intranetIp=" + intranetIp +
                ", externalIp=" + externalIp +
                ", cpuNum=" + cpuNum +
                ", memoryCapacity=" + memoryCapacity +
                ", sysCapacity=" + sysCapacity +
                ", dataCapacity=" + dataCapacity +
                ", cloudType=" + cloudType +
                ", system=" + system +
                ", otherRequirements=" + otherRequirements +
                ", tenantId=" + tenantId +
                "}";
    }
}
