/*
 * Carries one road segment's configuration between layers. It holds an id, code, short name and
 * name, plus four Integer flags that allow or forbid offline image upload or offline clock-in for
 * patrol, field and rescue tasks, each documented as 0 for not allowed and 1 for allowed. The
 * MyBatis-Plus @TableField annotations tie fields to columns such as CODE_, while id carries none.
 * Equality, hashing and toString all read the same eight fields through the getters, so a field
 * added later must be added to all three to keep them consistent.
 */
package com.alrania.rescue.base.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 路段配置对象VO
 * </p>
 *
 */
@ApiModel(value="路段配置对象VO", description="路段配置对象VO")
public class RoadConfigVO {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "路段ID")
    private String id;

    @ApiModelProperty(value = "编号")
    @TableField(value = "CODE_")
    private String code;

    @ApiModelProperty(value = "简称")
    @TableField(value = "SIMPLICITY_")
    private String simplicity;

    @ApiModelProperty(value = "名称")
    @TableField(value = "NAME_")
    private String name;

    /**
     * Documented as 0 or 1, but the type is a nullable Integer, so null is a third possible state
     * that equals and hashCode treat as its own value.
     */
    @ApiModelProperty(value = "巡查任务图片离线上传 (0.不可以 1.可以)")
    @TableField(value = "XC_UPLOAD_IMAGE_")
    private Integer xcUploadImage;

    /**
     * Same 0/1 convention as the upload flags, but it governs offline clock-in for patrol tasks
     * rather than image upload.
     */
    @ApiModelProperty(value = "巡查任务离线打卡(0.不可以 1.可以)")
    @TableField(value = "XC_TEMP_CLOCK_")
    private Integer xcTempClock;

    @ApiModelProperty(value = "外勤任务图片离线上传(0.不可以 1.可以)")
    @TableField(value = "SJ_UPLOAD_IMAGE_")
    private Integer sjUploadImage;

    @ApiModelProperty(value = "救援任务图片离线上传(0.不可以 1.可以)")
    @TableField(value = "JY_UPLOAD_IMAGE_")
    private Integer jyUploadImage;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getSimplicity() {
        return simplicity;
    }

    public String getName() {
        return name;
    }

    public Integer getXcUploadImage() {
        return xcUploadImage;
    }

    public Integer getXcTempClock() {
        return xcTempClock;
    }

    public Integer getSjUploadImage() {
        return sjUploadImage;
    }

    public Integer getJyUploadImage() {
        return jyUploadImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSimplicity(String simplicity) {
        this.simplicity = simplicity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setXcUploadImage(Integer xcUploadImage) {
        this.xcUploadImage = xcUploadImage;
    }

    public void setXcTempClock(Integer xcTempClock) {
        this.xcTempClock = xcTempClock;
    }

    public void setSjUploadImage(Integer sjUploadImage) {
        this.sjUploadImage = sjUploadImage;
    }

    public void setJyUploadImage(Integer jyUploadImage) {
        this.jyUploadImage = jyUploadImage;
    }

    /**
     * Two instances are equal only when each of the eight fields is equal or both are null;
     * calling canEqual on the other object lets a subclass that overrides it refuse equality,
     * which keeps the relation symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RoadConfigVO)) return false;
        final RoadConfigVO other = (RoadConfigVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // A null field matches only another null; otherwise String.equals decides, as
        // Integer.equals does for the flag fields below.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$simplicity = this.getSimplicity();
        final Object other$simplicity = other.getSimplicity();
        if (this$simplicity == null ? other$simplicity != null : !this$simplicity.equals(other$simplicity)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$xcUploadImage = this.getXcUploadImage();
        final Object other$xcUploadImage = other.getXcUploadImage();
        if (this$xcUploadImage == null ? other$xcUploadImage != null : !this$xcUploadImage.equals(other$xcUploadImage))
            return false;
        final Object this$xcTempClock = this.getXcTempClock();
        final Object other$xcTempClock = other.getXcTempClock();
        if (this$xcTempClock == null ? other$xcTempClock != null : !this$xcTempClock.equals(other$xcTempClock))
            return false;
        final Object this$sjUploadImage = this.getSjUploadImage();
        final Object other$sjUploadImage = other.getSjUploadImage();
        if (this$sjUploadImage == null ? other$sjUploadImage != null : !this$sjUploadImage.equals(other$sjUploadImage))
            return false;
        final Object this$jyUploadImage = this.getJyUploadImage();
        final Object other$jyUploadImage = other.getJyUploadImage();
        if (this$jyUploadImage == null ? other$jyUploadImage != null : !this$jyUploadImage.equals(other$jyUploadImage))
            return false;
        return true;
    }

    /**
     * A subclass that adds state should override this so that base-class instances never compare
     * equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RoadConfigVO;
    }

    /**
     * Folds each field into result as result*59 plus the field's hash, using 43 for null, in the
     * same field order as equals. For example, with id and code both null, the first two steps
     * give 1*59+43=102 and 102*59+43=6061. Overflow wraps silently, which is harmless for hashing,
     * and equal objects hash equally because the same fields feed both methods.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $simplicity = this.getSimplicity();
        result = result * PRIME + ($simplicity == null ? 43 : $simplicity.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $xcUploadImage = this.getXcUploadImage();
        result = result * PRIME + ($xcUploadImage == null ? 43 : $xcUploadImage.hashCode());
        final Object $xcTempClock = this.getXcTempClock();
        result = result * PRIME + ($xcTempClock == null ? 43 : $xcTempClock.hashCode());
        final Object $sjUploadImage = this.getSjUploadImage();
        result = result * PRIME + ($sjUploadImage == null ? 43 : $sjUploadImage.hashCode());
        final Object $jyUploadImage = this.getJyUploadImage();
        result = result * PRIME + ($jyUploadImage == null ? 43 : $jyUploadImage.hashCode());
        return result;
    }

    /**
     * String concatenation prints null fields as the text null.
     */
    public String toString() {
        return "RoadConfigVO(id=" + this.getId() + ", code=" + this.getCode() + ", simplicity=" + this.getSimplicity() + ", name=" + this.getName() + ", xcUploadImage=" + this.getXcUploadImage() + ", xcTempClock=" + this.getXcTempClock() + ", sjUploadImage=" + this.getSjUploadImage() + ", jyUploadImage=" + this.getJyUploadImage() + ")";
    }
}
