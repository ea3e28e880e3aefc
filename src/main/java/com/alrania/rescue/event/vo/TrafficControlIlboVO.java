/*
 * Holds one row of traffic-control event reporting: a road and its code, a time span kept as text,
 * per-cause event counts, tunnel figures, the control measure taken, free-text notes, a status and
 * casualty figures. The Swagger ApiModelProperty labels describe each field in generated API
 * documentation and do not change behaviour. All state lives in thirty private fields reached
 * through plain getters and setters, with no validation or conversion on the way in or out.
 * equals, hashCode and toString each read every field through its getter, so two instances are
 * equal exactly when all thirty values match pairwise, nulls included.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * Mutable value object: hashCode covers every field, so changing any field after an instance is
 * put into a HashSet or used as a HashMap key makes it unreachable there. Set all values before
 * hashing.
 */
public class TrafficControlIlboVO {

    /**
     * Road section identifier; it is compared with String.equals, so codes differing only in case
     * or surrounding spaces count as different rows.
     */
    @ApiModelProperty("路段编码")
    private String roadCode;

    /**
     * Road display name, held separately from roadCode; nothing here ties the two together, so
     * they can be set to values that do not match.
     */
    @ApiModelProperty("路段")
    private String roadName;

    /**
     * Start and end times are stored as raw strings with no format or ordering check. Nothing here
     * parses them, so a caller that compares or subtracts them must parse first.
     */
    @ApiModelProperty("开始时间")
    private String startTime;

    @ApiModelProperty("结束时间")
    private String endTime;

    /**
     * Elapsed minutes kept as text and set independently of startTime and endTime. This class
     * never recomputes it, so it can disagree with them if only one side is updated.
     */
    @ApiModelProperty("时间小计（分钟）")
    private String take;

    /**
     * One free-text field combining stake numbers, station name and direction; it is not split
     * into parts here.
     */
    @ApiModelProperty("起止桩号、站名、方向")
    private String placeName;

    /**
     * The counters below are boxed Integers, so null means "not filled in" and stays distinct from
     * 0. Code that sums them must handle null before unboxing, or it throws NullPointerException.
     */
    @ApiModelProperty("大雾次数")
    private Integer fogNum;

    @ApiModelProperty("大雨次数")
    private Integer rainNum;

    @ApiModelProperty("大雪次数")
    private Integer snowNum;

    @ApiModelProperty("路面结冰次数")
    private Integer icingNum;

    /**
     * Tunnel figures come in pairs of a count and a handling time, each held as a separate
     * Integer. No check ties a handling time to a nonzero count.
     */
    @ApiModelProperty("隧道外次数")
    private Integer inTunnelNum;

    @ApiModelProperty("隧道外处置时间")
    private Integer inTunnelHandTime;

    @ApiModelProperty("隧道内次数")
    private Integer outTunnelNum;

    @ApiModelProperty("隧道内处置时间")
    private Integer outTunnelHandTime;

    /**
     * Counts by event cause. Each is set on its own and there is no total field, so any overall
     * figure must be summed by the caller.
     */
    @ApiModelProperty("占道次数")
    private Integer otRoadNum;

    @ApiModelProperty("突发车流量次数")
    private Integer trafficNum;

    @ApiModelProperty("地质灾害次数")
    private Integer addressDisasterNum;

    @ApiModelProperty("非正常断电次数")
    private Integer powerNum;

    @ApiModelProperty("突发事件其它类型次数")
    private Integer tfOtherNum;

    /**
     * Planned-work counters, set the same way as the ones above and likewise nullable.
     */
    @ApiModelProperty("特殊勤务次数")
    private Integer dutyControlNum;

    @ApiModelProperty("养护施工次数")
    private Integer constructionNum;

    @ApiModelProperty("计划性事件其他次数")
    private Integer jhxOtherNum;

    /**
     * Control measure type is free text; nothing restricts it to a fixed set of values.
     */
    @ApiModelProperty("管制措施")
    private String measureType;

    /**
     * Mileage and the composite Q value are strings, not numbers, so "1.5" and "1.50" are unequal
     * in equals and hash differently.
     */
    @ApiModelProperty("管制延公里数（公里）")
    private String measureMileage;

    @ApiModelProperty("管制综合Q值")
    private String measureQz;

    /**
     * Free-text description and handling notes. Both take part in equals and toString like every
     * other field, so long text is printed in full wherever toString is logged.
     */
    @ApiModelProperty(value = "事件描述" )
    private String memo;

    @ApiModelProperty(value = "处理措施" )
    private String disposition;

