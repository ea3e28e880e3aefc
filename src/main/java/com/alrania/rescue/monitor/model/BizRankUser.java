/*
 * Maps one row of the biz_rank_user table, a scheduling entry (排班人员) for one date within an
 * organization and tenant. The entry holds a shift id with its name, a person-in-charge id with
 * their name, and the scheduled staff. The names are stored columns beside their ids, so they are
 * copies that whoever writes the row must keep in step with the ids. Staff ids and names are each
 * packed into a single string, joined by "、" according to the field descriptions, and this class
 * keeps them unsplit. equals and hashCode follow the same canEqual-plus-superclass pattern as
 * BizRankInfo, over every field declared here.
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

/**
 * <p>
 * 排班人员信息
 * </p>
 *
 */
@ApiModel(value = "BizRankUser对象", description = "排班人员")
@TableName("biz_rank_user")
public class BizRankUser extends BizDelModel<BizRankUser> {

    /**
     * Fixed at 1 so serialized instances stay readable while the class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates the key on insert when this field is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "所属监控中心组织ID")
    @TableField("org_id_")
    private String orgId;

    @ApiModelProperty(value = "班次id")
    @TableField("rank_id_")
    private String rankId;

    /**
     * This is a real column, not exist=false, so the shift name is stored with the row; nothing
     * here updates it when rankId changes or when the named shift is renamed.
     */
    @ApiModelProperty(value = "班次Name")
    @TableField("rank_name_")
    private String rankName;

    @ApiModelProperty(value = "负责人id")
    @TableField("respons_id_")
    private String responsId;

    /**
     * Like rankName, this is a stored copy next to responsId with no link kept in this class.
     */
    @ApiModelProperty(value = "负责人name")
    @TableField("respons_name_")
    private String responsName;

    /**
     * Holds several names in one string, separated by "、"; callers must split on that separator to
     * get individual entries.
     */
    @ApiModelProperty(value = "排班人员名称，多个 、拼接")
    @TableField("user_name_")
    private String userName;

    /**
     * The ids are packed the same way as userName, and nothing here checks that both strings hold
     * the same number of entries.
     */
    @ApiModelProperty(value = "排班人员id，多个 、 拼接")
    @TableField("user_id_")
    private String userId;

    /**
     * The JsonFormat pattern makes Jackson write and read this field as year-month-day text. A
     * LocalDate has no time of day, so the value is a calendar date only.
     */
    @ApiModelProperty(value = "排班日期")
    @TableField("rank_date_")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private LocalDate rankDate;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;


    public String getId() {
        return this.id;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getRankId() {
        return this.rankId;
    }

    public String getRankName() {
        return this.rankName;
    }

    public String getResponsId() {
        return this.responsId;
    }

    public String getResponsName() {
        return this.responsName;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserId() {
        return this.userId;
    }

    public LocalDate getRankDate() {
        return this.rankDate;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setOrgId(final String orgId) {
        this.orgId = orgId;
    }

    public void setRankId(final String rankId) {
        this.rankId = rankId;
    }

    public void setRankName(final String rankName) {
        this.rankName = rankName;
    }

    public void setResponsId(final String responsId) {
        this.responsId = responsId;
    }

    public void setResponsName(final String responsName) {
        this.responsName = responsName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setRankDate(final LocalDate rankDate) {
        this.rankDate = rankDate;
    }

    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public String toString() {
        // rankDate appears through LocalDate.toString, which uses ISO form; the JsonFormat pattern
        // affects only Jackson, not this method.
        return "BizRankUser(id=" + this.getId() + ", orgId=" + this.getOrgId() + ", rankId=" + this.getRankId() + ", rankName=" + this.getRankName() + ", responsId=" + this.getResponsId() + ", responsName=" + this.getResponsName() + ", userName=" + this.getUserName() + ", userId=" + this.getUserId() + ", rankDate=" + this.getRankDate() + ", tenantId=" + this.getTenantId() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        // Identity is a shortcut. canEqual is then asked from the other object's side, so a
        // subclass narrowing canEqual is never equal to a plain BizRankUser.
        if (o == this) return true;
        if (!(o instanceof BizRankUser)) return false;
        final BizRankUser other = (BizRankUser) o;
        if (!other.canEqual((Object) this)) return false;
        // The superclass must agree before any field here is checked. Each field pair then counts
        // two nulls as equal and a null against a value as unequal.
        if (!super.equals(o)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$rankId = this.getRankId();
        final Object other$rankId = other.getRankId();
        if (this$rankId == null ? other$rankId != null : !this$rankId.equals(other$rankId)) return false;
        final Object this$rankName = this.getRankName();
        final Object other$rankName = other.getRankName();
        if (this$rankName == null ? other$rankName != null : !this$rankName.equals(other$rankName)) return false;
        final Object this$responsId = this.getResponsId();
        final Object other$responsId = other.getResponsId();
        if (this$responsId == null ? other$responsId != null : !this$responsId.equals(other$responsId)) return false;
        final Object this$responsName = this.getResponsName();
        final Object other$responsName = other.getResponsName();
        if (this$responsName == null ? other$responsName != null : !this$responsName.equals(other$responsName))
            return false;
        final Object this$userName = this.getUserName();
        final Object other$userName = other.getUserName();
        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        // LocalDate equality compares year, month and day, so two entries on the same calendar day
        // match here.
        final Object this$rankDate = this.getRankDate();
        final Object other$rankDate = other.getRankDate();
        if (this$rankDate == null ? other$rankDate != null : !this$rankDate.equals(other$rankDate)) return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        return true;
    }

    /**
     * Must be overridden together with equals by any subclass that adds state, or equality stops
     * being symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizRankUser;
    }

    @Override
    public int hashCode() {
        // Multiplies by 59 and adds each field's hash, or 43 for null, in the same order as
        // equals. For example, a superclass hash of 0 with id and orgId null gives 0*59+43=43,
        // then 43*59+43=2580.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $rankId = this.getRankId();
        result = result * PRIME + ($rankId == null ? 43 : $rankId.hashCode());
        final Object $rankName = this.getRankName();
        result = result * PRIME + ($rankName == null ? 43 : $rankName.hashCode());
        final Object $responsId = this.getResponsId();
        result = result * PRIME + ($responsId == null ? 43 : $responsId.hashCode());
        final Object $responsName = this.getResponsName();
        result = result * PRIME + ($responsName == null ? 43 : $responsName.hashCode());
        final Object $userName = this.getUserName();
        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $rankDate = this.getRankDate();
        result = result * PRIME + ($rankDate == null ? 43 : $rankDate.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        // The hash uses the same fields and superclass hash as equals, so equal instances hash
        // alike. Changing any field changes the hash, so an instance used as a map key or set
        // member must not be modified.
        return result;
    }
}
