/*
 * Records one vehicle dispatched to a rescue. MyBatis-Plus maps it to the biz_rescue_car table,
 * and Swagger gets its field descriptions from the annotations. The rescue ID and vehicle code
 * carry @NotNull constraints, which take effect only when a caller runs Bean Validation on the
 * object, for example on a controller parameter marked @Valid. Rows are soft-deleted through
 * isDele, and equals, hashCode and toString are written out by hand over the six fields declared
 * here.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 救援车信息实体类
 * </p>
 */
@TableName("biz_rescue_car")
@ApiModel(value="BizRescueCar对象", description="救援车信息")
public class BizRescueCar extends BaseModel<BizRescueCar> {

    private static final long serialVersionUID=1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus fills this key during insert when it is null.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @NotNull(message = "救援id不能为空")
    @ApiModelProperty(value = "救援ID")
    @TableField("RESCUE_ID_")
    private String rescueId;

    @ApiModelProperty(value = "派遣时间")
    @TableField("DISPATCH_TIME_")
    private LocalDateTime dispatchTime;

    /**
     * Same rule as rescueId: null fails validation when it runs, but "" does not.
     */
    @NotNull(message = "派遣车辆不能为空")
    @ApiModelProperty(value = "派遣车辆")
    @TableField("DISPATCH_CAR_CODE_")
    private String dispatchCarCode;

    /**
     * The type codes "1", "2" and "3" are stored as strings, so comparisons must use the string
     * forms; the Integer 1 never equals "1".
     */
    @ApiModelProperty(value = "派遣车辆类型(1:拖车，2：吊车，3：拖吊一体)")
    @TableField("DISPATCH_CAR_TYPE_")
    private String dispatchCarType;

    @TableLogic
    @ApiModelProperty(value = "是否删除")
    @TableField("IS_DELE_")
    private String isDele = "0";

    public String getId() {
        return id;
    }

    public String getRescueId() {
        return rescueId;
    }

    public LocalDateTime getDispatchTime() {
        return dispatchTime;
    }

    public String getDispatchCarCode() {
        return dispatchCarCode;
    }

    public String getDispatchCarType() {
        return dispatchCarType;
    }

    public String getIsDele() {
        return isDele;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRescueId(String rescueId) {
        this.rescueId = rescueId;
    }

    public void setDispatchTime(LocalDateTime dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setDispatchCarCode(String dispatchCarCode) {
        this.dispatchCarCode = dispatchCarCode;
    }

    public void setDispatchCarType(String dispatchCarType) {
        this.dispatchCarType = dispatchCarType;
    }

    public void setIsDele(String isDele) {
        this.isDele = isDele;
    }


    /**
     * Compares the six fields declared here, with nulls matching only nulls. The superclass is not
     * consulted, and the canEqual check keeps the result symmetric when a subclass overrides
     * canEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizRescueCar)) return false;
        final BizRescueCar other = (BizRescueCar) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$rescueId = this.getRescueId();
        final Object other$rescueId = other.getRescueId();
        if (this$rescueId == null ? other$rescueId != null : !this$rescueId.equals(other$rescueId)) return false;
        final Object this$dispatchTime = this.getDispatchTime();
        final Object other$dispatchTime = other.getDispatchTime();
        if (this$dispatchTime == null ? other$dispatchTime != null : !this$dispatchTime.equals(other$dispatchTime))
            return false;
        final Object this$dispatchCarCode = this.getDispatchCarCode();
        final Object other$dispatchCarCode = other.getDispatchCarCode();
        if (this$dispatchCarCode == null ? other$dispatchCarCode != null : !this$dispatchCarCode.equals(other$dispatchCarCode))
            return false;
        final Object this$dispatchCarType = this.getDispatchCarType();
        final Object other$dispatchCarType = other.getDispatchCarType();
        if (this$dispatchCarType == null ? other$dispatchCarType != null : !this$dispatchCarType.equals(other$dispatchCarType))
            return false;
        final Object this$isDele = this.getIsDele();
        final Object other$isDele = other.getIsDele();
        if (this$isDele == null ? other$isDele != null : !this$isDele.equals(other$isDele)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BizRescueCar;
    }

    /**
     * Covers the same six fields as equals, so equal objects hash alike. With a null id the first
     * step gives 1*59+43 = 102, and a null rescueId then gives 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $rescueId = this.getRescueId();
        result = result * PRIME + ($rescueId == null ? 43 : $rescueId.hashCode());
        final Object $dispatchTime = this.getDispatchTime();
        result = result * PRIME + ($dispatchTime == null ? 43 : $dispatchTime.hashCode());
        final Object $dispatchCarCode = this.getDispatchCarCode();
        result = result * PRIME + ($dispatchCarCode == null ? 43 : $dispatchCarCode.hashCode());
        final Object $dispatchCarType = this.getDispatchCarType();
        result = result * PRIME + ($dispatchCarType == null ? 43 : $dispatchCarType.hashCode());
        final Object $isDele = this.getIsDele();
        result = result * PRIME + ($isDele == null ? 43 : $isDele.hashCode());
        return result;
    }

    /**
     * Lists all six fields in declaration order, with null fields printed as "null".
     */
    @Override
    public String toString() {
        return "BizRescueCar(id=" + this.getId() + ", rescueId=" + this.getRescueId() + ", dispatchTime=" + this.getDispatchTime() + ", dispatchCarCode=" + this.getDispatchCarCode() + ", dispatchCarType=" + this.getDispatchCarType() + ", isDele=" + this.getIsDele() + ")";
    }
}
