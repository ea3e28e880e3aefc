/*
 * Holds one rescue ledger row as a mutable bean of eighteen String properties, each described for
 * API documentation through a Swagger ApiModelProperty annotation. Callers fill it through the
 * setters and read it back through the getters, and nothing here checks or converts the values.
 * equals, hashCode and toString all read the properties through the getters in one fixed
 * declaration order. Two rows are therefore equal only when all eighteen strings match, and equal
 * rows always hash alike.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 *  救援台账VO
 * </p>
 */
public class RescueLedgerVO {

    /**
     * Every property is a String, including the amount and the date parts, so each value keeps
     * exactly the text the caller set and is compared as text, not as a number.
     */
    @ApiModelProperty(value="救援单id")
    private String                id;

    @ApiModelProperty(value="接单人员")
    private String acceptUserName;

    @ApiModelProperty(value="监督人员")
    private String eventUserName;

    @ApiModelProperty(value="救援单号")
    private String               rescueNo;

    @ApiModelProperty(value="被救援车辆号")
    private String           carCode;

    @ApiModelProperty(value="被救援车主信息")
    private String             carUserTel;

    @ApiModelProperty(value="车类")
    private String        carTypeText;

    @ApiModelProperty(value="车类")
    private String           carClassText;

    @ApiModelProperty(value="桩号全值")
    private String            pegVal;

    @ApiModelProperty(value="处置详情")
    private String           handleInfo;

    /**
     * Held as text, so equals treats "100" and "100.00" as different amounts, and no arithmetic is
     * done on it in this class.
     */
    @ApiModelProperty(value="救援费用")
    private String           totalMoney;

    @ApiModelProperty(value="被救援用户姓名")
    private String           carUser;

    /**
     * The rescue start time is split across five separate String fields from year down to minute;
     * because they are compared as text, a month of "5" and a month of "05" make two rows unequal
     * even though they name the same month.
     */
    @ApiModelProperty(value="救援开始年份")
    private String           rescueYear;

    @ApiModelProperty(value="救援开始月份")
    private String           rescueMonth;

    @ApiModelProperty(value="救援开始日期")
    private String           rescueDay;

    @ApiModelProperty(value="救援开始小时")
    private String           rescueHour;

    @ApiModelProperty(value="救援开始分钟数")
    private String           rescueMinute;

    @ApiModelProperty(value="救援评价")
    private String           revisitResult;

