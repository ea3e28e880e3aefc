/*
 * Carries one traffic congestion record: an area, a road name and road id, a congestion date and a
 * count, plus a second area and date held in the main fields. It is a mutable bean, and because
 * its fields are package-private, classes in the same package can read or write them without the
 * accessors. equals, hashCode and toString read all seven properties through the getters in
 * declaration order, so equal records always hash alike.
 */
package com.alrania.rescue.event.vo;

import java.time.LocalDate;

/**
 * <p>
 * 交通拥堵VO
 * </p>
 */

public class TrafficCongestionVO {

    /**
     * Fields have no access modifier, so code in com.alrania.rescue.event.vo can bypass the
     * setters; such writes still affect equals and hashCode, because those read the same fields
     * through the getters.
     */
    String area;

    String roadName;

    String roadId;

    /**
     * LocalDate holds only a calendar date with no time of day or zone, so two records from
     * different hours of the same day compare equal on this property.
     */
    LocalDate congestionDate;

    /**
     * Boxed Integer that may be null; equals compares it with Integer.equals, so two separate
     * boxes holding the same count, say 200, still match, whereas comparing them with == would not
     * be guaranteed to.
     */
    Integer congestionNum;

    String mainArea;

    LocalDate mainCongestionDate;


    public String getArea() {
        return area;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getRoadId() {
        return roadId;
    }

    public LocalDate getCongestionDate() {
        return congestionDate;
    }

    public Integer getCongestionNum() {
        return congestionNum;
    }

    public String getMainArea() {
        return mainArea;
    }

    public LocalDate getMainCongestionDate() {
        return mainCongestionDate;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public void setCongestionDate(LocalDate congestionDate) {
        this.congestionDate = congestionDate;
    }

    public void setCongestionNum(Integer congestionNum) {
        this.congestionNum = congestionNum;
    }

    public void setMainArea(String mainArea) {
        this.mainArea = mainArea;
    }

    public void setMainCongestionDate(LocalDate mainCongestionDate) {
        this.mainCongestionDate = mainCongestionDate;
    }

    /**
     * Returns false at the first differing property, checked in declaration order; two properties
     * that are both null count as equal, and null never equals a set value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrafficCongestionVO)) return false;
        final TrafficCongestionVO other = (TrafficCongestionVO) o;
        // Calling canEqual on the other side keeps the relation symmetric if a subclass narrows
        // canEqual to reject plain TrafficCongestionVO instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$roadId = this.getRoadId();
        final Object other$roadId = other.getRoadId();
        if (this$roadId == null ? other$roadId != null : !this$roadId.equals(other$roadId)) return false;
        final Object this$congestionDate = this.getCongestionDate();
        final Object other$congestionDate = other.getCongestionDate();
        if (this$congestionDate == null ? other$congestionDate != null : !this$congestionDate.equals(other$congestionDate))
            return false;
        final Object this$congestionNum = this.getCongestionNum();
        final Object other$congestionNum = other.getCongestionNum();
        if (this$congestionNum == null ? other$congestionNum != null : !this$congestionNum.equals(other$congestionNum))
            return false;
        final Object this$mainArea = this.getMainArea();
        final Object other$mainArea = other.getMainArea();
        if (this$mainArea == null ? other$mainArea != null : !this$mainArea.equals(other$mainArea)) return false;
        final Object this$mainCongestionDate = this.getMainCongestionDate();
        final Object other$mainCongestionDate = other.getMainCongestionDate();
        // LocalDate.equals compares year, month and day, so two separately built dates for the
        // same day are equal here.
        if (this$mainCongestionDate == null ? other$mainCongestionDate != null : !this$mainCongestionDate.equals(other$mainCongestionDate))
            return false;
        return true;
    }

    /**
     * Accepts any TrafficCongestionVO, subclasses included, unless a subclass overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TrafficCongestionVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and, for each of the seven properties, multiplies by 59 and adds the
        // property's hash, or 43 when it is null; a record whose area is null starts with 1*59+43
        // = 102 before roadName is folded in.
        int result = 1;
        final Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $roadId = this.getRoadId();
        result = result * PRIME + ($roadId == null ? 43 : $roadId.hashCode());
        final Object $congestionDate = this.getCongestionDate();
        result = result * PRIME + ($congestionDate == null ? 43 : $congestionDate.hashCode());
        final Object $congestionNum = this.getCongestionNum();
        result = result * PRIME + ($congestionNum == null ? 43 : $congestionNum.hashCode());
        final Object $mainArea = this.getMainArea();
        result = result * PRIME + ($mainArea == null ? 43 : $mainArea.hashCode());
        final Object $mainCongestionDate = this.getMainCongestionDate();
        result = result * PRIME + ($mainCongestionDate == null ? 43 : $mainCongestionDate.hashCode());
        return result;
    }

    /**
     * Dates print in LocalDate's year-month-day form and null properties print as the word null,
     * in the same order the fields are declared.
     */
    @Override
    public String toString() {
        return "TrafficCongestionVO(area=" + this.getArea() + ", roadName=" + this.getRoadName() + ", roadId=" + this.getRoadId() + ", congestionDate=" + this.getCongestionDate() + ", congestionNum=" + this.getCongestionNum() + ", mainArea=" + this.getMainArea() + ", mainCongestionDate=" + this.getMainCongestionDate() + ")";
    }
}
