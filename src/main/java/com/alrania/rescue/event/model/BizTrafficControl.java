/*
 * Holds one traffic-control record attached to an event, with each field mapped by MyBatis-Plus
 * annotations to an underscore-suffixed column and labelled for Swagger. The location is stored
 * several ways at once: place type, name and detail; road ID, name and code; direction; start and
 * end peg values; longitude and latitude; and the patrol stations at each end. The control itself
 * is described by measure type and content, start, expected and end times, and a status. isDele
 * starts at "0" and carries @TableLogic, so MyBatis-Plus handles deletes of this entity as logical
 * deletes on that column. equals, hashCode and toString read only the fields declared here,
 * through their getters, and never call the parent's versions.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 交通管制信息
 * </p>
 *
 */
@ApiModel(value="BizTrafficControl对象", description="事件信息")
public class BizTrafficControl  extends BizDelModel<BizTrafficControl>{

    /**
     * Fixed version stamp that Java serialization checks when reading instances back, so stored
     * forms keep loading while it stays at 1.
     */
    private static final long serialVersionUID=1L;

    /**
     * 主键_ID
     */
      @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 事件id
     */
      @ApiModelProperty(value = "事件id")
    @TableField("EVENT_ID_")
    private String eventId;

    /**
     * 事件地点类型(字典)
     */
      @ApiModelProperty(value = "事件地点类型(字典)")
    @TableField("PLACE_TYPE_")
    private String eventPlace;

    /**
     * 地点名称
     */
      @ApiModelProperty(value = "地点名称")
    @TableField("PLACE_NAME_")
    private String placeName;

    /**
     * 地点明细(上行,下行,出口,入口)
     */
      @ApiModelProperty(value = "地点明细(上行,下行,出口,入口)")
    @TableField("PLACE_DETAIL_")
    private String placeDetail;

