/*
 * Holds one inspection record as a mutable bean of 25 private fields that are read and written
 * only through plain getters and setters, with no logic between them. Field annotations serve
 * three separate consumers: Swagger descriptions for the API, Bean Validation that requires planId
 * and taskId, and spreadsheet metadata that gives fifteen fields a heading and a column letter
 * from A to O. Three fields are marked as not existing in the MyBatis-Plus table, so SQL built by
 * that library for this type leaves them out. equals, hashCode and toString walk the same 25
 * fields in the same order, so two instances are equal only when every field matches.
 */
package com.alrania.rescue.patrol.vo;

import com.alrania.base.annotation.Excel;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 巡查信息
 * </p>
 */
public class InspectionResultVO {

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键_ID")
    private String id;

    /**
     * 计划ID
     */
    @ApiModelProperty(value = "计划Id")
    @NotNull(message = "请选择巡检计划")
    private String planId;

    /**
     * 任务ID
     */
    @ApiModelProperty(value = "任务ID")
    @NotNull(message = "请选择巡检任务")
    private String taskId;

    /**
     * 巡检类型，使用数据字典，1：日常，2：专项，2：其它
     */
    @Excel(name = "巡检类型", column = "C")
    @ApiModelProperty(value = "巡检类型，使用数据字典，1：日常，2：专项，2：其它")
    private String type;

    /**
     * 班次，使用数据字典，1：白班，2：夜班
     */
    @Excel(name = "班次", column = "D")
    @ApiModelProperty(value = "班次，使用数据字典，1：白班，2：夜班")
    private String workclass;

    /**
     * 巡查类型 使用数据字典，1：往返，2：单程
     */
    @Excel(name = "巡查类型", column = "E")
    @ApiModelProperty(value = "巡查类型 使用数据字典，1：往返，2：单程")
    private String inspectType;

    /**
     * 所属路段ID
     */
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    private String roadId;

    /**
     * 所属路段
     */
    @Excel(name = "所属路段", column = "F")
    @ApiModelProperty(value = "所属路段NAME")
    private String roadName;

    /**
     * 所属路段编码
     */
    @Excel(name = "所属路段编码", column = "G")
    @ApiModelProperty(value = "所属路段编码，")
    private String roadCode;

    /**
     * 开始巡查站ID
     */
    @ApiModelProperty(value = "开始的巡查站ID")
    private String startPatrolId;

    /**
     * 开始巡查站
     */
    @Excel(name = "开始巡查站", column = "H")
    @ApiModelProperty(value = "开始的巡查站NAME")
    private String startPatrolName;

    /**
     * 结束巡查站ID
     */
    @ApiModelProperty(value = "结束的巡查站ID")
    private String endPatrolId;

    /**
     * 结束巡查站
     */
    @Excel(name = "结束巡查站", column = "I")
    @ApiModelProperty(value = "结束的巡查站NAME")
    private String endPatrolName;

    /**
     * 巡查队ID（组织机构的ID）
     */
    @ApiModelProperty(value = "巡查队ID（组织机构的ID）")
    private String teamId;

    /**
     * 巡查队fullID（组织机构的fullID）
     */
    @ApiModelProperty(value = "巡查队fullID（组织机构的fullID）")
    private String teamFullId;

    /**
     * 巡查开始时间
     */
    @Excel(name = "巡查开始时间", column = "J")
    @ApiModelProperty(value = "巡查开始时间")
    private LocalDateTime startTime;

    /**
     * 巡查结束时间
     */
    @Excel(name = "巡查结束时间", column = "K")
    @ApiModelProperty(value = "巡查结束时间")
    private LocalDateTime endTime;

    /**
     * 巡检人员ID，多个以，分割
     */
    @ApiModelProperty(value = "巡检人员ID，多个以，分割")
    private String inspectUsersId;

    /**
     * 巡检人员姓名，多个以，分割
     */
    @Excel(name = "巡检人员姓名", column = "L")
    @ApiModelProperty(value = "巡检人员姓名，多个以，分割")
    private String inspectUsersName;

    /**
     * 巡检天气情况
     */
    @Excel(name = "巡检天气情况", column = "M")
    @ApiModelProperty(value = "巡检天气情况")
    private String weather;

    /**
     * 巡检车辆
     */
    @Excel(name = "巡检车辆", column = "N")
    @ApiModelProperty(value = "巡检车辆")
    private String carCode;

