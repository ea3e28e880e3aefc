/*
 * Carries one row of aggregated statistics keyed by organization name, road name and date,
 * together with task counts, a mileage total and an average handling time, as a plain mutable
 * bean. Callers fill it through the setters and read it through the getters. equals, hashCode and
 * toString all read state through those same getters, so the three stay consistent over the same
 * eleven fields. Swagger ApiModelProperty descriptions on the fields document the type as an API
 * model. Every field is a nullable wrapper or reference except reHandTime, a primitive double that
 * defaults to 0.0.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * 处置效率统计数
 */
public class CountEventNumVO {

    public String getOrgName() {
        return orgName;
    }

    public String getRoadName() {
        return roadName;
    }

    public LocalDate getEventDate() {
        return eventDate;
    }

    public Integer getInsTaskNum() {
        return insTaskNum;
    }

    public BigDecimal getInsMileage() {
        return insMileage;
    }

    public Integer getEtTaskNum() {
        return etTaskNum;
    }

    public Integer getRePointNum() {
        return rePointNum;
    }

    public Integer getReCarNum() {
        return reCarNum;
    }

    public Integer getReMemberNum() {
        return reMemberNum;
    }

    public Integer getReTaskNum() {
        return reTaskNum;
    }

    /**
     * Returns a primitive, so an unset handling time reads as 0.0 rather than null and cannot be
     * told apart from a real zero.
     */
    public double getReHandTime() {
        return reHandTime;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setEventDate(LocalDate eventDate) {
        this.eventDate = eventDate;
    }

    public void setInsTaskNum(Integer insTaskNum) {
        this.insTaskNum = insTaskNum;
    }

    public void setInsMileage(BigDecimal insMileage) {
        this.insMileage = insMileage;
    }

    public void setEtTaskNum(Integer etTaskNum) {
        this.etTaskNum = etTaskNum;
    }

    public void setRePointNum(Integer rePointNum) {
        this.rePointNum = rePointNum;
    }

    public void setReCarNum(Integer reCarNum) {
        this.reCarNum = reCarNum;
    }

    public void setReMemberNum(Integer reMemberNum) {
        this.reMemberNum = reMemberNum;
    }

    public void setReTaskNum(Integer reTaskNum) {
        this.reTaskNum = reTaskNum;
    }

    public void setReHandTime(double reHandTime) {
        this.reHandTime = reHandTime;
    }

    /**
     * Value equality across all eleven fields, compared in declaration order and stopping at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CountEventNumVO)) return false;
        final CountEventNumVO other = (CountEventNumVO) o;
        // Asks the other object whether it accepts this one as well, so a subclass that overrides
        // canEqual to reject plain instances keeps equality symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        // Null-safe comparison: two nulls count as equal, a null against a non-null does not, and
        // otherwise the field's own equals decides.
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$eventDate = this.getEventDate();
        final Object other$eventDate = other.getEventDate();
        if (this$eventDate == null ? other$eventDate != null : !this$eventDate.equals(other$eventDate)) return false;
        final Object this$insTaskNum = this.getInsTaskNum();
        final Object other$insTaskNum = other.getInsTaskNum();
        if (this$insTaskNum == null ? other$insTaskNum != null : !this$insTaskNum.equals(other$insTaskNum))
            return false;
        final Object this$insMileage = this.getInsMileage();
        final Object other$insMileage = other.getInsMileage();
        // BigDecimal.equals also compares scale, so a mileage of 1.0 and one of 1.00 make two rows
        // unequal even though the amounts match.
        if (this$insMileage == null ? other$insMileage != null : !this$insMileage.equals(other$insMileage))
            return false;
        final Object this$etTaskNum = this.getEtTaskNum();
        final Object other$etTaskNum = other.getEtTaskNum();
        if (this$etTaskNum == null ? other$etTaskNum != null : !this$etTaskNum.equals(other$etTaskNum)) return false;
        final Object this$rePointNum = this.getRePointNum();
        final Object other$rePointNum = other.getRePointNum();
        if (this$rePointNum == null ? other$rePointNum != null : !this$rePointNum.equals(other$rePointNum))
            return false;
        final Object this$reCarNum = this.getReCarNum();
        final Object other$reCarNum = other.getReCarNum();
        if (this$reCarNum == null ? other$reCarNum != null : !this$reCarNum.equals(other$reCarNum)) return false;
        final Object this$reMemberNum = this.getReMemberNum();
        final Object other$reMemberNum = other.getReMemberNum();
        if (this$reMemberNum == null ? other$reMemberNum != null : !this$reMemberNum.equals(other$reMemberNum))
            return false;
        final Object this$reTaskNum = this.getReTaskNum();
        final Object other$reTaskNum = other.getReTaskNum();
        if (this$reTaskNum == null ? other$reTaskNum != null : !this$reTaskNum.equals(other$reTaskNum)) return false;
        // Double.compare is used rather than == so that two NaN times count as equal and 0.0 and
        // -0.0 do not, which matches the bit-based hash below.
        if (Double.compare(this.getReHandTime(), other.getReHandTime()) != 0) return false;
        return true;
    }

    /**
     * Hook used by equals; a subclass that adds state should override it to accept only its own
     * type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CountEventNumVO;
    }

    /**
     * Combines the same eleven fields that equals compares, so equal instances hash alike.
     * Starting from 1, each step multiplies by 59 and adds the field's hash, or 43 for null; with
     * orgName and roadName both null the value runs 1, then 1*59+43 = 102, then 102*59+43 = 6061.
     * Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $eventDate = this.getEventDate();
        result = result * PRIME + ($eventDate == null ? 43 : $eventDate.hashCode());
        final Object $insTaskNum = this.getInsTaskNum();
        result = result * PRIME + ($insTaskNum == null ? 43 : $insTaskNum.hashCode());
        final Object $insMileage = this.getInsMileage();
        result = result * PRIME + ($insMileage == null ? 43 : $insMileage.hashCode());
        final Object $etTaskNum = this.getEtTaskNum();
        result = result * PRIME + ($etTaskNum == null ? 43 : $etTaskNum.hashCode());
        final Object $rePointNum = this.getRePointNum();
        result = result * PRIME + ($rePointNum == null ? 43 : $rePointNum.hashCode());
        final Object $reCarNum = this.getReCarNum();
        result = result * PRIME + ($reCarNum == null ? 43 : $reCarNum.hashCode());
        final Object $reMemberNum = this.getReMemberNum();
        result = result * PRIME + ($reMemberNum == null ? 43 : $reMemberNum.hashCode());
        final Object $reTaskNum = this.getReTaskNum();
        result = result * PRIME + ($reTaskNum == null ? 43 : $reTaskNum.hashCode());
        // Folds the 64-bit pattern of the double into an int by XORing its high half onto its low
        // half; shift binds tighter than XOR and the cast keeps the low 32 bits, so 0.0 adds
        // nothing.
        final long $reHandTime = Double.doubleToLongBits(this.getReHandTime());
        result = result * PRIME + (int) ($reHandTime >>> 32 ^ $reHandTime);
        return result;
    }

    /**
     * Prints every field through its getter; null fields appear as the text null.
     */
    public String toString() {
        return "CountEventNumVO(orgName=" + this.getOrgName() + ", roadName=" + this.getRoadName() + ", eventDate=" + this.getEventDate() + ", insTaskNum=" + this.getInsTaskNum() + ", insMileage=" + this.getInsMileage() + ", etTaskNum=" + this.getEtTaskNum() + ", rePointNum=" + this.getRePointNum() + ", reCarNum=" + this.getReCarNum() + ", reMemberNum=" + this.getReMemberNum() + ", reTaskNum=" + this.getReTaskNum() + ", reHandTime=" + this.getReHandTime() + ")";
    }

    /**
     * Fields have package access, so classes in this package can read or write them without going
     * through the accessors.
     */
    @ApiModelProperty(value = "事故区域")
    String orgName;
    @ApiModelProperty(value = "事故路段")
    String roadName;
    @ApiModelProperty(value = "突发事故日期")
    LocalDate eventDate;
    @ApiModelProperty(value = "巡查任务数")
    Integer insTaskNum;
    @ApiModelProperty(value = "巡查里程")
    BigDecimal insMileage;
    @ApiModelProperty(value = "突发事件处置（次）")
    Integer etTaskNum;
    @ApiModelProperty(value = "布置救援点（个）")
    Integer rePointNum;
    @ApiModelProperty(value = "布置救援车辆（辆）")
    Integer reCarNum;
    @ApiModelProperty(value = "布置救援人员（名）")
    Integer reMemberNum;
    @ApiModelProperty(value = "出发救援任务（次）")
    Integer reTaskNum;
    /**
     * Primitive, unlike the other counters, so it is never null and equals and hashCode handle it
     * with Double methods.
     */
    @ApiModelProperty(value = "救援平均处置时长（分钟）")
    double reHandTime;
}