    /**
     * Status is plain text with no allowed-value check here.
     */
    @ApiModelProperty(value = "状态" )
    private String status;

    /**
     * Injured and dead counts are strings, unlike the Integer counters above. They compare as text
     * and need parsing before any arithmetic.
     */
    @ApiModelProperty(value = "受伤人数" )
    private String hurtUserNum;

    @ApiModelProperty(value = "死亡人数" )
    private String deadUserNum;

    /**
     * Getters return the stored references directly. equals, hashCode and toString call these
     * rather than reading fields, so a subclass overriding a getter changes all three.
     */
    public String getRoadCode() {
        return roadCode;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTake() {
        return take;
    }

    public String getPlaceName() {
        return placeName;
    }

    public Integer getFogNum() {
        return fogNum;
    }

    public Integer getRainNum() {
        return rainNum;
    }

    public Integer getSnowNum() {
        return snowNum;
    }

    public Integer getIcingNum() {
        return icingNum;
    }

    public Integer getInTunnelNum() {
        return inTunnelNum;
    }

    public Integer getInTunnelHandTime() {
        return inTunnelHandTime;
    }

    public Integer getOutTunnelNum() {
        return outTunnelNum;
    }

    public Integer getOutTunnelHandTime() {
        return outTunnelHandTime;
    }

    public Integer getOtRoadNum() {
        return otRoadNum;
    }

    public Integer getTrafficNum() {
        return trafficNum;
    }

    public Integer getAddressDisasterNum() {
        return addressDisasterNum;
    }

    public Integer getPowerNum() {
        return powerNum;
    }

    public Integer getTfOtherNum() {
        return tfOtherNum;
    }

    public Integer getDutyControlNum() {
        return dutyControlNum;
    }

    public Integer getConstructionNum() {
        return constructionNum;
    }

    public Integer getJhxOtherNum() {
        return jhxOtherNum;
    }

    public String getMeasureType() {
        return measureType;
    }

    public String getMeasureMileage() {
        return measureMileage;
    }

    public String getMeasureQz() {
        return measureQz;
    }

    public String getMemo() {
        return memo;
    }

    public String getDisposition() {
        return disposition;
    }

    public String getStatus() {
        return status;
    }

    public String getHurtUserNum() {
        return hurtUserNum;
    }

    public String getDeadUserNum() {
        return deadUserNum;
    }

    /**
     * Setters accept any value, including null, and store it unchanged. There is no trimming, so "
     * A1" and "A1" later compare unequal.
     */
    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTake(String take) {
        this.take = take;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setFogNum(Integer fogNum) {
        this.fogNum = fogNum;
    }

    public void setRainNum(Integer rainNum) {
        this.rainNum = rainNum;
    }

    public void setSnowNum(Integer snowNum) {
        this.snowNum = snowNum;
    }

    public void setIcingNum(Integer icingNum) {
        this.icingNum = icingNum;
    }

    public void setInTunnelNum(Integer inTunnelNum) {
        this.inTunnelNum = inTunnelNum;
    }

    public void setInTunnelHandTime(Integer inTunnelHandTime) {
        this.inTunnelHandTime = inTunnelHandTime;
    }

    public void setOutTunnelNum(Integer outTunnelNum) {
        this.outTunnelNum = outTunnelNum;
    }

    public void setOutTunnelHandTime(Integer outTunnelHandTime) {
        this.outTunnelHandTime = outTunnelHandTime;
    }

    public void setOtRoadNum(Integer otRoadNum) {
        this.otRoadNum = otRoadNum;
    }

    public void setTrafficNum(Integer trafficNum) {
        this.trafficNum = trafficNum;
    }

    public void setAddressDisasterNum(Integer addressDisasterNum) {
        this.addressDisasterNum = addressDisasterNum;
    }

    public void setPowerNum(Integer powerNum) {
        this.powerNum = powerNum;
    }

    public void setTfOtherNum(Integer tfOtherNum) {
        this.tfOtherNum = tfOtherNum;
    }

    public void setDutyControlNum(Integer dutyControlNum) {
        this.dutyControlNum = dutyControlNum;
    }

    public void setConstructionNum(Integer constructionNum) {
        this.constructionNum = constructionNum;
    }

    public void setJhxOtherNum(Integer jhxOtherNum) {
        this.jhxOtherNum = jhxOtherNum;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public void setMeasureMileage(String measureMileage) {
        this.measureMileage = measureMileage;
    }

    public void setMeasureQz(String measureQz) {
        this.measureQz = measureQz;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHurtUserNum(String hurtUserNum) {
        this.hurtUserNum = hurtUserNum;
    }

    public void setDeadUserNum(String deadUserNum) {
        this.deadUserNum = deadUserNum;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch, so
     * cost grows with how many leading fields agree. Each pair uses a null-safe check: both null
     * is a match, exactly one null is a mismatch, and otherwise the value's own equals decides.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits all thirty comparisons.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false without throwing.
        if (!(o instanceof TrafficControlIlboVO)) return false;
        final TrafficControlIlboVO other = (TrafficControlIlboVO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to demand its own type. Without it, a base instance could
        // equal a subclass instance but not the reverse.
        if (!other.canEqual((Object) this)) return false;
        final Object this$roadCode = this.getRoadCode();
        final Object other$roadCode = other.getRoadCode();
        if (this$roadCode == null ? other$roadCode != null : !this$roadCode.equals(other$roadCode)) return false;
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$take = this.getTake();
        final Object other$take = other.getTake();
        if (this$take == null ? other$take != null : !this$take.equals(other$take)) return false;
        final Object this$placeName = this.getPlaceName();
        final Object other$placeName = other.getPlaceName();
        if (this$placeName == null ? other$placeName != null : !this$placeName.equals(other$placeName)) return false;
        final Object this$fogNum = this.getFogNum();
        final Object other$fogNum = other.getFogNum();
        // Integer.equals compares numeric value, not identity, so two separately boxed 1000 values
        // still match even though == on them could be false.
        if (this$fogNum == null ? other$fogNum != null : !this$fogNum.equals(other$fogNum)) return false;
        final Object this$rainNum = this.getRainNum();
        final Object other$rainNum = other.getRainNum();
        if (this$rainNum == null ? other$rainNum != null : !this$rainNum.equals(other$rainNum)) return false;
        final Object this$snowNum = this.getSnowNum();
        final Object other$snowNum = other.getSnowNum();
        if (this$snowNum == null ? other$snowNum != null : !this$snowNum.equals(other$snowNum)) return false;
        final Object this$icingNum = this.getIcingNum();
        final Object other$icingNum = other.getIcingNum();
        if (this$icingNum == null ? other$icingNum != null : !this$icingNum.equals(other$icingNum)) return false;
        final Object this$inTunnelNum = this.getInTunnelNum();
        final Object other$inTunnelNum = other.getInTunnelNum();
        if (this$inTunnelNum == null ? other$inTunnelNum != null : !this$inTunnelNum.equals(other$inTunnelNum))
            return false;
        final Object this$inTunnelHandTime = this.getInTunnelHandTime();
        final Object other$inTunnelHandTime = other.getInTunnelHandTime();
        if (this$inTunnelHandTime == null ? other$inTunnelHandTime != null : !this$inTunnelHandTime.equals(other$inTunnelHandTime))
            return false;
        final Object this$outTunnelNum = this.getOutTunnelNum();
        final Object other$outTunnelNum = other.getOutTunnelNum();
        if (this$outTunnelNum == null ? other$outTunnelNum != null : !this$outTunnelNum.equals(other$outTunnelNum))
            return false;
        final Object this$outTunnelHandTime = this.getOutTunnelHandTime();
        final Object other$outTunnelHandTime = other.getOutTunnelHandTime();
        if (this$outTunnelHandTime == null ? other$outTunnelHandTime != null : !this$outTunnelHandTime.equals(other$outTunnelHandTime))
            return false;
        final Object this$otRoadNum = this.getOtRoadNum();
        final Object other$otRoadNum = other.getOtRoadNum();
        if (this$otRoadNum == null ? other$otRoadNum != null : !this$otRoadNum.equals(other$otRoadNum)) return false;
        final Object this$trafficNum = this.getTrafficNum();
        final Object other$trafficNum = other.getTrafficNum();
        if (this$trafficNum == null ? other$trafficNum != null : !this$trafficNum.equals(other$trafficNum))
            return false;
        final Object this$addressDisasterNum = this.getAddressDisasterNum();
        final Object other$addressDisasterNum = other.getAddressDisasterNum();
        if (this$addressDisasterNum == null ? other$addressDisasterNum != null : !this$addressDisasterNum.equals(other$addressDisasterNum))
            return false;
        final Object this$powerNum = this.getPowerNum();
        final Object other$powerNum = other.getPowerNum();
        if (this$powerNum == null ? other$powerNum != null : !this$powerNum.equals(other$powerNum)) return false;
        final Object this$tfOtherNum = this.getTfOtherNum();
        final Object other$tfOtherNum = other.getTfOtherNum();
        if (this$tfOtherNum == null ? other$tfOtherNum != null : !this$tfOtherNum.equals(other$tfOtherNum))
            return false;
        final Object this$dutyControlNum = this.getDutyControlNum();
        final Object other$dutyControlNum = other.getDutyControlNum();
        if (this$dutyControlNum == null ? other$dutyControlNum != null : !this$dutyControlNum.equals(other$dutyControlNum))
            return false;
        final Object this$constructionNum = this.getConstructionNum();
        final Object other$constructionNum = other.getConstructionNum();
        if (this$constructionNum == null ? other$constructionNum != null : !this$constructionNum.equals(other$constructionNum))
            return false;
        final Object this$jhxOtherNum = this.getJhxOtherNum();
        final Object other$jhxOtherNum = other.getJhxOtherNum();
        if (this$jhxOtherNum == null ? other$jhxOtherNum != null : !this$jhxOtherNum.equals(other$jhxOtherNum))
            return false;
        final Object this$measureType = this.getMeasureType();
        final Object other$measureType = other.getMeasureType();
        if (this$measureType == null ? other$measureType != null : !this$measureType.equals(other$measureType))
            return false;
        final Object this$measureMileage = this.getMeasureMileage();
        final Object other$measureMileage = other.getMeasureMileage();
        if (this$measureMileage == null ? other$measureMileage != null : !this$measureMileage.equals(other$measureMileage))
            return false;
        final Object this$measureQz = this.getMeasureQz();
        final Object other$measureQz = other.getMeasureQz();
        if (this$measureQz == null ? other$measureQz != null : !this$measureQz.equals(other$measureQz)) return false;
        final Object this$memo = this.getMemo();
        final Object other$memo = other.getMemo();
        if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo)) return false;
        final Object this$disposition = this.getDisposition();
        final Object other$disposition = other.getDisposition();
        if (this$disposition == null ? other$disposition != null : !this$disposition.equals(other$disposition))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$hurtUserNum = this.getHurtUserNum();
        final Object other$hurtUserNum = other.getHurtUserNum();
        if (this$hurtUserNum == null ? other$hurtUserNum != null : !this$hurtUserNum.equals(other$hurtUserNum))
            return false;
        final Object this$deadUserNum = this.getDeadUserNum();
        final Object other$deadUserNum = other.getDeadUserNum();
        if (this$deadUserNum == null ? other$deadUserNum != null : !this$deadUserNum.equals(other$deadUserNum))
            return false;
        // Reached only when all thirty pairs matched.
        return true;
    }

    /**
     * Subclasses that add state and override equals should override this to return true only for
     * their own type, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TrafficControlIlboVO;
    }

    /**
     * Must stay consistent with equals: it hashes the same thirty fields in the same order, so
     * equal objects get equal hashes. Adding a field to one method but not the other breaks
     * HashMap and HashSet lookups.
     */
    @Override
    public int hashCode() {
        // The running result is multiplied by 59 before each field is added, so field order
        // matters and swapped values usually hash differently.
        final int PRIME = 59;
        // Starts at 1 rather than 0. int arithmetic wraps silently on overflow, which keeps the
        // result an int and never throws.
        int result = 1;
        final Object $roadCode = this.getRoadCode();
        // A null field contributes 43 instead of a hash. With every field null: after roadCode the
        // result is 1*59+43 = 102; after roadName it is 102*59+43 = 6061; and so on through all
        // thirty fields.
        result = result * PRIME + ($roadCode == null ? 43 : $roadCode.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $take = this.getTake();
        result = result * PRIME + ($take == null ? 43 : $take.hashCode());
        final Object $placeName = this.getPlaceName();
        result = result * PRIME + ($placeName == null ? 43 : $placeName.hashCode());
        // Integer.hashCode returns the int value itself, so a fogNum of 0 adds 0 while a null
        // fogNum adds 43. The two cases hash differently, which matches equals treating them as
        // unequal.
        final Object $fogNum = this.getFogNum();
        result = result * PRIME + ($fogNum == null ? 43 : $fogNum.hashCode());
        final Object $rainNum = this.getRainNum();
        result = result * PRIME + ($rainNum == null ? 43 : $rainNum.hashCode());
        final Object $snowNum = this.getSnowNum();
        result = result * PRIME + ($snowNum == null ? 43 : $snowNum.hashCode());
        final Object $icingNum = this.getIcingNum();
        result = result * PRIME + ($icingNum == null ? 43 : $icingNum.hashCode());
        final Object $inTunnelNum = this.getInTunnelNum();
        result = result * PRIME + ($inTunnelNum == null ? 43 : $inTunnelNum.hashCode());
        final Object $inTunnelHandTime = this.getInTunnelHandTime();
        result = result * PRIME + ($inTunnelHandTime == null ? 43 : $inTunnelHandTime.hashCode());
        final Object $outTunnelNum = this.getOutTunnelNum();
        result = result * PRIME + ($outTunnelNum == null ? 43 : $outTunnelNum.hashCode());
        final Object $outTunnelHandTime = this.getOutTunnelHandTime();
        result = result * PRIME + ($outTunnelHandTime == null ? 43 : $outTunnelHandTime.hashCode());
        final Object $otRoadNum = this.getOtRoadNum();
        result = result * PRIME + ($otRoadNum == null ? 43 : $otRoadNum.hashCode());
        final Object $trafficNum = this.getTrafficNum();
        result = result * PRIME + ($trafficNum == null ? 43 : $trafficNum.hashCode());
        final Object $addressDisasterNum = this.getAddressDisasterNum();
        result = result * PRIME + ($addressDisasterNum == null ? 43 : $addressDisasterNum.hashCode());
        final Object $powerNum = this.getPowerNum();
        result = result * PRIME + ($powerNum == null ? 43 : $powerNum.hashCode());
        final Object $tfOtherNum = this.getTfOtherNum();
        result = result * PRIME + ($tfOtherNum == null ? 43 : $tfOtherNum.hashCode());
        final Object $dutyControlNum = this.getDutyControlNum();
        result = result * PRIME + ($dutyControlNum == null ? 43 : $dutyControlNum.hashCode());
        final Object $constructionNum = this.getConstructionNum();
        result = result * PRIME + ($constructionNum == null ? 43 : $constructionNum.hashCode());
        final Object $jhxOtherNum = this.getJhxOtherNum();
        result = result * PRIME + ($jhxOtherNum == null ? 43 : $jhxOtherNum.hashCode());
        final Object $measureType = this.getMeasureType();
        result = result * PRIME + ($measureType == null ? 43 : $measureType.hashCode());
        final Object $measureMileage = this.getMeasureMileage();
        result = result * PRIME + ($measureMileage == null ? 43 : $measureMileage.hashCode());
        final Object $measureQz = this.getMeasureQz();
        result = result * PRIME + ($measureQz == null ? 43 : $measureQz.hashCode());
        final Object $memo = this.getMemo();
        result = result * PRIME + ($memo == null ? 43 : $memo.hashCode());
        final Object $disposition = this.getDisposition();
        result = result * PRIME + ($disposition == null ? 43 : $disposition.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $hurtUserNum = this.getHurtUserNum();
        result = result * PRIME + ($hurtUserNum == null ? 43 : $hurtUserNum.hashCode());
        final Object $deadUserNum = this.getDeadUserNum();
        result = result * PRIME + ($deadUserNum == null ? 43 : $deadUserNum.hashCode());
        // The result depends only on field values, so it changes whenever a setter stores a
        // different value.
        return result;
    }

    /**
     * Lists every field as name=value in declaration order inside TrafficControlIlboVO(...).
     * String concatenation prints a null field as the text null, so a null field and the string
     * "null" look the same in the output.
     */
    @Override
    public String toString() {
        return "TrafficControlIlboVO(roadCode=" + this.getRoadCode() + ", roadName=" + this.getRoadName() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", take=" + this.getTake() + ", placeName=" + this.getPlaceName() + ", fogNum=" + this.getFogNum() + ", rainNum=" + this.getRainNum() + ", snowNum=" + this.getSnowNum() + ", icingNum=" + this.getIcingNum() + ", inTunnelNum=" + this.getInTunnelNum() + ", inTunnelHandTime=" + this.getInTunnelHandTime() + ", outTunnelNum=" + this.getOutTunnelNum() + ", outTunnelHandTime=" + this.getOutTunnelHandTime() + ", otRoadNum=" + this.getOtRoadNum() + ", trafficNum=" + this.getTrafficNum() + ", addressDisasterNum=" + this.getAddressDisasterNum() + ", powerNum=" + this.getPowerNum() + ", tfOtherNum=" + this.getTfOtherNum() + ", dutyControlNum=" + this.getDutyControlNum() + ", constructionNum=" + this.getConstructionNum() + ", jhxOtherNum=" + this.getJhxOtherNum() + ", measureType=" + this.getMeasureType() + ", measureMileage=" + this.getMeasureMileage() + ", measureQz=" + this.getMeasureQz() + ", memo=" + this.getMemo() + ", disposition=" + this.getDisposition() + ", status=" + this.getStatus() + ", hurtUserNum=" + this.getHurtUserNum() + ", deadUserNum=" + this.getDeadUserNum() + ")";
    }
}
