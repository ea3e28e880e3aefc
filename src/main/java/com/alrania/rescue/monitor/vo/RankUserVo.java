/*
 * Extends BizRankUser with five string columns: work start and end, rest start and end, and a
 * display colour, each mapped to its column through MyBatis-Plus @TableField. The accessors,
 * equals, hashCode and toString are written out in the class, so Lombok's @Data generates none of
 * these. The written-out methods read only these five fields through the getters, never the
 * inherited ones. So two instances that differ only in BizRankUser fields compare equal and hash
 * alike.
 */
package com.alrania.rescue.monitor.vo;

import com.alrania.rescue.monitor.model.BizRankUser;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RankUserVo extends BizRankUser {

    /**
     * The time values are kept as plain strings; nothing in this class parses or checks their
     * format.
     */
    @ApiModelProperty(value="上班时间")
    @TableField(value ="work_start_time_")
    private String workStartTime;

    @ApiModelProperty(value="下班时间")
    @TableField(value ="work_end_time_")
    private String workEndTime;

    @ApiModelProperty(value="休息开始时间")
    @TableField(value ="rest_start_time_")
    private String  restStartTime;

    @ApiModelProperty(value="休息结束时间")
    @TableField(value ="rest_end_time_")
    private String  restEndTime;

    @ApiModelProperty(value="显示颜色")
    @TableField(value ="mark_color_")
    private String markColor;


    public String getWorkStartTime() {
        return workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public String getRestStartTime() {
        return restStartTime;
    }

    public String getRestEndTime() {
        return restEndTime;
    }

    public String getMarkColor() {
        return markColor;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public void setRestStartTime(String restStartTime) {
        this.restStartTime = restStartTime;
    }

    public void setRestEndTime(String restEndTime) {
        this.restEndTime = restEndTime;
    }

    public void setMarkColor(String markColor) {
        this.markColor = markColor;
    }

    /**
     * Equality needs both sides to be RankUserVo instances that accept each other through
     * canEqual, then compares the five fields pairwise, with two nulls counting as equal. It does
     * not call super.equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RankUserVo)) return false;
        final RankUserVo other = (RankUserVo) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to reject plain RankUserVo instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$workStartTime = this.getWorkStartTime();
        final Object other$workStartTime = other.getWorkStartTime();
        if (this$workStartTime == null ? other$workStartTime != null : !this$workStartTime.equals(other$workStartTime))
            return false;
        final Object this$workEndTime = this.getWorkEndTime();
        final Object other$workEndTime = other.getWorkEndTime();
        if (this$workEndTime == null ? other$workEndTime != null : !this$workEndTime.equals(other$workEndTime))
            return false;
        final Object this$restStartTime = this.getRestStartTime();
        final Object other$restStartTime = other.getRestStartTime();
        if (this$restStartTime == null ? other$restStartTime != null : !this$restStartTime.equals(other$restStartTime))
            return false;
        final Object this$restEndTime = this.getRestEndTime();
        final Object other$restEndTime = other.getRestEndTime();
        if (this$restEndTime == null ? other$restEndTime != null : !this$restEndTime.equals(other$restEndTime))
            return false;
        final Object this$markColor = this.getMarkColor();
        final Object other$markColor = other.getMarkColor();
        if (this$markColor == null ? other$markColor != null : !this$markColor.equals(other$markColor)) return false;
        return true;
    }

    /**
     * Overriding the inherited canEqual narrows acceptance to RankUserVo and its subclasses, so a
     * bare BizRankUser is never equal to this class.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof RankUserVo;
    }

    /**
     * Mixes the same five fields as equals, so equal objects always hash alike; a null field
     * contributes 43.
     */
    @Override
    public int hashCode() {
        // Example: with all five fields null, result goes 1*59+43=102, then 6061, 357642, 21100921
        // and finally 1244954382, which still fits in an int.
        final int PRIME = 59;
        int result = 1;
        final Object $workStartTime = this.getWorkStartTime();
        result = result * PRIME + ($workStartTime == null ? 43 : $workStartTime.hashCode());
        final Object $workEndTime = this.getWorkEndTime();
        result = result * PRIME + ($workEndTime == null ? 43 : $workEndTime.hashCode());
        final Object $restStartTime = this.getRestStartTime();
        result = result * PRIME + ($restStartTime == null ? 43 : $restStartTime.hashCode());
        final Object $restEndTime = this.getRestEndTime();
        result = result * PRIME + ($restEndTime == null ? 43 : $restEndTime.hashCode());
        final Object $markColor = this.getMarkColor();
        result = result * PRIME + ($markColor == null ? 43 : $markColor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The string lists only the five fields declared here and omits every inherited value.
        return "RankUserVo(workStartTime=" + this.getWorkStartTime() + ", workEndTime=" + this.getWorkEndTime() + ", restStartTime=" + this.getRestStartTime() + ", restEndTime=" + this.getRestEndTime() + ", markColor=" + this.getMarkColor() + ")";
    }
}
