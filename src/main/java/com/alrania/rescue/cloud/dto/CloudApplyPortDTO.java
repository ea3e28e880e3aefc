/*
 * Holds one internal-port application as a mutable carrier: the virtual machine's name, addresses
 * and sizing, the cloud it runs on, and the port rule being requested. Values go in through the
 * setters and come out through the getters, with no checks on range, format or null. equals,
 * hashCode and toString each read all fifteen fields through their getters, so all three stay in
 * step with one another. equals also asks the other object's canEqual, so a subclass that narrows
 * canEqual is never equal to a plain instance.
 */
package com.alrania.rescue.cloud.dto;

import io.swagger.annotations.ApiModelProperty;

/**
 *  内开端口申请信息表 DTO
 */
public class CloudApplyPortDTO {

    /**
     * Each ApiModelProperty text is only the field description shown in the generated API docs and
     * has no effect on how values are stored or compared.
     */
    @ApiModelProperty("虚拟机名称")
    private String virtualMachineName;

    @ApiModelProperty("内网IP")
    private String intranetIp;

    @ApiModelProperty("外网IP")
    private String externalIp;

    /**
     * The sizing fields are boxed Integers, so an unset value stays null rather than 0, and equals
     * and hashCode treat null as a value of its own.
     */
    @ApiModelProperty("CPU（核）")
    private Integer cpuNum;

    @ApiModelProperty("内存容量（G）")
    private Integer memoryCapacity;

    @ApiModelProperty("数据盘容量（G)")
    private Integer sysCapacity;

    @ApiModelProperty("数据盘存储容量（G）")
    private Integer dataCapacity;

    /**
     * Holds the dictionary code as a string, not its label, and nothing here maps or checks it, so
     * "1" and "01" are different values to equals.
     */
    @ApiModelProperty("资源所属云平台【使用字典，1：XSKY，2：Zstack】")
    private String cloudType;

    @ApiModelProperty("操作系统及版本")
    private String system;

    @ApiModelProperty("其他要求及说明")
    private String otherRequirements;

    /**
     * Protocol is also a dictionary code string, compared and hashed as plain text.
     */
    @ApiModelProperty("协议类型【使用字典，1：TCP，2：UDP】")
    private String intranetAgreement;

    /**
     * Kept as a String rather than a number because the applicant may enter a range joined by a
     * hyphen, such as "8000-8010"; nothing in this class parses or checks it.
     */
    @ApiModelProperty("内网端口（由申请人填写，一段端口可以使用横杠分隔）")
    private String intranetPort;

    /**
     * Filled in by the platform rather than the applicant, so it may still be null while an
     * application is pending.
     */
    @ApiModelProperty("外网端口（由平台同意规划）")
    private String networkPort;

    @ApiModelProperty("端口用途\t")
    private String portPurpose;

    @ApiModelProperty("备注")
    private String remarks;

    /**
     * equals, hashCode and toString read fields through these getters rather than directly, so a
     * subclass that overrides a getter also changes those three methods.
     */
    public String getVirtualMachineName() {
        return virtualMachineName;
    }

    public String getIntranetIp() {
        return intranetIp;
    }

    public String getExternalIp() {
        return externalIp;
    }

    public Integer getCpuNum() {
        return cpuNum;
    }

    public Integer getMemoryCapacity() {
        return memoryCapacity;
    }

    public Integer getSysCapacity() {
        return sysCapacity;
    }

