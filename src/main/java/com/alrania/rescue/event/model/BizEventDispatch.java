/*
 * Entity for one dispatch of a person to an event, holding the event id, time, team and the
 * person's id, name and phone. It has no TableName annotation, so MyBatis-Plus derives the table
 * name from the class name under its configured naming rules. equals, hashCode and toString cover
 * the seven fields declared here and ignore fields inherited from BaseModel. canEqual keeps equals
 * symmetric with subclasses.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 事件派遣信息
 * </p>
 *
 */
@ApiModel(value = "BizEventDispatch对象", description = "事件派遣信息")
public class BizEventDispatch extends BaseModel<BizEventDispatch> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus generates the key on insert when it is left empty.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Links the dispatch to an event; nothing here checks that the event exists.
     */
    @ApiModelProperty(value = "事件ID")
    @TableField("EVENT_ID_")
    private String eventId;

    /**
     * LocalDateTime carries no zone or offset, so the stored time has meaning only against an
     * agreed local clock.
     */
    @ApiModelProperty(value = "派遣时间")
    @TableField("DISPATCH_TIME_")
    private LocalDateTime dispatchTime;

    @ApiModelProperty(value = "派遣队伍ID")
    @TableField("DISPATCH_TEAM_ID_")
    private String dispatchTeamId;

    /**
     * The only validated field: bean validation rejects a null user id with this message, but an
     * empty string passes NotNull.
     */
    @NotNull(message = "派遣人员不能为空")
    @ApiModelProperty(value = "派遣人员ID")
    @TableField("DISPATCH_USER_ID_")
    private String dispatchUserId;

    /**
     * Name and phone are stored copies kept beside the user id and are not refreshed from it here.
     */
    @ApiModelProperty(value = "派遣人员姓名")
    @TableField("DISPATCH_USER_NAME_")
    private String dispatchUserName;

    @ApiModelProperty(value = "派遣人员电话")
    @TableField("DISPATCH_USER_TEL_")
    private String dispatchUserTel;

    /**
     * These getters are what equals, hashCode and toString read.
     */
    public String getId() {
        return this.id;
    }

    public String getEventId() {
        return this.eventId;
    }

    public LocalDateTime getDispatchTime() {
        return this.dispatchTime;
    }

    public String getDispatchTeamId() {
        return this.dispatchTeamId;
    }

    public String getDispatchUserId() {
        return this.dispatchUserId;
    }

    public String getDispatchUserName() {
        return this.dispatchUserName;
    }

    public String getDispatchUserTel() {
        return this.dispatchUserTel;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setDispatchTime(final LocalDateTime dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setDispatchTeamId(final String dispatchTeamId) {
        this.dispatchTeamId = dispatchTeamId;
    }

    public void setDispatchUserId(final String dispatchUserId) {
        this.dispatchUserId = dispatchUserId;
    }

    public void setDispatchUserName(final String dispatchUserName) {
        this.dispatchUserName = dispatchUserName;
    }

    public void setDispatchUserTel(final String dispatchUserTel) {
        this.dispatchUserTel = dispatchUserTel;
    }

    /**
     * Compares the seven fields in order and stops at the first difference; two nulls count as
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizEventDispatch)) return false;
        final BizEventDispatch other = (BizEventDispatch) o;
        // Lets the other side refuse the comparison, so a.equals(b) and b.equals(a) agree when one
        // of them is a subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        final Object this$eventId = this.getEventId();
        final Object other$eventId = other.getEventId();
        if (this$eventId == null ? other$eventId != null : !this$eventId.equals(other$eventId))
            return false;
        final Object this$dispatchTime = this.getDispatchTime();
        final Object other$dispatchTime = other.getDispatchTime();
        // LocalDateTime equality needs the same date and time down to the nanosecond, so two times
        // that differ only by truncation are unequal.
        if (this$dispatchTime == null ? other$dispatchTime != null : !this$dispatchTime.equals(other$dispatchTime))
            return false;
        final Object this$dispatchTeamId = this.getDispatchTeamId();
        final Object other$dispatchTeamId = other.getDispatchTeamId();
        if (this$dispatchTeamId == null ? other$dispatchTeamId != null : !this$dispatchTeamId.equals(other$dispatchTeamId))
            return false;
        final Object this$dispatchUserId = this.getDispatchUserId();
        final Object other$dispatchUserId = other.getDispatchUserId();
        if (this$dispatchUserId == null ? other$dispatchUserId != null : !this$dispatchUserId.equals(other$dispatchUserId))
            return false;
        final Object this$dispatchUserName = this.getDispatchUserName();
        final Object other$dispatchUserName = other.getDispatchUserName();
        if (this$dispatchUserName == null ? other$dispatchUserName != null : !this$dispatchUserName.equals(other$dispatchUserName))
            return false;
        final Object this$dispatchUserTel = this.getDispatchUserTel();
        final Object other$dispatchUserTel = other.getDispatchUserTel();
        if (this$dispatchUserTel == null ? other$dispatchUserTel != null : !this$dispatchUserTel.equals(other$dispatchUserTel))
            return false;
        return true;
    }

    /**
     * True for this class and its subclasses; a subclass with extra fields can override it to stay
     * unequal to plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizEventDispatch;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Starting from 1, each field multiplies the result by 59 and adds its hash, or 43 for
        // null; every instance with all fields null therefore gets the same hash.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $eventId = this.getEventId();
        result = result * PRIME + ($eventId == null ? 43 : $eventId.hashCode());
        final Object $dispatchTime = this.getDispatchTime();
        result = result * PRIME + ($dispatchTime == null ? 43 : $dispatchTime.hashCode());
        final Object $dispatchTeamId = this.getDispatchTeamId();
        result = result * PRIME + ($dispatchTeamId == null ? 43 : $dispatchTeamId.hashCode());
        final Object $dispatchUserId = this.getDispatchUserId();
        result = result * PRIME + ($dispatchUserId == null ? 43 : $dispatchUserId.hashCode());
        final Object $dispatchUserName = this.getDispatchUserName();
        result = result * PRIME + ($dispatchUserName == null ? 43 : $dispatchUserName.hashCode());
        final Object $dispatchUserTel = this.getDispatchUserTel();
        result = result * PRIME + ($dispatchUserTel == null ? 43 : $dispatchUserTel.hashCode());
        // Changing any field changes the hash, so an instance should not be mutated while it sits
        // in a HashSet or serves as a HashMap key.
        return result;
    }

    /**
     * Prints all seven fields, the phone number included.
     */
    @Override
    public String toString() {
        return "BizEventDispatch(id=" + this.getId() + ", eventId=" + this.getEventId() + ", dispatchTime=" + this.getDispatchTime() + ", dispatchTeamId=" + this.getDispatchTeamId() + ", dispatchUserId=" + this.getDispatchUserId() + ", dispatchUserName=" + this.getDispatchUserName() + ", dispatchUserTel=" + this.getDispatchUserTel() + ")";
    }
}
