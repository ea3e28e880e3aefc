/*
 * Maps one row of the biz_cloud_apply_detail_port table through MyBatis-Plus to a port mapping for
 * a requested machine. Each row pairs an intranet port or hyphen-separated port range with an
 * external port, a protocol code stored as text, a purpose, remarks and a tenant. A row points to
 * its machine detail only through the privateCloudApplyDetailedId string. Lombok, ASSIGN_ID and
 * @JsonIgnore on version behave as on the detail entity.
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
 * BizCloudApplyDetailPort对象
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value="BizCloudApplyDetailPort对象", description="私有云资源申请明细端口映射表")
@TableName("biz_cloud_apply_detail_port")
public class BizCloudApplyDetailPort extends BizDelModel<BizCloudApplyDetailPort> {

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
     * 私有云申请详情ID
     */
    @ApiModelProperty(value ="私有云申请详情ID")
    @TableField(value = "PRIVATE_CLOUD_APPLY_DETAILED_ID_")
    private String privateCloudApplyDetailedId;

    /**
     * 协议类型【使用字典，1：TCP，2：UDP】
     */
    @ApiModelProperty(value ="协议类型【使用字典，1：TCP，2：UDP】")
    @TableField(value = "INTRANET_AGREEMENT_")
    private String intranetAgreement;

    /**
     * 内网端口（由申请人填写，一段端口可以使用横杠分隔）
     */
    @ApiModelProperty(value ="内网端口（由申请人填写，一段端口可以使用横杠分隔）")
    @TableField(value = "INTRANET_PORT_")
    private String intranetPort;

    /**
     * 外网端口（由平台同意规划）
     */
    @ApiModelProperty(value ="外网端口（由平台同意规划）")
    @TableField(value = "NETWORK_PORT_")
    private String networkPort;

    /**
     * 端口用途	
     */
    @ApiModelProperty(value ="端口用途	")
    @TableField(value = "PORT_PURPOSE_")
    private String portPurpose;

    /**
     * 备注
     */
    @ApiModelProperty(value ="备注")
    @TableField(value = "REMARKS_")
    private String remarks;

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

    /**
     * Lombok skips its own toString because this one is declared explicitly. The output leaves out
     * version and all inherited fields.
     */
    @Override
    public String toString() {
        // Null fields print as null. For example, intranetPort 8000-8010 with every other field
        // null gives BizCloudApplyDetailPort{id=null, ..., intranetPort=8000-8010, ...}, and the
        // range is printed exactly as stored.
        return "BizCloudApplyDetailPort{" +
                "id=" + id +
                ", privateCloudApplyDetailedId=" + privateCloudApplyDetailedId +
                ", intranetAgreement=" + intranetAgreement +
                ", intranetPort=" + intranetPort +
                ", networkPort=" + networkPort +
                ", portPurpose=" + portPurpose +
                ", remarks=" + remarks +
                ", tenantId=" + tenantId +
                "}";
    }
}
