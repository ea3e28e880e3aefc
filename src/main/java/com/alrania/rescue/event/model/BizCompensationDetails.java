/*
 * Entity for one row of table biz_compensation_details, mapped by MyBatis-Plus through the column
 * name on each field and checked by the NotNull rule on the category field. Besides plain getters
 * and setters it defines value equality. equals, hashCode and toString cover all fourteen fields
 * declared here, and canEqual lets a subclass refuse to equal this type. None of them call the
 * parent type, so fields inherited from BizDelModel take no part in equality or the hash.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 路损赔偿清单
 * </p>
 *
 */
@ApiModel(value = "BizCompensationDetails对象", description = "路损赔偿清单")
@TableName("biz_compensation_details")
public class BizCompensationDetails extends BizDelModel<BizCompensationDetails> {

    /**
     * Fixed version id for Java serialization of this entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when it is empty, so callers normally
     * leave it null.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * May be null, as its description says; equals treats two nulls as equal.
     */
    @ApiModelProperty(value = "事件单ID （可为空）")
    @TableField("EVENT_ID_")
    private String eventId;

    @ApiModelProperty(value = "赔偿ID")
    @TableField("COMPENSATION_ID_")
    private String compensationId;

    /**
     * The annotation documents 1 and 2 as the allowed values, but the field is a String and
     * nothing here checks the range; the NotNull rule fires only where bean validation runs.
     */
    @NotNull(message = "请选择赔偿的是路损明细还是双方协议赔偿")
    @ApiModelProperty(value = "项目赔偿分类(1.路损明细赔偿 2.双方协议)")
    @TableField("PROPERTY_SUBJECT_TYPE_")
    private String propertySubjectType;

    /**
     * Category and detail ids are free strings with no link enforced here; the detail name is
     * stored beside its id and is not looked up from it.
     */
    @ApiModelProperty(value = "项目类别")
    @TableField("PROPERTY_TYPE_ID_")
    private String propertyTypeId;

    @ApiModelProperty(value = "项目明细")
    @TableField("PROPERTY_SUBJECT_ID_")
    private String propertySubjectId;

    @ApiModelProperty(value = "项目明细名称")
    @TableField("PROPERTY_SUBJECT_NAME_")
    private String propertySubjectName;

    @ApiModelProperty(value = "计费单位")
    @TableField("UNIT_")
    private String unit;

    @ApiModelProperty(value = "规格")
    @TableField("MODLE_")
    private String modle;

    /**
     * The unit price is a BigDecimal while num is a Double; nothing in this class computes totle
     * from them, so callers must keep the three consistent.
     */
    @ApiModelProperty(value = "收费单价")
    @TableField("PRICE_")
    private BigDecimal price;

    @ApiModelProperty(value = "数量")
    @TableField("NUM_")
    private Double num;

    @ApiModelProperty(value = "金额")
    @TableField("TOTLE_")
    private BigDecimal totle;

    @ApiModelProperty(value = "备注")
    @TableField("MEMO_")
    private String memo;

    @ApiModelProperty(value = "附件照片")
    @TableField("TRAFFIC_TEAM_")
    private String trafficTeam;

