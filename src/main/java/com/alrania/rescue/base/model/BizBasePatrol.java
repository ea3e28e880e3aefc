/*
 * Maps one patrol point row of table biz_base_patrol through MyBatis-Plus, with Swagger
 * descriptions for the API docs and Bean Validation checks on name and road code. Callers fill it
 * through the setters, and the persistence layer reads and writes the annotated columns. The
 * equals, hashCode and toString methods all walk the same nineteen fields declared here, in the
 * same order. They ignore any state inherited from BizDelModel, so two rows differing only in
 * inherited fields compare equal.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * The class passes itself as BizDelModel's type argument, so inherited generic methods are typed
 * to BizBasePatrol.
 */
@ApiModel(value = "BizBasePatrol对象", description = "巡查点位信息")
@TableName("biz_base_patrol")
public class BizBasePatrol extends BizDelModel<BizBasePatrol> {
    /**
     * Fixed at 1L so that serialized instances stay readable after edits; changing it makes older
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates an id on insert when this field is empty. A
     * caller-set id is kept as given.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @NotNull(message = "点位名称不能为空")
    @ApiModelProperty(value = "点位名称")
    @TableField(value = "NAME_")
    private String name;

    /**
     * Same rule as name: it must be non-null when validated, but empty is allowed. roadId and
     * roadName carry no such check.
     */
    @NotNull(message = "所在路段编码不能为空")
    @ApiModelProperty(value = "所在路段编码(关联路段表编码)")
    @TableField(value = "ROAD_CODE_")
    private String roadCode;

