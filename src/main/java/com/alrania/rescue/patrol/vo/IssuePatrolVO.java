/*
 * Holds three Integer counts for patrolled issues, with value-based equals, hashCode and toString
 * over the three. The fields have package access, so classes in this package can read or write
 * them without the accessors.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 问题巡检结果
 * </p>
 */
public class IssuePatrolVO {
    /**
     * 总数
     */
    @ApiModelProperty(value = "总数")
    Integer zsNum;
    /**
     * 未完成数
     */
    @ApiModelProperty(value = "未完成数")
    Integer wclNum;

    /**
     * 已完成数
     */
    @ApiModelProperty(value = "已完成数")
    Integer yclNum;

    /**
     * The fields are boxed Integers with no default, so these getters can return null. A caller
     * that unboxes the result to int then gets a NullPointerException.
     */
    public Integer getZsNum() {
        return this.zsNum;
    }

    public Integer getWclNum() {
        return this.wclNum;
    }

    public Integer getYclNum() {
        return this.yclNum;
    }

    /**
     * Setters store any Integer, including null or negatives. Nothing here checks that zsNum
     * equals wclNum plus yclNum.
     */
    public void setZsNum(Integer zsNum) {
        this.zsNum = zsNum;
    }

    public void setWclNum(Integer wclNum) {
        this.wclNum = wclNum;
    }

    public void setYclNum(Integer yclNum) {
        this.yclNum = yclNum;
    }

    /**
     * Compares with Integer.equals, so counts match by value even outside the small cached range.
     * Null matches only null, and a subclass whose canEqual refuses this type makes the result
     * false.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IssuePatrolVO)) return false;
        final IssuePatrolVO other = (IssuePatrolVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$zsNum = this.getZsNum();
        final Object other$zsNum = other.getZsNum();
        if (this$zsNum == null ? other$zsNum != null : !this$zsNum.equals(other$zsNum)) return false;
        final Object this$wclNum = this.getWclNum();
        final Object other$wclNum = other.getWclNum();
        if (this$wclNum == null ? other$wclNum != null : !this$wclNum.equals(other$wclNum)) return false;
        final Object this$yclNum = this.getYclNum();
        final Object other$yclNum = other.getYclNum();
        if (this$yclNum == null ? other$yclNum != null : !this$yclNum.equals(other$yclNum)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof IssuePatrolVO;
    }

    /**
     * With zsNum 10, wclNum 3 and yclNum 7: 1*59+10 = 69, then 69*59+3 = 4074, then 4074*59+7 =
     * 240373. With all three null the result is 357642.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $zsNum = this.getZsNum();
        result = result * PRIME + ($zsNum == null ? 43 : $zsNum.hashCode());
        final Object $wclNum = this.getWclNum();
        result = result * PRIME + ($wclNum == null ? 43 : $wclNum.hashCode());
        final Object $yclNum = this.getYclNum();
        result = result * PRIME + ($yclNum == null ? 43 : $yclNum.hashCode());
        return result;
    }

    /**
     * Nulls print as "null", so an unset count shows as text rather than zero.
     */
    public String toString() {
        return "IssuePatrolVO(zsNum=" + this.getZsNum() + ", wclNum=" + this.getWclNum() + ", yclNum=" + this.getYclNum() + ")";
    }
}
