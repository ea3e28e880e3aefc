/*
 * Maps one row of the biz_rank_info table, described in its model annotation as team information
 * (班组信息), to a Java object through MyBatis-Plus annotations, and describes it to Swagger. Each
 * persisted field names its column in @TableId or @TableField, so renaming a Java field leaves the
 * column mapping unchanged. orgName is marked exist=false, so it is never read from or written to
 * the table and must be set by other code. Equality, hashing and text output cover every field,
 * including orgName, and equals and hashCode add whatever the BizDelModel superclass contributes.
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 班组信息
 * </p>
 *
 */
@ApiModel(value = "BizRankInfo对象", description = "班组信息")
@TableName("biz_rank_info")
public class BizRankInfo extends BizDelModel<BizRankInfo> {

    /**
     * Fixed at 1 so serialized instances stay readable while the class changes; changing it makes
     * older serialized bytes fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates a value on insert when this field is null, so
     * new rows normally leave it unset.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "班次名称")
    @TableField("name_")
    private String name;

    @ApiModelProperty(value = "所属监控中心组织ID")
    @TableField("org_id_")
    private String orgId;

    /**
     * Work and rest times are plain strings; nothing in this class parses them, checks their
     * format, or checks that a start time comes before its end time.
     */
    @ApiModelProperty(value = "上班时间")
    @TableField("work_start_time_")
    private String workStartTime;

    @ApiModelProperty(value = "下班时间")
    @TableField("work_end_time_")
    private String workEndTime;

    @ApiModelProperty(value = "休息开始时间")
    @TableField("rest_start_time_")
    private String restStartTime;

    @ApiModelProperty(value = "休息结束时间")
    @TableField("rest_end_time_")
    private String restEndTime;

    @ApiModelProperty(value = "显示颜色")
    @TableField("mark_color_")
    private String markColor;

    /**
     * Held as a String, not a number, and never checked here to contain digits.
     */
    @ApiModelProperty(value = "排序号")
    @TableField("sort_number_")
    private String sortNumber;

    /**
     * The column names are given verbatim and mix upper-case ID_ and TENANT_ID_ with lower-case
     * ones, so each must match the table exactly as written.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * Because exist=false keeps this field out of generated SQL, a plain select leaves it null,
     * yet it still takes part in equals, hashCode and toString.
     */
    @ApiModelProperty(value = "所属监控中心组织名称")
    @TableField(exist = false)
    private String orgName;


    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getWorkStartTime() {
        return this.workStartTime;
    }

    public String getWorkEndTime() {
        return this.workEndTime;
    }

    public String getRestStartTime() {
        return this.restStartTime;
    }

    public String getRestEndTime() {
        return this.restEndTime;
    }

    public String getMarkColor() {
        return this.markColor;
    }

    public String getSortNumber() {
        return this.sortNumber;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }

    public void setWorkStartTime(final String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public void setWorkEndTime(final String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public void setRestStartTime(final String restStartTime) {
        this.restStartTime = restStartTime;
    }

    public void setRestEndTime(final String restEndTime) {
        this.restEndTime = restEndTime;
    }

    public void setMarkColor(final String markColor) {
        this.markColor = markColor;
    }

    public void setSortNumber(final String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a subclass overriding a getter changes the
        // output; fields held by BizDelModel are not included.
        return "BizRankInfo(id=" + this.getId() + ", name=" + this.getName() + ", orgId=" + this.getOrgId() + ", workStartTime=" + this.getWorkStartTime() + ", workEndTime=" + this.getWorkEndTime() + ", restStartTime=" + this.getRestStartTime() + ", restEndTime=" + this.getRestEndTime() + ", markColor=" + this.getMarkColor() + ", sortNumber=" + this.getSortNumber() + ", tenantId=" + this.getTenantId() + ", orgName=" + this.getOrgName() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // Identity is a shortcut. After the type check, canEqual is called on the other object, so
        // a subclass that narrows canEqual is never equal to a plain BizRankInfo in either
        // direction.
        if (o == this) return true;
        if (!(o instanceof BizRankInfo)) return false;
        final BizRankInfo other = (BizRankInfo) o;
        if (!other.canEqual((Object) this)) return false;
        // The superclass state must match before any field here is compared. Fields are then
        // compared in pairs, where two nulls count as equal and a null against a value does not.
        if (!super.equals(o)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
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
        final Object this$sortNumber = this.getSortNumber();
        final Object other$sortNumber = other.getSortNumber();
        if (this$sortNumber == null ? other$sortNumber != null : !this$sortNumber.equals(other$sortNumber))
            return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        // orgName is compared even though it is not persisted, so an entity whose org name was
        // filled in is unequal to the same row freshly loaded with that field null.
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        return true;
    }

    /**
     * Lets subclasses opt out of equality with this class. Both equals and this method must change
     * together to keep equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizRankInfo;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and, for each field in the same order as equals,
        // multiplies by 59 and adds the field's hash, or 43 for null. For example, a superclass
        // hash of 1 with id and name null gives 1*59+43=102, then 102*59+43=6061.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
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
        final Object $sortNumber = this.getSortNumber();
        result = result * PRIME + ($sortNumber == null ? 43 : $sortNumber.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $orgName = this.getOrgName();
        // The last step folds in orgName, so, as in equals, a change to this non-persisted field
        // changes the hash; an instance must not be mutated while it sits in a hash-based set or
        // map key.
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        return result;
    }
}
