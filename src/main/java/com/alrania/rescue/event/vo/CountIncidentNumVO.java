/*
 * Carries one row of incident statistics keyed by organization name, road name and date, with
 * counters for incident totals, per-category counts and casualty counts, as a plain mutable bean.
 * The nine Integer counters start at 0, so a new instance reports zeros until set, while the three
 * key fields start null. Setters overwrite fields directly. equals, hashCode and toString read all
 * twelve fields through the getters, so a new field has to be added to all three to keep equal
 * instances hashing alike. Swagger ApiModelProperty descriptions on the fields document the type
 * as an API model.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

/**
 * 事故统计数
 */
public class CountIncidentNumVO {

    public String getOrgName() {
        return orgName;
    }

    public String getRoadName() {
        return roadName;
    }

    public LocalDate getEventDate() {
        return eventDate;
    }

    /**
     * Returns the stored Integer, which is null if a caller passed null to the setter despite the
     * 0 default.
     */
    public Integer getEventLevelNum() {
        return eventLevelNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getTrafficNum() {
        return trafficNum;
    }

    public Integer getDgNum() {
        return dgNum;
    }

    public Integer getFireNum() {
        return fireNum;
    }

    public Integer getOtherNum() {
        return otherNum;
    }

    public Integer getHurtNum() {
        return hurtNum;
    }

    public Integer getHurtPeopleNum() {
        return hurtPeopleNum;
    }

    public Integer getDeadPeopleNum() {
        return deadPeopleNum;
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

    public void setEventLevelNum(Integer eventLevelNum) {
        this.eventLevelNum = eventLevelNum;
    }

    /**
     * Nothing ties totalNum to the per-category counters; the setter stores whatever the caller
     * passes and no sum is checked here.
     */
    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTrafficNum(Integer trafficNum) {
        this.trafficNum = trafficNum;
    }

    public void setDgNum(Integer dgNum) {
        this.dgNum = dgNum;
    }

    public void setFireNum(Integer fireNum) {
        this.fireNum = fireNum;
    }

    public void setOtherNum(Integer otherNum) {
        this.otherNum = otherNum;
    }

    public void setHurtNum(Integer hurtNum) {
        this.hurtNum = hurtNum;
    }

    public void setHurtPeopleNum(Integer hurtPeopleNum) {
        this.hurtPeopleNum = hurtPeopleNum;
    }

    public void setDeadPeopleNum(Integer deadPeopleNum) {
        this.deadPeopleNum = deadPeopleNum;
    }

    /**
     * Field-by-field equality over all twelve fields in declaration order, returning false at the
     * first mismatch; a counter left at 0 and one explicitly set to null are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CountIncidentNumVO)) return false;
        final CountIncidentNumVO other = (CountIncidentNumVO) o;
        // Checks the reverse direction through canEqual so that a subclass which narrows canEqual
        // keeps equality symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        // Two nulls match, a null never matches a value, otherwise the String, LocalDate or
        // Integer equals decides.
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$eventDate = this.getEventDate();
        final Object other$eventDate = other.getEventDate();
        if (this$eventDate == null ? other$eventDate != null : !this$eventDate.equals(other$eventDate)) return false;
        final Object this$eventLevelNum = this.getEventLevelNum();
        final Object other$eventLevelNum = other.getEventLevelNum();
        if (this$eventLevelNum == null ? other$eventLevelNum != null : !this$eventLevelNum.equals(other$eventLevelNum))
            return false;
        final Object this$totalNum = this.getTotalNum();
        final Object other$totalNum = other.getTotalNum();
        if (this$totalNum == null ? other$totalNum != null : !this$totalNum.equals(other$totalNum)) return false;
        final Object this$trafficNum = this.getTrafficNum();
        final Object other$trafficNum = other.getTrafficNum();
        if (this$trafficNum == null ? other$trafficNum != null : !this$trafficNum.equals(other$trafficNum))
            return false;
        final Object this$dgNum = this.getDgNum();
        final Object other$dgNum = other.getDgNum();
        if (this$dgNum == null ? other$dgNum != null : !this$dgNum.equals(other$dgNum)) return false;
        final Object this$fireNum = this.getFireNum();
        final Object other$fireNum = other.getFireNum();
        if (this$fireNum == null ? other$fireNum != null : !this$fireNum.equals(other$fireNum)) return false;
        final Object this$otherNum = this.getOtherNum();
        final Object other$otherNum = other.getOtherNum();
        if (this$otherNum == null ? other$otherNum != null : !this$otherNum.equals(other$otherNum)) return false;
        final Object this$hurtNum = this.getHurtNum();
        final Object other$hurtNum = other.getHurtNum();
        if (this$hurtNum == null ? other$hurtNum != null : !this$hurtNum.equals(other$hurtNum)) return false;
        final Object this$hurtPeopleNum = this.getHurtPeopleNum();
        final Object other$hurtPeopleNum = other.getHurtPeopleNum();
        if (this$hurtPeopleNum == null ? other$hurtPeopleNum != null : !this$hurtPeopleNum.equals(other$hurtPeopleNum))
            return false;
        final Object this$deadPeopleNum = this.getDeadPeopleNum();
        final Object other$deadPeopleNum = other.getDeadPeopleNum();
        if (this$deadPeopleNum == null ? other$deadPeopleNum != null : !this$deadPeopleNum.equals(other$deadPeopleNum))
            return false;
        return true;
    }

    /**
     * Hook for equals; override it in a subclass that adds fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CountIncidentNumVO;
    }

    /**
     * Mirrors equals over the same twelve fields: start at 1, then for each field multiply by 59
     * and add its hash, using 43 for null. For a fresh instance with null keys and zero counters
     * the value runs 1, 102, 6061, 357642 after the three keys, then 357642*59 + 0 = 21100878 for
     * the first counter, after which int overflow wraps the value.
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
        final Object $eventLevelNum = this.getEventLevelNum();
        result = result * PRIME + ($eventLevelNum == null ? 43 : $eventLevelNum.hashCode());
        final Object $totalNum = this.getTotalNum();
        result = result * PRIME + ($totalNum == null ? 43 : $totalNum.hashCode());
        final Object $trafficNum = this.getTrafficNum();
        result = result * PRIME + ($trafficNum == null ? 43 : $trafficNum.hashCode());
        final Object $dgNum = this.getDgNum();
        result = result * PRIME + ($dgNum == null ? 43 : $dgNum.hashCode());
        final Object $fireNum = this.getFireNum();
        result = result * PRIME + ($fireNum == null ? 43 : $fireNum.hashCode());
        final Object $otherNum = this.getOtherNum();
        result = result * PRIME + ($otherNum == null ? 43 : $otherNum.hashCode());
        final Object $hurtNum = this.getHurtNum();
        result = result * PRIME + ($hurtNum == null ? 43 : $hurtNum.hashCode());
        final Object $hurtPeopleNum = this.getHurtPeopleNum();
        result = result * PRIME + ($hurtPeopleNum == null ? 43 : $hurtPeopleNum.hashCode());
        final Object $deadPeopleNum = this.getDeadPeopleNum();
        result = result * PRIME + ($deadPeopleNum == null ? 43 : $deadPeopleNum.hashCode());
        // The int result is returned as is and can be negative after overflow.
        return result;
    }

    /**
     * Prints every field through its getter in declaration order; null keys show as null and unset
     * counters as 0.
     */
    public String toString() {
        return "CountIncidentNumVO(orgName=" + this.getOrgName() + ", roadName=" + this.getRoadName() + ", eventDate=" + this.getEventDate() + ", eventLevelNum=" + this.getEventLevelNum() + ", totalNum=" + this.getTotalNum() + ", trafficNum=" + this.getTrafficNum() + ", dgNum=" + this.getDgNum() + ", fireNum=" + this.getFireNum() + ", otherNum=" + this.getOtherNum() + ", hurtNum=" + this.getHurtNum() + ", hurtPeopleNum=" + this.getHurtPeopleNum() + ", deadPeopleNum=" + this.getDeadPeopleNum() + ")";
    }

    /**
     * Key fields default to null; package access lets classes in the same package bypass the
     * accessors.
     */
    @ApiModelProperty(value = "事故区域")
    String orgName;
    @ApiModelProperty(value = "事故路段")
    String roadName;
    @ApiModelProperty(value = "突发事故日期")
    LocalDate eventDate;
    /**
     * Initialised to 0 rather than left null, so unboxing a fresh instance's counters does not
     * throw unless a setter stored null.
     */
    @ApiModelProperty(value = "事故等级（起）（重要事件）")
    Integer eventLevelNum = 0;
    @ApiModelProperty(value = "突发事故总数（起）")
    Integer totalNum = 0;
    @ApiModelProperty(value = "交通事故（起）")
    Integer trafficNum = 0;
    @ApiModelProperty(value = "危化品事故（起）")
    Integer dgNum = 0;
    @ApiModelProperty(value = "火灾事故（起）")
    Integer fireNum = 0;
    @ApiModelProperty(value = "其它事故（起）")
    Integer otherNum = 0;
    @ApiModelProperty(value = "人伤事故（起）")
    Integer hurtNum = 0;
    @ApiModelProperty(value = "受伤人数（名）")
    Integer hurtPeopleNum = 0;
    @ApiModelProperty(value = "受伤人数（名）")
    Integer deadPeopleNum = 0;
}