    public Integer getDataCapacity() {
        return dataCapacity;
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getSystem() {
        return system;
    }

    public String getOtherRequirements() {
        return otherRequirements;
    }

    public String getIntranetAgreement() {
        return intranetAgreement;
    }

    public String getIntranetPort() {
        return intranetPort;
    }

    public String getNetworkPort() {
        return networkPort;
    }

    public String getPortPurpose() {
        return portPurpose;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Setters store whatever they get, null included, and do no trimming or validation.
     */
    public void setVirtualMachineName(String virtualMachineName) {
        this.virtualMachineName = virtualMachineName;
    }

    public void setIntranetIp(String intranetIp) {
        this.intranetIp = intranetIp;
    }

    public void setExternalIp(String externalIp) {
        this.externalIp = externalIp;
    }

    public void setCpuNum(Integer cpuNum) {
        this.cpuNum = cpuNum;
    }

    public void setMemoryCapacity(Integer memoryCapacity) {
        this.memoryCapacity = memoryCapacity;
    }

    public void setSysCapacity(Integer sysCapacity) {
        this.sysCapacity = sysCapacity;
    }

    public void setDataCapacity(Integer dataCapacity) {
        this.dataCapacity = dataCapacity;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setOtherRequirements(String otherRequirements) {
        this.otherRequirements = otherRequirements;
    }

    public void setIntranetAgreement(String intranetAgreement) {
        this.intranetAgreement = intranetAgreement;
    }

    public void setIntranetPort(String intranetPort) {
        this.intranetPort = intranetPort;
    }

    public void setNetworkPort(String networkPort) {
        this.networkPort = networkPort;
    }

    public void setPortPurpose(String portPurpose) {
        this.portPurpose = portPurpose;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object is always equal to itself, so no fields are read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a null check.
        if (!(o instanceof CloudApplyPortDTO)) return false;
        final CloudApplyPortDTO other = (CloudApplyPortDTO) o;
        // Asking the other side's canEqual keeps equals symmetric when a subclass narrows what it
        // can equal.
        if (!other.canEqual((Object) this)) return false;
        final Object this$virtualMachineName = this.getVirtualMachineName();
        final Object other$virtualMachineName = other.getVirtualMachineName();
        // Null-safe comparison used for every field: two nulls count as equal, one null against a
        // value is unequal, otherwise the value's own equals decides.
        if (this$virtualMachineName == null ? other$virtualMachineName != null : !this$virtualMachineName.equals(other$virtualMachineName))
            return false;
        final Object this$intranetIp = this.getIntranetIp();
        final Object other$intranetIp = other.getIntranetIp();
        if (this$intranetIp == null ? other$intranetIp != null : !this$intranetIp.equals(other$intranetIp))
            return false;
        final Object this$externalIp = this.getExternalIp();
        final Object other$externalIp = other.getExternalIp();
        if (this$externalIp == null ? other$externalIp != null : !this$externalIp.equals(other$externalIp))
            return false;
        final Object this$cpuNum = this.getCpuNum();
        final Object other$cpuNum = other.getCpuNum();
        // Integer.equals compares numeric values, so two separately boxed 128s match even though
        // == on them could fail.
        if (this$cpuNum == null ? other$cpuNum != null : !this$cpuNum.equals(other$cpuNum)) return false;
        final Object this$memoryCapacity = this.getMemoryCapacity();
        final Object other$memoryCapacity = other.getMemoryCapacity();
        if (this$memoryCapacity == null ? other$memoryCapacity != null : !this$memoryCapacity.equals(other$memoryCapacity))
            return false;
        final Object this$sysCapacity = this.getSysCapacity();
        final Object other$sysCapacity = other.getSysCapacity();
        if (this$sysCapacity == null ? other$sysCapacity != null : !this$sysCapacity.equals(other$sysCapacity))
            return false;
        final Object this$dataCapacity = this.getDataCapacity();
        final Object other$dataCapacity = other.getDataCapacity();
        if (this$dataCapacity == null ? other$dataCapacity != null : !this$dataCapacity.equals(other$dataCapacity))
            return false;
        final Object this$cloudType = this.getCloudType();
        final Object other$cloudType = other.getCloudType();
        if (this$cloudType == null ? other$cloudType != null : !this$cloudType.equals(other$cloudType)) return false;
        final Object this$system = this.getSystem();
        final Object other$system = other.getSystem();
        if (this$system == null ? other$system != null : !this$system.equals(other$system)) return false;
        final Object this$otherRequirements = this.getOtherRequirements();
        final Object other$otherRequirements = other.getOtherRequirements();
        if (this$otherRequirements == null ? other$otherRequirements != null : !this$otherRequirements.equals(other$otherRequirements))
            return false;
        final Object this$intranetAgreement = this.getIntranetAgreement();
        final Object other$intranetAgreement = other.getIntranetAgreement();
        if (this$intranetAgreement == null ? other$intranetAgreement != null : !this$intranetAgreement.equals(other$intranetAgreement))
            return false;
        final Object this$intranetPort = this.getIntranetPort();
        final Object other$intranetPort = other.getIntranetPort();
        if (this$intranetPort == null ? other$intranetPort != null : !this$intranetPort.equals(other$intranetPort))
            return false;
        final Object this$networkPort = this.getNetworkPort();
        final Object other$networkPort = other.getNetworkPort();
        if (this$networkPort == null ? other$networkPort != null : !this$networkPort.equals(other$networkPort))
            return false;
        final Object this$portPurpose = this.getPortPurpose();
        final Object other$portPurpose = other.getPortPurpose();
        if (this$portPurpose == null ? other$portPurpose != null : !this$portPurpose.equals(other$portPurpose))
            return false;
        final Object this$remarks = this.getRemarks();
        final Object other$remarks = other.getRemarks();
        if (this$remarks == null ? other$remarks != null : !this$remarks.equals(other$remarks)) return false;
        // Reached only when all fifteen fields matched.
        return true;
    }

    /**
     * A subclass can override this to refuse equality with the base type; equals calls it on the
     * other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CloudApplyPortDTO;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null;
        // with only the first field set and the rest null, the first step gives 59 plus that
        // field's hash.
        final int PRIME = 59;
        int result = 1;
        final Object $virtualMachineName = this.getVirtualMachineName();
        // Worked example: a null name gives 1 * 59 + 43 = 102 after the first step; int overflow
        // in later steps wraps around silently, which is harmless for a hash.
        result = result * PRIME + ($virtualMachineName == null ? 43 : $virtualMachineName.hashCode());
        final Object $intranetIp = this.getIntranetIp();
        result = result * PRIME + ($intranetIp == null ? 43 : $intranetIp.hashCode());
        final Object $externalIp = this.getExternalIp();
        result = result * PRIME + ($externalIp == null ? 43 : $externalIp.hashCode());
        final Object $cpuNum = this.getCpuNum();
        // Integer.hashCode is the value itself, so cpuNum 4 adds exactly 4 at this step.
        result = result * PRIME + ($cpuNum == null ? 43 : $cpuNum.hashCode());
        final Object $memoryCapacity = this.getMemoryCapacity();
        result = result * PRIME + ($memoryCapacity == null ? 43 : $memoryCapacity.hashCode());
        final Object $sysCapacity = this.getSysCapacity();
        result = result * PRIME + ($sysCapacity == null ? 43 : $sysCapacity.hashCode());
        final Object $dataCapacity = this.getDataCapacity();
        result = result * PRIME + ($dataCapacity == null ? 43 : $dataCapacity.hashCode());
        final Object $cloudType = this.getCloudType();
        result = result * PRIME + ($cloudType == null ? 43 : $cloudType.hashCode());
        final Object $system = this.getSystem();
        result = result * PRIME + ($system == null ? 43 : $system.hashCode());
        final Object $otherRequirements = this.getOtherRequirements();
        result = result * PRIME + ($otherRequirements == null ? 43 : $otherRequirements.hashCode());
        final Object $intranetAgreement = this.getIntranetAgreement();
        result = result * PRIME + ($intranetAgreement == null ? 43 : $intranetAgreement.hashCode());
        final Object $intranetPort = this.getIntranetPort();
        result = result * PRIME + ($intranetPort == null ? 43 : $intranetPort.hashCode());
        final Object $networkPort = this.getNetworkPort();
        result = result * PRIME + ($networkPort == null ? 43 : $networkPort.hashCode());
        final Object $portPurpose = this.getPortPurpose();
        result = result * PRIME + ($portPurpose == null ? 43 : $portPurpose.hashCode());
        final Object $remarks = this.getRemarks();
        // Changing any field after the object has been put in a hash-based set or map changes this
        // result, and the entry can then no longer be found.
        result = result * PRIME + ($remarks == null ? 43 : $remarks.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, with null shown as "null"; the IP addresses and
     * ports therefore appear in full wherever this is logged.
     */
    public String toString() {
        return "CloudApplyPortDTO(virtualMachineName=" + this.getVirtualMachineName() + ", intranetIp=" + this.getIntranetIp() + ", externalIp=" + this.getExternalIp() + ", cpuNum=" + this.getCpuNum() + ", memoryCapacity=" + this.getMemoryCapacity() + ", sysCapacity=" + this.getSysCapacity() + ", dataCapacity=" + this.getDataCapacity() + ", cloudType=" + this.getCloudType() + ", system=" + this.getSystem() + ", otherRequirements=" + this.getOtherRequirements() + ", intranetAgreement=" + this.getIntranetAgreement() + ", intranetPort=" + this.getIntranetPort() + ", networkPort=" + this.getNetworkPort() + ", portPurpose=" + this.getPortPurpose() + ", remarks=" + this.getRemarks() + ")";
    }
}
