/*
 * Holds one cloud resource application as a flat, serializable bean for export: unit and app
 * contacts, requested machine resources, approval opinions, before/after resource usage per
 * platform, and the port-mapping rows. Lombok generates the accessors the exporter reads, and
 * dates and dictionary codes are kept as preformatted strings.
 */
package com.alrania.rescue.cloud.vo;

import com.alrania.rescue.cloud.dto.CloudApplyPortDTO;
import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok's generated equals and hashCode cover every field, including the nested usage objects and
 * the list, so changing any of them changes the hash.
 */
@Data
public class CloudApplyExportVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("申请编号")
    private String applyCode;

    @ApiModelProperty("单位名称")
    private String applyUnitName;

    @ApiModelProperty("单位联系人")
    private String applyUnitContacts;

    @ApiModelProperty("单位联系人电话（手机）")
    private String applyUnitContactsPhone;

    @ApiModelProperty("邮箱")
    private String applyUnitContactsMail;

    @ApiModelProperty("申请时间")
    private String applyDate;

    @ApiModelProperty("应用系统名称")
    private String applyAppName;

    @ApiModelProperty("应用开发单位")
    private String applyAppDevelopUnit;

    /**
     * The dictionary code is a String, so it must be compared as the text "1" or "2", not as a
     * number.
     */
    @ApiModelProperty("资源所属云平台【使用字典，1：XSKY，2：Zstack】")
    private String cloudType;

    @ApiModelProperty("软件用途简要说明")
    private String appPurpose;

    @ApiModelProperty("应用开发联系人")
    private String applyAppContracts;

    @ApiModelProperty("应用开发联系人电话（手机）")
    private String applyAppContractsPhone;

    /**
     * The resource counts are boxed Integers that stay null when unset, so any arithmetic on them
     * must check for null before unboxing.
     */
    @ApiModelProperty("虚拟机数量（台）")
    private Integer virtualMachineNum;

    @ApiModelProperty("CPU（核）")
    private Integer cpuNum;

    @ApiModelProperty("内存容量（G）")
    private Integer memoryCapacity;

    @ApiModelProperty("数据盘容量（G)")
    private Integer dataCapacity;

    @ApiModelProperty("申请上线时间")
    private String applyOnlineTime;

    @ApiModelProperty("状态，【使用字典0：草稿，10：待审批、20：审核不通过、30待执行、40：已执行")
    private String status;

    @ApiModelProperty("申请单位意见")
    private String applyUnitOpinion;

    @ApiModelProperty("申请单位意见-时间")
    private String applyUnitOpinionTime;

    @ApiModelProperty("主管单位意见")
    private String managerUnitOpinion;

    @ApiModelProperty("主管单位意见-主管单位签名")
    private String managerUnitOpinionUser;

    @ApiModelProperty("主管单位意见-时间")
    private String managerUnitOpinionTime;

    /**
     * Going by the labels, the X fields belong to the platform coded 1 and the Z fields to code 2,
     * with suf marking the before snapshot and pre the after one.
     */
    @ApiModelProperty("XSKY分配前云资源使用情况")
    private BizCloudApplyUseDetailed sufX;

    @ApiModelProperty("XSKY分配后云资源使用情况")
    private BizCloudApplyUseDetailed preX;

    @ApiModelProperty("Zstack分配前云资源使用情况")
    private BizCloudApplyUseDetailed sufZ;

    @ApiModelProperty("Zstack分配后云资源使用情况")
    private BizCloudApplyUseDetailed preZ;

    /**
     * Without a value set, the list is null rather than empty.
     */
    @ApiModelProperty("私有云申请需求明细及端口映射列表")
    private List<CloudApplyPortDTO> list;
}