    /**
     * 巡检里程
     */
    @Excel(name = "巡检里程", column = "O")
    @ApiModelProperty(value = "巡检里程")
    private String inspectLength;

    /**
     * Gets column letter A, which comes before the letters C to O given to fields declared above
     * it. With exist = false, MyBatis-Plus leaves it out of the SQL it builds for this type, so it
     * holds whatever a caller sets.
     */
    @Excel(name = "计划编号", column = "A")
    @ApiModelProperty(value = "计划编号")
    @TableField(exist = false)
    private String planNo;

    /**
     * Takes column B, the other letter that comes before the earlier-declared fields. Like planNo,
     * it is kept out of MyBatis-Plus SQL and is filled only by whatever code sets it.
     */
    @Excel(name = "任务编号", column = "B")
    @ApiModelProperty(value = "任务编号")
    @TableField(exist = false)
    private String taskNo;

    /**
     * Unlike planNo and taskNo, it has no Excel annotation and so no sheet column. It is also kept
     * out of MyBatis-Plus SQL, and it sits beside teamId, which holds the ID.
     */
    @ApiModelProperty(value = "巡查队名称")
    @TableField(exist = false)
    private String teamName;


    /**
     * Each getter returns the stored reference as is, null included. No getter supplies a default,
     * trims or converts a value.
     */
    public String getId() {
        return this.id;
    }

    public String getPlanId() {
        return this.planId;
    }

    public String getTaskId() {
        return this.taskId;
    }

    /**
     * Returns the stored code text unchanged. No label lookup or range check happens here.
     */
    public String getType() {
        return this.type;
    }

    public String getWorkclass() {
        return this.workclass;
    }

    public String getInspectType() {
        return this.inspectType;
    }

    public String getRoadId() {
        return this.roadId;
    }

    public String getRoadName() {
        return this.roadName;
    }

    public String getRoadCode() {
        return this.roadCode;
    }

    public String getStartPatrolId() {
        return this.startPatrolId;
    }

    public String getStartPatrolName() {
        return this.startPatrolName;
    }

    public String getEndPatrolId() {
        return this.endPatrolId;
    }