    /**
     * 所属路段(关联路段表ID)
     */
      @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    /**
     * 所属路段NAME
     */
      @ApiModelProperty(value = "所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;

    /**
     * 所属路段编码
     */
      @ApiModelProperty(value = "所属路段编码")
    @TableField("ROAD_CODE_")
    private String roadCode;

    /**
     * 方向
     */
      @ApiModelProperty(value = "方向")
    @TableField("DIRECTION_")
    private String direction;

    /**
     * 事件开始点位桩号全值
     */
      @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField("PEG_S_VAL_")
    private String pegSVal;

    /**
     * 事件结束点位桩号全值
     */
      @ApiModelProperty(value = "事件结束点位桩号全值")
    @TableField("PEG_E_VAL_")
    private String pegEVal;

    /**
     * 经度
     */
      @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private String lng;

    /**
     * 纬度
     */
      @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private String lat;

	/**
	 * Patrol station at the start of the controlled stretch, stored in START_PATROL_ID_; its name
	 * is held in a separate column rather than looked up from the ID.
	 */
	@ApiModelProperty(value = "开始的巡查站ID")
	@TableField("START_PATROL_ID_")
	private String startPatrolId;
	
	/**
	 * Display name of the starting patrol station, kept alongside startPatrolId; nothing here
	 * keeps the two in step, so setting one leaves the other unchanged.
	 */
	@ApiModelProperty(value = "开始的巡查站NAME")
	@TableField("START_PATROL_NAME_")
	private String startPatrolName;
	
	/**
	 * Patrol station at the end of the controlled stretch, the counterpart of startPatrolId.
	 */
	@ApiModelProperty(value = "结束的巡查站ID")
	@TableField("END_PATROL_ID_")
	private String endPatrolId;
	
	/**
	 * Display name of the ending patrol station, stored independently of endPatrolId just as the
	 * start pair is.
	 */
	@ApiModelProperty(value = "结束的巡查站NAME")
	@TableField("END_PATROL_NAME_")
	private String endPatrolName;
	
	/**
	 * 措施类型
	 */
	@ApiModelProperty(value = "措施类型")
	@TableField("MEASURE_TYPE_")
	private String measureType;
	
	/**
	 * 措施内容
	 */
	@ApiModelProperty(value = "措施内容")
	@TableField("MEASURE_CONTENT_")
	private String measureContent;
	
	/**
	 * 管制开始时间
	 */
	@ApiModelProperty(value = "管制开始时间")
	@TableField("START_TIME_")
	private LocalDateTime startTime;
	
	/**
	 * 状态字典 1.管制中 2.解除管制
	 */
	@ApiModelProperty(value = "状态字典 1.管制中 2.解除管制")
	@TableField("STATUS_")
	private Integer status;
	
	/**
	 * 预计管制时间
	 */
	@ApiModelProperty(value = "预计管制时间")
	@TableField("CONTROL_TIME_")
	private LocalDateTime controlTime;
	
	/**
	 * 管制结束时间
	 */
	@ApiModelProperty(value = "管制结束时间")
	@TableField("END_TIME_")
	private LocalDateTime endTime;
	
    /**
     * 是否删除
     */
    @ApiModelProperty(value = "是否删除")
    @TableField("IS_DELE_")
    @TableLogic
    private String isDele = "0";
    
    /**
     * The accessors return the stored references as they are, with no copying or defaulting;
     * equals, hashCode and toString read every field through them.
     */
    public String getId() {
        return id;
    }
    public String getEventId() {
        return eventId;
    }
    /**
     * eventPlace is read from and written to the PLACE_TYPE_ column, so queries on that column
     * correspond to this field despite the different name.
     */
    public String getEventPlace() {
        return eventPlace;
    }
    public String getPlaceName() {
        return placeName;
    }
    public String getPlaceDetail() {
        return placeDetail;
    }
    public String getRoadId() {
        return roadId;
    }
    public String getRoadName() {
        return roadName;
    }
    public String getRoadCode() {
        return roadCode;
    }
    public String getDirection() {
        return direction;
    }
    public String getPegSVal() {
        return pegSVal;
    }
    public String getPegEVal() {
        return pegEVal;
    }
    public String getLng() {
        return lng;
    }
    public String getLat() {
        return lat;
    }
	public String getStartPatrolId() {
		return startPatrolId;
	}
	public String getStartPatrolName() {
		return startPatrolName;
	}
	public String getEndPatrolId() {
		return endPatrolId;
	}
	public String getEndPatrolName() {
		return endPatrolName;
	}
	public String getMeasureType() {
		return measureType;
	}
	public String getMeasureContent() {
		return measureContent;
	}
	public LocalDateTime getStartTime() {
		return startTime;
	}
	public Integer getStatus() {
		return status;
	}
	public LocalDateTime getControlTime() {
		return controlTime;
	}
	public LocalDateTime getEndTime() {
		return endTime;
	}
    /**
     * Overrides the parent's accessor so that code in BizDelModel reading the flag sees this
     * class's field, which a new instance holds as "0".
     */
    @Override
    public String getIsDele() {
        return isDele;
    }
    /**
     * The setters store the argument as given, with no null, format or range check.
     */
    public void setId(String id) {
        this.id = id;
    }
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
    public void setEventPlace(String eventPlace) {
        this.eventPlace = eventPlace;
    }
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }
    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }
    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }
    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }
    public void setDirection(String direction) {
        this.direction = direction;
    }
    public void setPegSVal(String pegSVal) {
        this.pegSVal = pegSVal;
    }
    public void setPegEVal(String pegEVal) {
        this.pegEVal = pegEVal;
    }
    public void setLng(String lng) {
        this.lng = lng;
    }
    public void setLat(String lat) {
        this.lat = lat;
    }
	public void setStartPatrolId(String startPatrolId) {
		this.startPatrolId = startPatrolId;
	}
	public void setStartPatrolName(String startPatrolName) {
		this.startPatrolName = startPatrolName;
	}
	public void setEndPatrolId(String endPatrolId) {
		this.endPatrolId = endPatrolId;
	}
	public void setEndPatrolName(String endPatrolName) {
		this.endPatrolName = endPatrolName;
	}
	public void setMeasureType(String measureType) {
		this.measureType = measureType;
	}
	public void setMeasureContent(String measureContent) {
		this.measureContent = measureContent;
	}
	/**
	 * No check ties startTime, controlTime and endTime together; an end time earlier than the
	 * start is stored as given.
	 */
	public void setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
	}
	/**
	 * Accepts any Integer, including null; this class does not restrict status to the 1 and 2
	 * named in the field's comment.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setControlTime(LocalDateTime controlTime) {
		this.controlTime = controlTime;
	}
	public void setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
	}
    /**
     * Writes the same field the overridden getter reads, so the parent's logic and this entity
     * share one flag value.
     */
    @Override
    public void setIsDele(String isDele) {
        this.isDele = isDele;
    }
    /**
     * Equality compares all 24 fields declared in this class, in declaration order, and returns
     * false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object is always equal to itself without any field being compared.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here before any cast is
        // attempted.
        if (!(o instanceof BizTrafficControl)) return false;
        final BizTrafficControl other = (BizTrafficControl) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual to accept only its own type: then neither base.equals(sub)
        // nor sub.equals(base) is true.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison used for every field: two nulls count as equal and the check moves
        // on, while null against "a" returns false.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$eventId = this.getEventId();
        final Object other$eventId = other.getEventId();
        if (this$eventId == null ? other$eventId != null : !this$eventId.equals(other$eventId)) return false;
        final Object this$eventPlace = this.getEventPlace();
        final Object other$eventPlace = other.getEventPlace();
        if (this$eventPlace == null ? other$eventPlace != null : !this$eventPlace.equals(other$eventPlace))
            return false;
        final Object this$placeName = this.getPlaceName();
        final Object other$placeName = other.getPlaceName();
        if (this$placeName == null ? other$placeName != null : !this$placeName.equals(other$placeName)) return false;
        final Object this$placeDetail = this.getPlaceDetail();
        final Object other$placeDetail = other.getPlaceDetail();
        if (this$placeDetail == null ? other$placeDetail != null : !this$placeDetail.equals(other$placeDetail))
            return false;
        final Object this$roadId = this.getRoadId();
        final Object other$roadId = other.getRoadId();
        if (this$roadId == null ? other$roadId != null : !this$roadId.equals(other$roadId)) return false;
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$roadCode = this.getRoadCode();
        final Object other$roadCode = other.getRoadCode();
        if (this$roadCode == null ? other$roadCode != null : !this$roadCode.equals(other$roadCode)) return false;
        final Object this$direction = this.getDirection();
        final Object other$direction = other.getDirection();
        if (this$direction == null ? other$direction != null : !this$direction.equals(other$direction)) return false;
        final Object this$pegSVal = this.getPegSVal();
        final Object other$pegSVal = other.getPegSVal();
        if (this$pegSVal == null ? other$pegSVal != null : !this$pegSVal.equals(other$pegSVal)) return false;
        final Object this$pegEVal = this.getPegEVal();
        final Object other$pegEVal = other.getPegEVal();
        if (this$pegEVal == null ? other$pegEVal != null : !this$pegEVal.equals(other$pegEVal)) return false;
        final Object this$lng = this.getLng();
        final Object other$lng = other.getLng();
        // Coordinates are compared as text, not as numbers, so "120.1" and "120.10" count as
        // different.
        if (this$lng == null ? other$lng != null : !this$lng.equals(other$lng)) return false;
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        if (this$lat == null ? other$lat != null : !this$lat.equals(other$lat)) return false;
        final Object this$startPatrolId = this.getStartPatrolId();
        final Object other$startPatrolId = other.getStartPatrolId();
        if (this$startPatrolId == null ? other$startPatrolId != null : !this$startPatrolId.equals(other$startPatrolId))
            return false;
        final Object this$startPatrolName = this.getStartPatrolName();
        final Object other$startPatrolName = other.getStartPatrolName();
        if (this$startPatrolName == null ? other$startPatrolName != null : !this$startPatrolName.equals(other$startPatrolName))
            return false;
        final Object this$endPatrolId = this.getEndPatrolId();
        final Object other$endPatrolId = other.getEndPatrolId();
        if (this$endPatrolId == null ? other$endPatrolId != null : !this$endPatrolId.equals(other$endPatrolId))
            return false;
        final Object this$endPatrolName = this.getEndPatrolName();
        final Object other$endPatrolName = other.getEndPatrolName();
        if (this$endPatrolName == null ? other$endPatrolName != null : !this$endPatrolName.equals(other$endPatrolName))
            return false;
        final Object this$measureType = this.getMeasureType();
        final Object other$measureType = other.getMeasureType();
        if (this$measureType == null ? other$measureType != null : !this$measureType.equals(other$measureType))
            return false;
        final Object this$measureContent = this.getMeasureContent();
        final Object other$measureContent = other.getMeasureContent();
        if (this$measureContent == null ? other$measureContent != null : !this$measureContent.equals(other$measureContent))
            return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        // LocalDateTime equality compares the full date and time down to nanoseconds, so two start
        // times one nanosecond apart make the records unequal.
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        // Integer.equals compares values, so two separately boxed Integer objects holding 1 count
        // as equal even when they are different objects.
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$controlTime = this.getControlTime();
        final Object other$controlTime = other.getControlTime();
        if (this$controlTime == null ? other$controlTime != null : !this$controlTime.equals(other$controlTime))
            return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$isDele = this.getIsDele();
        final Object other$isDele = other.getIsDele();
        // The delete flag takes part, so a logically deleted copy never equals a live record whose
        // other fields are identical.
        if (this$isDele == null ? other$isDele != null : !this$isDele.equals(other$isDele)) return false;
        return true;
    }
    /**
     * Hook that lets a subclass refuse equality with plain BizTrafficControl instances; equals
     * consults it on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizTrafficControl;
    }
    /**
     * Folds in the same 24 fields that equals compares, in the same order, so objects that are
     * equal always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // With id and eventId both null: 1*59+43 = 102, then 102*59+43 = 6061. The int arithmetic
        // silently wraps on overflow, which only alters the value, not its consistency.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $eventId = this.getEventId();
        result = result * PRIME + ($eventId == null ? 43 : $eventId.hashCode());
        final Object $eventPlace = this.getEventPlace();
        result = result * PRIME + ($eventPlace == null ? 43 : $eventPlace.hashCode());
        final Object $placeName = this.getPlaceName();
        result = result * PRIME + ($placeName == null ? 43 : $placeName.hashCode());
        final Object $placeDetail = this.getPlaceDetail();
        result = result * PRIME + ($placeDetail == null ? 43 : $placeDetail.hashCode());
        final Object $roadId = this.getRoadId();
        result = result * PRIME + ($roadId == null ? 43 : $roadId.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $roadCode = this.getRoadCode();
        result = result * PRIME + ($roadCode == null ? 43 : $roadCode.hashCode());
        final Object $direction = this.getDirection();
        result = result * PRIME + ($direction == null ? 43 : $direction.hashCode());
        final Object $pegSVal = this.getPegSVal();
        result = result * PRIME + ($pegSVal == null ? 43 : $pegSVal.hashCode());
        final Object $pegEVal = this.getPegEVal();
        result = result * PRIME + ($pegEVal == null ? 43 : $pegEVal.hashCode());
        final Object $lng = this.getLng();
        result = result * PRIME + ($lng == null ? 43 : $lng.hashCode());
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $startPatrolId = this.getStartPatrolId();
        result = result * PRIME + ($startPatrolId == null ? 43 : $startPatrolId.hashCode());
        final Object $startPatrolName = this.getStartPatrolName();
        result = result * PRIME + ($startPatrolName == null ? 43 : $startPatrolName.hashCode());
        final Object $endPatrolId = this.getEndPatrolId();
        result = result * PRIME + ($endPatrolId == null ? 43 : $endPatrolId.hashCode());
        final Object $endPatrolName = this.getEndPatrolName();
        result = result * PRIME + ($endPatrolName == null ? 43 : $endPatrolName.hashCode());
        final Object $measureType = this.getMeasureType();
        result = result * PRIME + ($measureType == null ? 43 : $measureType.hashCode());
        final Object $measureContent = this.getMeasureContent();
        result = result * PRIME + ($measureContent == null ? 43 : $measureContent.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $controlTime = this.getControlTime();
        result = result * PRIME + ($controlTime == null ? 43 : $controlTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $isDele = this.getIsDele();
        // Because every field feeds the hash, including isDele, changing any field of an object
        // already stored in a HashSet or used as a HashMap key moves it to a different bucket, and
        // lookups will no longer find it.
        result = result * PRIME + ($isDele == null ? 43 : $isDele.hashCode());
        return result;
    }
    /**
     * Overrides Object.toString by concatenating every field through its getter; null fields print
     * as "null", and measureContent is printed in full however long it is.
     */
    public String toString() {
        // Fields appear in declaration order as name=value pairs, and the parent's fields do not
        // appear.
        return "BizTrafficControl(id=" + this.getId() + ", eventId=" + this.getEventId() + ", eventPlace=" + this.getEventPlace() + ", placeName=" + this.getPlaceName() + ", placeDetail=" + this.getPlaceDetail() + ", roadId=" + this.getRoadId() + ", roadName=" + this.getRoadName() + ", roadCode=" + this.getRoadCode() + ", direction=" + this.getDirection() + ", pegSVal=" + this.getPegSVal() + ", pegEVal=" + this.getPegEVal() + ", lng=" + this.getLng() + ", lat=" + this.getLat() + ", startPatrolId=" + this.getStartPatrolId() + ", startPatrolName=" + this.getStartPatrolName() + ", endPatrolId=" + this.getEndPatrolId() + ", endPatrolName=" + this.getEndPatrolName() + ", measureType=" + this.getMeasureType() + ", measureContent=" + this.getMeasureContent() + ", startTime=" + this.getStartTime() + ", status=" + this.getStatus() + ", controlTime=" + this.getControlTime() + ", endTime=" + this.getEndTime() + ", isDele=" + this.getIsDele() + ")";
    }
}