    /**
     * The three road fields are set independently. Nothing in this class keeps roadId, roadCode
     * and roadName pointing at the same road, so callers must set them together.
     */
    @ApiModelProperty(value = "所在路段id(关联路段表ID)")
    @TableField(value = "ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "所在路段名称")
    @TableField(value = "ROAD_NAME_")
    private String roadName;

    /**
     * Dictionary codes are stored as strings, so equality is textual, and "1" and "01" are
     * different categories here.
     */
    @ApiModelProperty(value = "点位类别【字典】（1：固定点位，2：临时点位）")
    @TableField(value = "CATEGORY_")
    private String category;

    /**
     * No check ties the value to the eleven listed codes; any string is accepted and persisted.
     */
    @ApiModelProperty(value = "点位类型【字典】（1：路面，2：结构物，3：安全设施，4：施工现场，5：土地，6：违章建筑及路产侵占，7：广告牌，8：收费站，9：服务区，10：突发事件，11：环保设施）")
    @TableField(value = "TYPE_")
    private String type;

    /**
     * Its column is POINT_LEVEL, without the trailing underscore the other columns use. The
     * mapping must match the table exactly, so it should not be normalized.
     */
    @ApiModelProperty(value = "点位级别【字典】（1：普通，2：重点）")
    @TableField(value = "POINT_LEVEL")
    private Integer pointLevel;

    /**
     * Integer code with no range check in this class. The meaning of each number comes only from
     * the dictionary described in the annotation.
     */
    @ApiModelProperty(value = "巡检周期【字典】（1：每天巡检一次，2：每两天巡检一次），3：每三天巡检一次，4：每四天巡检一次，5：每五天巡检一次，6：每周巡检一次，7：每月巡检一次，8：每两月巡检一次，9：每三月巡检一次，10：每季度巡查一次，11：每半年巡检一次，12：每年巡检一次）")
    @TableField(value = "INSPECTION_CYCLE_")
    private Integer inspectionCycle;

    /**
     * Per the description, valid content depends on the chosen category, but nothing here enforces
     * that pairing.
     */
    @ApiModelProperty(value = "具体内容【字典】（更具点位类别联动）")
    @TableField(value = "CONTENT_")
    private String content;

    /**
     * peg, pegAdd and pegVal are three separate columns. This class never builds pegVal from the
     * other two, so whoever sets one must keep the rest consistent.
     */
    @ApiModelProperty(value = "点位桩号")
    @TableField(value = "PEG_")
    private String peg;

    @ApiModelProperty(value = "点位桩号附加")
    @TableField(value = "PEG_ADD_")
    private String pegAdd;

    /**
     * Holds the complete pile number string shown to users, in the form of the annotation's
     * example.
     */
    @ApiModelProperty(value = "点位桩号全值（例如：K23+100）")
    @TableField(value = "PEG_VAL_")
    private String pegVal;

    @ApiModelProperty(value = "方向")
    @TableField(value = "DIRECTION_")
    private String direction;

    /**
     * Stored alongside direction as a separate value; neither is derived from the other in this
     * class.
     */
    @ApiModelProperty(value = "方向值")
    @TableField(value = "DIRECTION_VALUE_")
    private String directionValue;

    /**
     * Boxed Double, so a point may have no coordinates (null). No range limits on longitude or
     * latitude are applied here.
     */
    @ApiModelProperty(value = "经度")
    @TableField(value = "LNG_")
    private Double lng;

    @ApiModelProperty(value = "纬度")
    @TableField(value = "LAT_")
    private Double lat;

    /**
     * orgId names the management center, while orgFullId holds the path down to that center. Both
     * are plain strings set independently.
     */
    @ApiModelProperty(value = "所属管理中心(关联组织机构表的管理中心ID)")
    @TableField(value = "ORG_ID_")
    private String orgId;

    @ApiModelProperty(value = "所属管理中心full_ID（到管理中心ID）")
    @TableField(value = "ORG_FULL_ID_")
    private String orgFullId;

    /**
     * Getters return the field directly. String, Integer and Double are immutable, so callers
     * cannot change this object through the returned values.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    public String getRoadCode() {
        return roadCode;
    }


    public String getRoadId() {
        return roadId;
    }


    public String getRoadName() {
        return roadName;
    }


    public String getCategory() {
        return category;
    }


    public String getType() {
        return type;
    }


    public Integer getPointLevel() {
        return pointLevel;
    }


    public Integer getInspectionCycle() {
        return inspectionCycle;
    }


    public String getContent() {
        return content;
    }


    public String getPeg() {
        return peg;
    }


    public String getPegAdd() {
        return pegAdd;
    }


    public String getPegVal() {
        return pegVal;
    }


    public String getDirection() {
        return direction;
    }


    public String getDirectionValue() {
        return directionValue;
    }


    public Double getLng() {
        return lng;
    }


    public Double getLat() {
        return lat;
    }


    public String getOrgId() {
        return orgId;
    }


    public String getOrgFullId() {
        return orgFullId;
    }



    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPointLevel(Integer pointLevel) {
        this.pointLevel = pointLevel;
    }

    public void setInspectionCycle(Integer inspectionCycle) {
        this.inspectionCycle = inspectionCycle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPeg(String peg) {
        this.peg = peg;
    }

    public void setPegAdd(String pegAdd) {
        this.pegAdd = pegAdd;
    }

    public void setPegVal(String pegVal) {
        this.pegVal = pegVal;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDirectionValue(String directionValue) {
        this.directionValue = directionValue;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgFullId(String orgFullId) {
        this.orgFullId = orgFullId;
    }


    /**
     * Two objects are equal only when all nineteen declared fields match, including id. A saved
     * row and an unsaved copy with a null id are therefore unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BizBasePatrol)) return false;
        final BizBasePatrol other = (BizBasePatrol) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to refuse plain BizBasePatrol instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe comparison: two nulls count as equal, while one null and one value do not. The
        // same pattern repeats for every field below.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$roadCode = this.getRoadCode();
        final Object other$roadCode = other.getRoadCode();
        if (this$roadCode == null ? other$roadCode != null : !this$roadCode.equals(other$roadCode)) return false;
        final Object this$roadId = this.getRoadId();
        final Object other$roadId = other.getRoadId();
        if (this$roadId == null ? other$roadId != null : !this$roadId.equals(other$roadId)) return false;
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$category = this.getCategory();
        final Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$pointLevel = this.getPointLevel();
        final Object other$pointLevel = other.getPointLevel();
        if (this$pointLevel == null ? other$pointLevel != null : !this$pointLevel.equals(other$pointLevel))
            return false;
        final Object this$inspectionCycle = this.getInspectionCycle();
        final Object other$inspectionCycle = other.getInspectionCycle();
        if (this$inspectionCycle == null ? other$inspectionCycle != null : !this$inspectionCycle.equals(other$inspectionCycle))
            return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$peg = this.getPeg();
        final Object other$peg = other.getPeg();
        if (this$peg == null ? other$peg != null : !this$peg.equals(other$peg)) return false;
        final Object this$pegAdd = this.getPegAdd();
        final Object other$pegAdd = other.getPegAdd();
        if (this$pegAdd == null ? other$pegAdd != null : !this$pegAdd.equals(other$pegAdd)) return false;
        final Object this$pegVal = this.getPegVal();
        final Object other$pegVal = other.getPegVal();
        if (this$pegVal == null ? other$pegVal != null : !this$pegVal.equals(other$pegVal)) return false;
        final Object this$direction = this.getDirection();
        final Object other$direction = other.getDirection();
        if (this$direction == null ? other$direction != null : !this$direction.equals(other$direction)) return false;
        final Object this$directionValue = this.getDirectionValue();
        final Object other$directionValue = other.getDirectionValue();
        if (this$directionValue == null ? other$directionValue != null : !this$directionValue.equals(other$directionValue))
            return false;
        final Object this$lng = this.getLng();
        final Object other$lng = other.getLng();
        // Double.equals compares bit patterns, so NaN equals NaN, but 0.0 and -0.0 are unequal,
        // unlike with ==.
        if (this$lng == null ? other$lng != null : !this$lng.equals(other$lng)) return false;
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        if (this$lat == null ? other$lat != null : !this$lat.equals(other$lat)) return false;
        final Object this$orgId = this.getOrgId();
        final Object other$orgId = other.getOrgId();
        if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
        final Object this$orgFullId = this.getOrgFullId();
        final Object other$orgFullId = other.getOrgFullId();
        if (this$orgFullId == null ? other$orgFullId != null : !this$orgFullId.equals(other$orgFullId))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to return instanceof of their own type, so
     * equals rejects mixed comparisons in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizBasePatrol;
    }

    /**
     * Mixes every field in the order equals compares them, multiplying by 59 and using 43 for
     * null. For an all-null object, the first step gives 1*59+43=102 and the second gives
     * 102*59+43=6061. Overflow simply wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // id takes part in the hash, and MyBatis-Plus fills it on insert. An object placed in a
        // HashSet or HashMap key before saving may no longer be found afterwards, so avoid
        // mutating fields while the object sits in such a collection.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $roadCode = this.getRoadCode();
        result = result * PRIME + ($roadCode == null ? 43 : $roadCode.hashCode());
        final Object $roadId = this.getRoadId();
        result = result * PRIME + ($roadId == null ? 43 : $roadId.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $pointLevel = this.getPointLevel();
        result = result * PRIME + ($pointLevel == null ? 43 : $pointLevel.hashCode());
        final Object $inspectionCycle = this.getInspectionCycle();
        result = result * PRIME + ($inspectionCycle == null ? 43 : $inspectionCycle.hashCode());
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $peg = this.getPeg();
        result = result * PRIME + ($peg == null ? 43 : $peg.hashCode());
        final Object $pegAdd = this.getPegAdd();
        result = result * PRIME + ($pegAdd == null ? 43 : $pegAdd.hashCode());
        final Object $pegVal = this.getPegVal();
        result = result * PRIME + ($pegVal == null ? 43 : $pegVal.hashCode());
        final Object $direction = this.getDirection();
        result = result * PRIME + ($direction == null ? 43 : $direction.hashCode());
        final Object $directionValue = this.getDirectionValue();
        result = result * PRIME + ($directionValue == null ? 43 : $directionValue.hashCode());
        final Object $lng = this.getLng();
        result = result * PRIME + ($lng == null ? 43 : $lng.hashCode());
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $orgId = this.getOrgId();
        result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
        final Object $orgFullId = this.getOrgFullId();
        // orgFullId is mixed last, so the result keeps the field order. Reordering these lines
        // changes hash values but not equality.
        result = result * PRIME + ($orgFullId == null ? 43 : $orgFullId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as the text null. Inherited fields do not
        // appear.
        return "BizBasePatrol(id=" + this.getId() + ", name=" + this.getName() + ", roadCode=" + this.getRoadCode() + ", roadId=" + this.getRoadId() + ", roadName=" + this.getRoadName() + ", category=" + this.getCategory() + ", type=" + this.getType() + ", pointLevel=" + this.getPointLevel() + ", inspectionCycle=" + this.getInspectionCycle() + ", content=" + this.getContent() + ", peg=" + this.getPeg() + ", pegAdd=" + this.getPegAdd() + ", pegVal=" + this.getPegVal() + ", direction=" + this.getDirection() + ", directionValue=" + this.getDirectionValue() + ", lng=" + this.getLng() + ", lat=" + this.getLat() + ", orgId=" + this.getOrgId() + ", orgFullId=" + this.getOrgFullId() + ")";
    }
}