    public String getEndPatrolName() {
        return this.endPatrolName;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public String getTeamFullId() {
        return this.teamFullId;
    }

    public LocalDateTime getStartTime() {
        return this.startTime;
    }

    public LocalDateTime getEndTime() {
        return this.endTime;
    }

    /**
     * Returns the whole multi-person string unchanged. This class never splits it and never
     * compares it with inspectUsersName.
     */
    public String getInspectUsersId() {
        return this.inspectUsersId;
    }

    public String getInspectUsersName() {
        return this.inspectUsersName;
    }

    public String getWeather() {
        return this.weather;
    }

    public String getCarCode() {
        return this.carCode;
    }

    /**
     * The mileage is held as text and is not parsed here, so any string, numeric or not, passes
     * through.
     */
    public String getInspectLength() {
        return this.inspectLength;
    }

    public String getPlanNo() {
        return this.planNo;
    }

    public String getTaskNo() {
        return this.taskNo;
    }

    public String getTeamName() {
        return this.teamName;
    }

    /**
     * Setters assign without any check and return void, so calls cannot be chained. Nothing stops
     * an ID and its matching name or code field from describing different records.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setting null here is accepted. The "请选择巡检计划" message appears only when a Bean Validation
     * validator later checks the object.
     */
    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkclass(String workclass) {
        this.workclass = workclass;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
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

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamFullId(String teamFullId) {
        this.teamFullId = teamFullId;
    }

    /**
     * Neither time setter compares startTime with endTime, so an end earlier than the start is
     * stored as given.
     */
    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    /**
     * Takes the joined ID string as one value. Keeping it consistent with setInspectUsersName is
     * up to the caller.
     */
    public void setInspectUsersId(String inspectUsersId) {
        this.inspectUsersId = inspectUsersId;
    }

    public void setInspectUsersName(String inspectUsersName) {
        this.inspectUsersName = inspectUsersName;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setInspectLength(String inspectLength) {
        this.inspectLength = inspectLength;
    }

    /**
     * planNo, taskNo and teamName have no table column, so a value reaches them only through these
     * setters or a mapping that calls them.
     */
    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns true only when o is an InspectionResultVO whose canEqual accepts this and whose 25
     * fields all match. Fields are checked in declaration order, and the method returns false at
     * the first difference.
     */
    public boolean equals(Object o) {
        // The same reference needs none of the 25 comparisons.
        if (o == this) return true;
        // Rejects null as well as unrelated types, because instanceof is false for null.
        if (!(o instanceof InspectionResultVO)) return false;
        // This cast cannot fail, because the instanceof check above has passed.
        final InspectionResultVO other = (InspectionResultVO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type will then refuse a plain InspectionResultVO, which keeps equals
        // symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Every field uses this null-safe test: two nulls count as equal, and one null against a
        // value does not. Otherwise String.equals decides, so any difference in case or whitespace
        // makes the records unequal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$planId = this.getPlanId();
        final Object other$planId = other.getPlanId();
        if (this$planId == null ? other$planId != null : !this$planId.equals(other$planId)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$workclass = this.getWorkclass();
        final Object other$workclass = other.getWorkclass();
        if (this$workclass == null ? other$workclass != null : !this$workclass.equals(other$workclass)) return false;
        final Object this$inspectType = this.getInspectType();
        final Object other$inspectType = other.getInspectType();
        if (this$inspectType == null ? other$inspectType != null : !this$inspectType.equals(other$inspectType))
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
        final Object this$teamId = this.getTeamId();
        final Object other$teamId = other.getTeamId();
        if (this$teamId == null ? other$teamId != null : !this$teamId.equals(other$teamId)) return false;
        final Object this$teamFullId = this.getTeamFullId();
        final Object other$teamFullId = other.getTeamFullId();
        if (this$teamFullId == null ? other$teamFullId != null : !this$teamFullId.equals(other$teamFullId))
            return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        // LocalDateTime.equals compares date and time down to the nanosecond, so times that differ
        // only in fractional seconds are unequal.
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$inspectUsersId = this.getInspectUsersId();
        final Object other$inspectUsersId = other.getInspectUsersId();
        if (this$inspectUsersId == null ? other$inspectUsersId != null : !this$inspectUsersId.equals(other$inspectUsersId))
            return false;
        final Object this$inspectUsersName = this.getInspectUsersName();
        final Object other$inspectUsersName = other.getInspectUsersName();
        if (this$inspectUsersName == null ? other$inspectUsersName != null : !this$inspectUsersName.equals(other$inspectUsersName))
            return false;
        final Object this$weather = this.getWeather();
        final Object other$weather = other.getWeather();
        if (this$weather == null ? other$weather != null : !this$weather.equals(other$weather)) return false;
        final Object this$carCode = this.getCarCode();
        final Object other$carCode = other.getCarCode();
        if (this$carCode == null ? other$carCode != null : !this$carCode.equals(other$carCode)) return false;
        final Object this$inspectLength = this.getInspectLength();
        final Object other$inspectLength = other.getInspectLength();
        if (this$inspectLength == null ? other$inspectLength != null : !this$inspectLength.equals(other$inspectLength))
            return false;
        // planNo, taskNo and teamName take part although they have no table column. A record with
        // these fields filled is therefore unequal to the same row loaded without them.
        final Object this$planNo = this.getPlanNo();
        final Object other$planNo = other.getPlanNo();
        if (this$planNo == null ? other$planNo != null : !this$planNo.equals(other$planNo)) return false;
        final Object this$taskNo = this.getTaskNo();
        final Object other$taskNo = other.getTaskNo();
        if (this$taskNo == null ? other$taskNo != null : !this$taskNo.equals(other$taskNo)) return false;
        final Object this$teamName = this.getTeamName();
        final Object other$teamName = other.getTeamName();
        if (this$teamName == null ? other$teamName != null : !this$teamName.equals(other$teamName)) return false;
        // Reached only when all 25 comparisons pass.
        return true;
    }

    /**
     * Pairs with the call in equals and accepts any InspectionResultVO, subclasses included. A
     * subclass that adds fields needs to override both methods together for the symmetry in equals
     * to hold.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InspectionResultVO;
    }

    /**
     * Folds the same 25 fields as equals, in the same order, so equal objects get equal hashes.
     * Each step multiplies the running value by 59 and adds the field's hash, or 43 for null. With
     * every field null, the first steps give 1*59+43 = 102, then 102*59+43 = 6061, and so on.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // int arithmetic wraps silently over the 25 multiplications by 59. Equal objects still
        // wrap to the same value, so the equals contract holds.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $planId = this.getPlanId();
        result = result * PRIME + ($planId == null ? 43 : $planId.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $workclass = this.getWorkclass();
        result = result * PRIME + ($workclass == null ? 43 : $workclass.hashCode());
        final Object $inspectType = this.getInspectType();
        result = result * PRIME + ($inspectType == null ? 43 : $inspectType.hashCode());
        final Object $roadId = this.getRoadId();
        result = result * PRIME + ($roadId == null ? 43 : $roadId.hashCode());
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $roadCode = this.getRoadCode();
        result = result * PRIME + ($roadCode == null ? 43 : $roadCode.hashCode());
        final Object $startPatrolId = this.getStartPatrolId();
        result = result * PRIME + ($startPatrolId == null ? 43 : $startPatrolId.hashCode());
        final Object $startPatrolName = this.getStartPatrolName();
        result = result * PRIME + ($startPatrolName == null ? 43 : $startPatrolName.hashCode());
        final Object $endPatrolId = this.getEndPatrolId();
        result = result * PRIME + ($endPatrolId == null ? 43 : $endPatrolId.hashCode());
        final Object $endPatrolName = this.getEndPatrolName();
        result = result * PRIME + ($endPatrolName == null ? 43 : $endPatrolName.hashCode());
        final Object $teamId = this.getTeamId();
        result = result * PRIME + ($teamId == null ? 43 : $teamId.hashCode());
        final Object $teamFullId = this.getTeamFullId();
        result = result * PRIME + ($teamFullId == null ? 43 : $teamFullId.hashCode());
        final Object $startTime = this.getStartTime();
        // LocalDateTime.hashCode is consistent with its nanosecond-level equals, so times unequal
        // above may still collide here but never differ when equal.
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $inspectUsersId = this.getInspectUsersId();
        result = result * PRIME + ($inspectUsersId == null ? 43 : $inspectUsersId.hashCode());
        final Object $inspectUsersName = this.getInspectUsersName();
        result = result * PRIME + ($inspectUsersName == null ? 43 : $inspectUsersName.hashCode());
        final Object $weather = this.getWeather();
        result = result * PRIME + ($weather == null ? 43 : $weather.hashCode());
        final Object $carCode = this.getCarCode();
        result = result * PRIME + ($carCode == null ? 43 : $carCode.hashCode());
        final Object $inspectLength = this.getInspectLength();
        result = result * PRIME + ($inspectLength == null ? 43 : $inspectLength.hashCode());
        final Object $planNo = this.getPlanNo();
        result = result * PRIME + ($planNo == null ? 43 : $planNo.hashCode());
        final Object $taskNo = this.getTaskNo();
        result = result * PRIME + ($taskNo == null ? 43 : $taskNo.hashCode());
        final Object $teamName = this.getTeamName();
        result = result * PRIME + ($teamName == null ? 43 : $teamName.hashCode());
        // The hash depends on mutable fields. Changing any field of an instance held in a HashSet,
        // or used as a HashMap key, leaves it filed under its old hash, where lookups no longer
        // find it.
        return result;
    }

    /**
     * Lists all 25 fields by name in declaration order. Nulls print as "null" and times use
     * LocalDateTime.toString, so IDs and personnel names appear wherever this string is logged.
     */
    public String toString() {
        return "InspectionResultVO(id=" + this.getId() + ", planId=" + this.getPlanId() + ", taskId=" + this.getTaskId() + ", type=" + this.getType() + ", workclass=" + this.getWorkclass() + ", inspectType=" + this.getInspectType() + ", roadId=" + this.getRoadId() + ", roadName=" + this.getRoadName() + ", roadCode=" + this.getRoadCode() + ", startPatrolId=" + this.getStartPatrolId() + ", startPatrolName=" + this.getStartPatrolName() + ", endPatrolId=" + this.getEndPatrolId() + ", endPatrolName=" + this.getEndPatrolName() + ", teamId=" + this.getTeamId() + ", teamFullId=" + this.getTeamFullId() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", inspectUsersId=" + this.getInspectUsersId() + ", inspectUsersName=" + this.getInspectUsersName() + ", weather=" + this.getWeather() + ", carCode=" + this.getCarCode() + ", inspectLength=" + this.getInspectLength() + ", planNo=" + this.getPlanNo() + ", taskNo=" + this.getTaskNo() + ", teamName=" + this.getTeamName() + ")";
    }
}