    /**
     * These getters are what equals, hashCode and toString read, so changing one changes those
     * results.
     */
    public String getId() {
        return this.id;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getCompensationId() {
        return this.compensationId;
    }

    public String getPropertySubjectType() {
        return this.propertySubjectType;
    }

    public String getPropertyTypeId() {
        return this.propertyTypeId;
    }

    public String getPropertySubjectId() {
        return this.propertySubjectId;
    }

    public String getPropertySubjectName() {
        return this.propertySubjectName;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getModle() {
        return this.modle;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public Double getNum() {
        return this.num;
    }

    public BigDecimal getTotle() {
        return this.totle;
    }

    public String getMemo() {
        return this.memo;
    }

    public String getTrafficTeam() {
        return this.trafficTeam;
    }

    /**
     * Setters store the value as given, with no copying or checks, so validation such as the
     * NotNull rule is left to the caller.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setCompensationId(final String compensationId) {
        this.compensationId = compensationId;
    }

    public void setPropertySubjectType(final String propertySubjectType) {
        this.propertySubjectType = propertySubjectType;
    }

    public void setPropertyTypeId(final String propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public void setPropertySubjectId(final String propertySubjectId) {
        this.propertySubjectId = propertySubjectId;
    }

    public void setPropertySubjectName(final String propertySubjectName) {
        this.propertySubjectName = propertySubjectName;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public void setModle(final String modle) {
        this.modle = modle;
    }

    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    public void setNum(final Double num) {
        this.num = num;
    }

    public void setTotle(final BigDecimal totle) {
        this.totle = totle;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    public void setTrafficTeam(final String trafficTeam) {
        this.trafficTeam = trafficTeam;
    }

    /**
     * Compares the fields in declaration order and returns at the first mismatch; a pair counts as
     * equal when both are null or when equals on the left value holds.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCompensationDetails)) return false;
        final BizCompensationDetails other = (BizCompensationDetails) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The ternary checks this side for null first, so equals is never called on null.
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        final Object this$eventId = this.getEventId();
        final Object other$eventId = other.getEventId();
        if (this$eventId == null ? other$eventId != null : !this$eventId.equals(other$eventId))
            return false;
        final Object this$compensationId = this.getCompensationId();
        final Object other$compensationId = other.getCompensationId();
        if (this$compensationId == null ? other$compensationId != null : !this$compensationId.equals(other$compensationId))
            return false;
        final Object this$propertySubjectType = this.getPropertySubjectType();
        final Object other$propertySubjectType = other.getPropertySubjectType();
        if (this$propertySubjectType == null ? other$propertySubjectType != null : !this$propertySubjectType.equals(other$propertySubjectType))
            return false;
        final Object this$propertyTypeId = this.getPropertyTypeId();
        final Object other$propertyTypeId = other.getPropertyTypeId();
        if (this$propertyTypeId == null ? other$propertyTypeId != null : !this$propertyTypeId.equals(other$propertyTypeId))
            return false;
        final Object this$propertySubjectId = this.getPropertySubjectId();
        final Object other$propertySubjectId = other.getPropertySubjectId();
        if (this$propertySubjectId == null ? other$propertySubjectId != null : !this$propertySubjectId.equals(other$propertySubjectId))
            return false;
        final Object this$propertySubjectName = this.getPropertySubjectName();
        final Object other$propertySubjectName = other.getPropertySubjectName();
        if (this$propertySubjectName == null ? other$propertySubjectName != null : !this$propertySubjectName.equals(other$propertySubjectName))
            return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit))
            return false;
        final Object this$modle = this.getModle();
        final Object other$modle = other.getModle();
        if (this$modle == null ? other$modle != null : !this$modle.equals(other$modle))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        // BigDecimal equals also compares scale, so a price of 1.0 and one of 1.00 make the
        // entities unequal.
        if (this$price == null ? other$price != null : !this$price.equals(other$price))
            return false;
        final Object this$num = this.getNum();
        final Object other$num = other.getNum();
        // Double equals compares bit patterns: two NaN counts are equal, while 0.0 and -0.0 are
        // not.
        if (this$num == null ? other$num != null : !this$num.equals(other$num))
            return false;
        final Object this$totle = this.getTotle();
        final Object other$totle = other.getTotle();
        if (this$totle == null ? other$totle != null : !this$totle.equals(other$totle))
            return false;
        final Object this$memo = this.getMemo();
        final Object other$memo = other.getMemo();
        if (this$memo == null ? other$memo != null : !this$memo.equals(other$memo))
            return false;
        final Object this$trafficTeam = this.getTrafficTeam();
        final Object other$trafficTeam = other.getTrafficTeam();
        if (this$trafficTeam == null ? other$trafficTeam != null : !this$trafficTeam.equals(other$trafficTeam))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it to
     * return false for plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizCompensationDetails;
    }

    /**
     * Consistent with equals because it mixes exactly the same fields, so equal entities share a
     * hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With id null the
        // result is 1*59+43 = 102, and with eventId also null it is 102*59+43 = 6061. int overflow
        // wraps silently, which does no harm to a hash.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $eventId = this.getEventId();
        result = result * PRIME + ($eventId == null ? 43 : $eventId.hashCode());
        final Object $compensationId = this.getCompensationId();
        result = result * PRIME + ($compensationId == null ? 43 : $compensationId.hashCode());
        final Object $propertySubjectType = this.getPropertySubjectType();
        result = result * PRIME + ($propertySubjectType == null ? 43 : $propertySubjectType.hashCode());
        final Object $propertyTypeId = this.getPropertyTypeId();
        result = result * PRIME + ($propertyTypeId == null ? 43 : $propertyTypeId.hashCode());
        final Object $propertySubjectId = this.getPropertySubjectId();
        result = result * PRIME + ($propertySubjectId == null ? 43 : $propertySubjectId.hashCode());
        final Object $propertySubjectName = this.getPropertySubjectName();
        result = result * PRIME + ($propertySubjectName == null ? 43 : $propertySubjectName.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $modle = this.getModle();
        result = result * PRIME + ($modle == null ? 43 : $modle.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $num = this.getNum();
        result = result * PRIME + ($num == null ? 43 : $num.hashCode());
        final Object $totle = this.getTotle();
        result = result * PRIME + ($totle == null ? 43 : $totle.hashCode());
        final Object $memo = this.getMemo();
        result = result * PRIME + ($memo == null ? 43 : $memo.hashCode());
        final Object $trafficTeam = this.getTrafficTeam();
        result = result * PRIME + ($trafficTeam == null ? 43 : $trafficTeam.hashCode());
        // The hash changes whenever any field changes, so an entity should not be mutated while it
        // is a key in a hash-based set or map.
        return result;
    }

    /**
     * Prints every field through its getter, memo included, and shows null fields as null.
     */
    @Override
    public String toString() {
        return "BizCompensationDetails(id=" + this.getId() + ", eventId=" + this.getEventId() + ", compensationId=" + this.getCompensationId() + ", propertySubjectType=" + this.getPropertySubjectType() + ", propertyTypeId=" + this.getPropertyTypeId() + ", propertySubjectId=" + this.getPropertySubjectId() + ", propertySubjectName=" + this.getPropertySubjectName() + ", unit=" + this.getUnit() + ", modle=" + this.getModle() + ", price=" + this.getPrice() + ", num=" + this.getNum() + ", totle=" + this.getTotle() + ", memo=" + this.getMemo() + ", trafficTeam=" + this.getTrafficTeam() + ")";
    }
}
