/*
 * MyBatis-Plus entity for table biz_car_gps, where each row is one GPS point of a vehicle,
 * identified by plate, linked to a task by type and id. Longitude and latitude are kept as strings
 * exactly as stored. The point time is a LocalDateTime in column TM_. equals, hashCode and
 * toString all cover the same seven fields and ignore any state held in BaseModel.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <pre>
 * 描述：车辆GPS轨迹数据 实体对象
 * </pre>
 */
@ApiModel(value = "BizCarGps对象", description = "车辆GPS轨迹数据")
@TableName("biz_car_gps")
public class BizCarGps extends BaseModel<BizCarGps> {

    /**
     * Fixed serial version so serialized instances stay compatible while the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键_ID
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 任务类型（1：巡查，2：事件，3：救援）
     */
    @ApiModelProperty(value = "任务类型（1：巡查，2：事件，3：救援）")
    @TableField("TASK_TYPE_")
    private Integer taskType;

    /**
     * 任务ID
     */
    @ApiModelProperty(value = "任务ID")
    @TableField("TASK_ID_")
    private String taskId;

    /**
     * 车辆牌照
     */
    @ApiModelProperty(value = "车辆牌照")
    @TableField("CAR_CODE_")
    private String carCode;

    /**
     * 点位经度
     */
    @ApiModelProperty(value = "点位经度")
    @TableField("LNG_")
    private String lng;

    /**
     * 点位纬度
     */
    @ApiModelProperty(value = "点位纬度")
    @TableField("LAT_")
    private String lat;

    /**
     * 巡查开始时间
     */
    @ApiModelProperty(value = "巡查开始时间")
    @TableField("TM_")
    private LocalDateTime tm;

    public String getId() {
        return id;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getCarCode() {
        return carCode;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public LocalDateTime getTm() {
        return tm;
    }

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates the id on insert when it is still null;
     * setting it here overrides that.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setTm(LocalDateTime tm) {
        this.tm = tm;
    }

    /**
     * Two points are equal only when all seven fields match, with null equal only to null. The
     * canEqual call lets a subclass that overrides canEqual refuse equality, keeping the
     * comparison symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizCarGps)) return false;
        final BizCarGps other = (BizCarGps) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$taskType = this.getTaskType();
        final Object other$taskType = other.getTaskType();
        if (this$taskType == null ? other$taskType != null : !this$taskType.equals(other$taskType)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$carCode = this.getCarCode();
        final Object other$carCode = other.getCarCode();
        if (this$carCode == null ? other$carCode != null : !this$carCode.equals(other$carCode)) return false;
        final Object this$lng = this.getLng();
        final Object other$lng = other.getLng();
        if (this$lng == null ? other$lng != null : !this$lng.equals(other$lng)) return false;
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        if (this$lat == null ? other$lat != null : !this$lat.equals(other$lat)) return false;
        final Object this$tm = this.getTm();
        final Object other$tm = other.getTm();
        if (this$tm == null ? other$tm != null : !this$tm.equals(other$tm)) return false;
        return true;
    }

    /**
     * Subclasses that add fields should override this so that their instances do not compare equal
     * to plain BizCarGps objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizCarGps;
    }

    /**
     * Uses the same fields as equals, so equal objects hash equally. Each field multiplies the
     * running value by 59 and adds the field's hash, or 43 for null; two null fields give 1*59+43
     * = 102, then 102*59+43 = 6061. Since all fields are mutable, changing one changes the hash of
     * an object already in a hash set.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $taskType = this.getTaskType();
        result = result * PRIME + ($taskType == null ? 43 : $taskType.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $carCode = this.getCarCode();
        result = result * PRIME + ($carCode == null ? 43 : $carCode.hashCode());
        final Object $lng = this.getLng();
        result = result * PRIME + ($lng == null ? 43 : $lng.hashCode());
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $tm = this.getTm();
        result = result * PRIME + ($tm == null ? 43 : $tm.hashCode());
        return result;
    }

    /**
     * Prints every field with its raw value, including null, and the coordinates exactly as their
     * stored strings.
     */
    @Override
    public String toString() {
        return "BizCarGps(id=" + this.getId() + ", taskType=" + this.getTaskType() + ", taskId=" + this.getTaskId() + ", carCode=" + this.getCarCode() + ", lng=" + this.getLng() + ", lat=" + this.getLat() + ", tm=" + this.getTm() + ")";
    }
}