    /**
     * Plain accessors with no extra logic; equals, hashCode and toString call these rather than
     * reading the fields directly, so a subclass that overrides a getter also changes what those
     * three methods see.
     */
    public String getId() {
        return id;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public String getEventUserName() {
        return eventUserName;
    }

    public String getRescueNo() {
        return rescueNo;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getCarUserTel() {
        return carUserTel;
    }

    public String getCarTypeText() {
        return carTypeText;
    }

    public String getCarClassText() { return carClassText; }

    public String getPegVal() {
        return pegVal;
    }

    public String getHandleInfo() {
        return handleInfo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCarUser() {
        return carUser;
    }

    public String getRescueYear() {
        return rescueYear;
    }

    public String getRescueMonth() {
        return rescueMonth;
    }

    public String getRescueDay() {
        return rescueDay;
    }

    public String getRescueHour() {
        return rescueHour;
    }

    public String getRescueMinute() {
        return rescueMinute;
    }

    public String getRevisitResult() {
        return revisitResult;
    }

    /**
     * Setters store the argument as given, including null or an empty string; changing a property
     * of an instance already placed in a hash-based collection changes its hashCode and can leave
     * it unreachable there.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public void setEventUserName(String eventUserName) {
        this.eventUserName = eventUserName;
    }

    public void setRescueNo(String rescueNo) {
        this.rescueNo = rescueNo;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarUserTel(String carUserTel) {
        this.carUserTel = carUserTel;
    }

    public void setCarTypeText(String carTypeText) {
        this.carTypeText = carTypeText;
    }

    public void setCarClassText(String carClassText) { this.carClassText = carClassText; }

    public void setPegVal(String pegVal) {
        this.pegVal = pegVal;
    }

    public void setHandleInfo(String handleInfo) {
        this.handleInfo = handleInfo;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public void setRescueYear(String rescueYear) {
        this.rescueYear = rescueYear;
    }

    public void setRescueMonth(String rescueMonth) {
        this.rescueMonth = rescueMonth;
    }

    public void setRescueDay(String rescueDay) {
        this.rescueDay = rescueDay;
    }

    public void setRescueHour(String rescueHour) {
        this.rescueHour = rescueHour;
    }

    public void setRescueMinute(String rescueMinute) {
        this.rescueMinute = rescueMinute;
    }

    public void setRevisitResult(String revisitResult) {
        this.revisitResult = revisitResult;
    }

    /**
     * Compares property by property in declaration order and returns false at the first
     * difference, so the later properties are not read once one pair differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RescueLedgerVO)) return false;
        final RescueLedgerVO other = (RescueLedgerVO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to refuse plain RescueLedgerVO instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe check repeated for every property below: if this value is null the other must
        // also be null, otherwise the two must be equal by String.equals, so null and the empty
        // string count as different.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$acceptUserName = this.getAcceptUserName();
        final Object other$acceptUserName = other.getAcceptUserName();
        if (this$acceptUserName == null ? other$acceptUserName != null : !this$acceptUserName.equals(other$acceptUserName))
            return false;
        final Object this$eventUserName = this.getEventUserName();
        final Object other$eventUserName = other.getEventUserName();
        if (this$eventUserName == null ? other$eventUserName != null : !this$eventUserName.equals(other$eventUserName))
            return false;
        final Object this$rescueNo = this.getRescueNo();
        final Object other$rescueNo = other.getRescueNo();
        if (this$rescueNo == null ? other$rescueNo != null : !this$rescueNo.equals(other$rescueNo)) return false;
        final Object this$carCode = this.getCarCode();
        final Object other$carCode = other.getCarCode();
        if (this$carCode == null ? other$carCode != null : !this$carCode.equals(other$carCode)) return false;
        final Object this$carUserTel = this.getCarUserTel();
        final Object other$carUserTel = other.getCarUserTel();
        if (this$carUserTel == null ? other$carUserTel != null : !this$carUserTel.equals(other$carUserTel))
            return false;
        final Object this$carTypeText = this.getCarTypeText();
        final Object other$carTypeText = other.getCarTypeText();
        if (this$carTypeText == null ? other$carTypeText != null : !this$carTypeText.equals(other$carTypeText))
            return false;
        final Object this$carClassText = this.getCarClassText();
        final Object other$carClassText = other.getCarClassText();
        if (this$carClassText == null ? other$carClassText != null : !this$carClassText.equals(other$carClassText))
            return false;
        final Object this$pegVal = this.getPegVal();
        final Object other$pegVal = other.getPegVal();
        if (this$pegVal == null ? other$pegVal != null : !this$pegVal.equals(other$pegVal)) return false;
        final Object this$handleInfo = this.getHandleInfo();
        final Object other$handleInfo = other.getHandleInfo();
        if (this$handleInfo == null ? other$handleInfo != null : !this$handleInfo.equals(other$handleInfo))
            return false;
        final Object this$totalMoney = this.getTotalMoney();
        final Object other$totalMoney = other.getTotalMoney();
        if (this$totalMoney == null ? other$totalMoney != null : !this$totalMoney.equals(other$totalMoney))
            return false;
        final Object this$carUser = this.getCarUser();
        final Object other$carUser = other.getCarUser();
        if (this$carUser == null ? other$carUser != null : !this$carUser.equals(other$carUser)) return false;
        final Object this$rescueYear = this.getRescueYear();
        final Object other$rescueYear = other.getRescueYear();
        if (this$rescueYear == null ? other$rescueYear != null : !this$rescueYear.equals(other$rescueYear))
            return false;
        final Object this$rescueMonth = this.getRescueMonth();
        final Object other$rescueMonth = other.getRescueMonth();
        if (this$rescueMonth == null ? other$rescueMonth != null : !this$rescueMonth.equals(other$rescueMonth))
            return false;
        final Object this$rescueDay = this.getRescueDay();
        final Object other$rescueDay = other.getRescueDay();
        if (this$rescueDay == null ? other$rescueDay != null : !this$rescueDay.equals(other$rescueDay)) return false;
        final Object this$rescueHour = this.getRescueHour();
        final Object other$rescueHour = other.getRescueHour();
        if (this$rescueHour == null ? other$rescueHour != null : !this$rescueHour.equals(other$rescueHour))
            return false;
        final Object this$rescueMinute = this.getRescueMinute();
        final Object other$rescueMinute = other.getRescueMinute();
        if (this$rescueMinute == null ? other$rescueMinute != null : !this$rescueMinute.equals(other$rescueMinute))
            return false;
        final Object this$revisitResult = this.getRevisitResult();
        final Object other$revisitResult = other.getRevisitResult();
        if (this$revisitResult == null ? other$revisitResult != null : !this$revisitResult.equals(other$revisitResult))
            return false;
        // Reached only when all eighteen pairs matched, including pairs where both sides were
        // null.
        return true;
    }

    /**
     * Returns true for any RescueLedgerVO, subclasses included; a subclass that adds its own
     * properties can override it to return false for plain instances, and equals then rejects
     * mixed comparisons from either side.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RescueLedgerVO;
    }

    /**
     * Folds all eighteen properties into one int in the same order equals uses, so any two objects
     * that equals accepts produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 plus the property's hash, with 43 used as the hash of a
        // null property; for example, with id and acceptUserName both null the value is 1*59+43 =
        // 102 after the first step and 102*59+43 = 6061 after the second.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $acceptUserName = this.getAcceptUserName();
        result = result * PRIME + ($acceptUserName == null ? 43 : $acceptUserName.hashCode());
        final Object $eventUserName = this.getEventUserName();
        result = result * PRIME + ($eventUserName == null ? 43 : $eventUserName.hashCode());
        final Object $rescueNo = this.getRescueNo();
        result = result * PRIME + ($rescueNo == null ? 43 : $rescueNo.hashCode());
        final Object $carCode = this.getCarCode();
        result = result * PRIME + ($carCode == null ? 43 : $carCode.hashCode());
        final Object $carUserTel = this.getCarUserTel();
        result = result * PRIME + ($carUserTel == null ? 43 : $carUserTel.hashCode());
        final Object $carTypeText = this.getCarTypeText();
        result = result * PRIME + ($carTypeText == null ? 43 : $carTypeText.hashCode());
        final Object $carClassText = this.getCarClassText();
        result = result * PRIME + ($carClassText == null ? 43 : $carClassText.hashCode());
        final Object $pegVal = this.getPegVal();
        result = result * PRIME + ($pegVal == null ? 43 : $pegVal.hashCode());
        final Object $handleInfo = this.getHandleInfo();
        result = result * PRIME + ($handleInfo == null ? 43 : $handleInfo.hashCode());
        final Object $totalMoney = this.getTotalMoney();
        result = result * PRIME + ($totalMoney == null ? 43 : $totalMoney.hashCode());
        final Object $carUser = this.getCarUser();
        result = result * PRIME + ($carUser == null ? 43 : $carUser.hashCode());
        final Object $rescueYear = this.getRescueYear();
        result = result * PRIME + ($rescueYear == null ? 43 : $rescueYear.hashCode());
        final Object $rescueMonth = this.getRescueMonth();
        result = result * PRIME + ($rescueMonth == null ? 43 : $rescueMonth.hashCode());
        final Object $rescueDay = this.getRescueDay();
        result = result * PRIME + ($rescueDay == null ? 43 : $rescueDay.hashCode());
        final Object $rescueHour = this.getRescueHour();
        result = result * PRIME + ($rescueHour == null ? 43 : $rescueHour.hashCode());
        final Object $rescueMinute = this.getRescueMinute();
        result = result * PRIME + ($rescueMinute == null ? 43 : $rescueMinute.hashCode());
        final Object $revisitResult = this.getRevisitResult();
        result = result * PRIME + ($revisitResult == null ? 43 : $revisitResult.hashCode());
        // After eighteen multiplications the value wraps around under Java int arithmetic and may
        // be negative, which is still a valid hash.
        return result;
    }

    @Override
    public String toString() {
        // Lists every property as name=value in declaration order, printing a null property as the
        // word null, so the output carries the owner name and contact fields along with the rest.
        return "RescueLedgerVO(id=" + this.getId() + ", acceptUserName=" + this.getAcceptUserName() + ", eventUserName=" + this.getEventUserName() + ", rescueNo=" + this.getRescueNo() + ", carCode=" + this.getCarCode() + ", carUserTel=" + this.getCarUserTel() + ", carTypeText=" + this.getCarTypeText() + ", carClassText=" + this.getCarClassText() + ", pegVal=" + this.getPegVal() + ", handleInfo=" + this.getHandleInfo() + ", totalMoney=" + this.getTotalMoney() + ", carUser=" + this.getCarUser() + ", rescueYear=" + this.getRescueYear() + ", rescueMonth=" + this.getRescueMonth() + ", rescueDay=" + this.getRescueDay() + ", rescueHour=" + this.getRescueHour() + ", rescueMinute=" + this.getRescueMinute() + ", revisitResult=" + this.getRevisitResult() + ")";
    }
}
