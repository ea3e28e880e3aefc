/*
 * Holds one rescue or patrol vehicle record that MyBatis-Plus maps to the biz_base_car table. Each
 * persisted field is bound to a column through @TableField, and the key through @TableId. Callers
 * fill the object through the setters, MyBatis-Plus writes the mapped fields on insert or update
 * and fills them on select, and roadName and roadCode ride along for display without belonging to
 * any column. equals, hashCode and toString all walk the same 37 fields in the same order, reading
 * each through its getter. Adding a field therefore means adding it to all three to keep them
 * consistent, while fields inherited from BizDelModel take no part in any of them.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * BizBaseCar实体类
 * </p>
 */
@ApiModel(value = "BizBaseCar对象", description = "巡检救援车辆信息")
@TableName("biz_base_car")
public class BizBaseCar extends BizDelModel<BizBaseCar> {
    /**
     * Pins the Java serialization version id to 1 for when instances are serialized, so streams
     * written earlier stay readable after compatible edits. Changing the value makes older streams
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 车牌
     */
    @ApiModelProperty("车牌")
    @TableField("CAR_NUMBER_")
    private String carNumber;

    /**
     * 别名
     */
    @ApiModelProperty("别名")
    @TableField("NAME_")
    private String name;

    /**
     * 车辆品牌
     */
    @ApiModelProperty("车辆品牌")
    @TableField("CAR_BRAND_")
    private String carBrand;

    /**
     * 车辆用途（1：巡查，2：清障.救援）
     */
    @ApiModelProperty("车辆用途（1：巡查，2：清障.救援")
    @TableField("USE_TYPE_")
    private Integer useType;

    /**
     * 车辆类别（0：皮卡，1：拖车，2：吊车，3：拖吊一体）
     */
    @ApiModelProperty("车辆类别（0：皮卡，1：拖车，2：吊车，3：拖吊一体）")
    @TableField("CAR_CLASS_")
    private Integer carClass;

    /**
     * 购买时间
     */
    @ApiModelProperty("购买时间")
    @TableField("BUY_DATE_")
    private LocalDate buyDate;

    /**
     * 注册日期
     */
    @ApiModelProperty("注册日期")
    @TableField("REGISTRATION_DATE_")
    private LocalDate registrationDate;

    /**
     * 检验有效期
     */
    @ApiModelProperty("检验有效期")
    @TableField("EXPIRATION_DATE_")
    private LocalDate expirationDate;

    /**
     * 发证日期
     */
    @ApiModelProperty("发证日期")
    @TableField("ADD_DATE_")
    private LocalDate addDate;

    /**
     * 是否有报警灯 （0：否，1：是）
     */
    @ApiModelProperty("是否有报警灯 （0：否，1：是）")
    @TableField("IS_ALARM_")
    private Integer isAlarm;

    /**
     * 报警灯是否备案（0：否，1：是）
     */
    @ApiModelProperty("报警灯是否备案（0：否，1：是）")
    @TableField("IS_FILING_")
    private Integer isFiling;

    /**
     * 车架号
     */
    @ApiModelProperty("车架号")
    @TableField("FRAME_NUMBER_")
    private String frameNumber;

    /**
     * 发动机编号
     */
    @ApiModelProperty("发动机编号")
    @TableField("ENGINE_NUMBER_")
    private String engineNumber;

    /**
     * 车辆油/气耗
     */
    @ApiModelProperty("车辆油/气耗")
    @TableField("FUEL_CONSUMPTION_")
    private Double fuelConsumption;

    /**
     * 座位数
     */
    @ApiModelProperty("座位数")
    @TableField("SEATS_NUMBER_")
    private Integer seatsNumber;

    /**
     * 载重(吨)
     */
    @ApiModelProperty("载重(吨)")
    @TableField("CAR_LOAD_")
    private Double carLoad;

    /**
     * 车辆颜色
     */
    @ApiModelProperty("车辆颜色")
    @TableField("CAR_COLOUR_")
    private String carColour;

    /**
     * 适拖车型【字典】(客车),多个以，分割（1：一型客车，2：二型客车，3：三型客车，4：四型客车）
     */
    @ApiModelProperty("适拖车型【字典】(客车),多个以，分割（1：一型客车，2：二型客车，3：三型客车，4：四型客车）")
    @TableField("SUITABILITY_CAR_")
    private String suitabilityCar;

    /**
     * 适拖车型【字典】(货车),多个以，分割 （1：一型货车，2：二型货车，3：三型货车，4：四型货车）
     */
    @ApiModelProperty("适拖车型【字典】(货车),多个以，分割 （1：一型货车，2：二型货车，3：三型货车，4：四型货车）")
    @TableField("SUITABILITY_TRUCK_")
    private String suitabilityTruck;

    /**
     * 是否自有车辆 (0：否，1：是）
     */
    @ApiModelProperty("是否自有车辆 (0：否，1：是）")
    @TableField("IS_OWNED_")
    private Integer isOwned;

    /**
     * 车辆自有公司
     */
    @ApiModelProperty("车辆自有公司")
    @TableField("COMPANY_")
    private String company;

    /**
     * 所在路段id (关联路段表ID)
     */
    @NotNull(message = "所属路段不能为空")
    @ApiModelProperty("所在路段id (关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    /**
     * 常驻救援点 （关联救援点表的ID）
     */
    @ApiModelProperty("常驻救援点 （关联救援点表的ID）")
    @TableField("RESCUE_ID_")
    private String rescueId;

    /**
     * 行驶证正面照片URL
     */
    @ApiModelProperty("行驶证正面照片URL")
    @TableField("DRIVING_LICENSE_F_")
    private String drivingLicenseF;

    /**
     * 行驶证背面照片URL
     */
    @ApiModelProperty("行驶证背面照片URL")
    @TableField("DRIVING_LICENSE_B_")
    private String drivingLicenseB;

    /**
     * 车辆侧面照片URL
     */
    @ApiModelProperty("车辆侧面照片URL")
    @TableField("CAR_SIDE_URL_")
    private String carSideUrl;

    /**
     * 车辆正面照片URL
     */
    @ApiModelProperty("车辆正面照片URL")
    @TableField("CAR_FRONT_URL_")
    private String carFrontUrl;

    /**
     * 车辆后面照片URL
     */
    @ApiModelProperty("车辆后面照片URL")
    @TableField("CAR_BEHIND_URL_")
    private String carBehindUrl;

    /**
     * 网络运营商,下拉框，做成枚举字典，1：移动，2：电信，3：联通，4：其他
     */
    @ApiModelProperty("网络运营商,下拉框，做成枚举字典，1：移动，2：电信，3：联通，4：其他")
    @TableField("OPERATORS_")
    private String operators;

    /**
     * SIM卡号
     */
    @ApiModelProperty("SIM卡号")
    @TableField("SIM_NUMBER_")
    private String simNumber;

    /**
     * ICCID
     */
    @ApiModelProperty("ICCID")
    @TableField("ICCID_")
    private String iccid;

    /**
     * IMSI
     */
    @ApiModelProperty("IMSI")
    @TableField("IMSI_")
    private String imsi;

    /**
     * APAN
     */
    @ApiModelProperty("APAN")
    @TableField("APAN_")
    private String apan;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    @TableField("REMARKS_")
    private String remarks;

    /**
     * 路段名称
     */
    @ApiModelProperty("路段名称")
    @TableField(exist = false)
    private String roadName;

    /**
     * 路段编码
     */
    @ApiModelProperty("路段编码")
    @TableField(exist = false)
    private String roadCode;

    /**
     * Null until a caller sets it or MyBatis-Plus fills it on insert. IdType.ASSIGN_ID generates a
     * key only when the field is still null, and for a String field it stores the generated number
     * as text.
     */
    public String getId() {
        return id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getName() {
        return name;
    }

    public String getCarBrand() {
        return carBrand;
    }

    /**
     * Returns the raw stored code with no label mapping or range check, so any Integer or null
     * read from USE_TYPE_ comes back unchanged.
     */
    public Integer getUseType() {
        return useType;
    }

    public Integer getCarClass() {
        return carClass;
    }

    public LocalDate getBuyDate() {
        return buyDate;
    }

    public LocalDate getRegistrationDate() {
        return registrationDate;
    }

    public LocalDate getExpirationDate() {
        return expirationDate;
    }

    public LocalDate getAddDate() {
        return addDate;
    }

    /**
     * Boxed Integer, so null (never set) is distinct from 0. Unboxing it into an int, or comparing
     * it with == against an int literal, throws NullPointerException when it is null.
     */
    public Integer getIsAlarm() {
        return isAlarm;
    }

    public Integer getIsFiling() {
        return isFiling;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    /**
     * Boxed Double that stays null when unset; callers doing arithmetic on it must handle null
     * before unboxing.
     */
    public Double getFuelConsumption() {
        return fuelConsumption;
    }

    public Integer getSeatsNumber() {
        return seatsNumber;
    }

    public Double getCarLoad() {
        return carLoad;
    }

    public String getCarColour() {
        return carColour;
    }

    /**
     * Returns the whole delimited string exactly as stored. Splitting it into individual codes is
     * left to the caller, and nothing here checks the delimiter or the codes.
     */
    public String getSuitabilityCar() {
        return suitabilityCar;
    }

    public String getSuitabilityTruck() {
        return suitabilityTruck;
    }

    /**
     * Stored independently of company; nothing in this class ties the company value to this flag
     * or clears one when the other changes.
     */
    public Integer getIsOwned() {
        return isOwned;
    }

    public String getCompany() {
        return company;
    }

    public String getRoadId() {
        return roadId;
    }

    public String getRescueId() {
        return rescueId;
    }

    /**
     * Returns the stored string unchanged, with no check that it is a well-formed URL or that the
     * image it names exists.
     */
    public String getDrivingLicenseF() {
        return drivingLicenseF;
    }

    public String getDrivingLicenseB() {
        return drivingLicenseB;
    }

    public String getCarSideUrl() {
        return carSideUrl;
    }

    public String getCarFrontUrl() {
        return carFrontUrl;
    }

    public String getCarBehindUrl() {
        return carBehindUrl;
    }

    /**
     * The operator code is held as a String, so comparisons must use string values such as "1". An
     * Integer 1 never equals it, including inside equals below.
     */
    public String getOperators() {
        return operators;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public String getIccid() {
        return iccid;
    }

    public String getImsi() {
        return imsi;
    }

    public String getApan() {
        return apan;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Marked exist = false, so the field appears in no generated insert, update or select column
     * list. It is null on an entity loaded by the generated queries unless other code or a custom
     * result mapping fills it.
     */
    public String getRoadName() {
        return roadName;
    }

    /**
     * Same non-persisted status as roadName: the value lives only in memory for display and is
     * never written to biz_base_car.
     */
    public String getRoadCode() {
        return roadCode;
    }

    /**
     * An id set before insert is kept instead of generated, because ASSIGN_ID fills the key only
     * when it is null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    /**
     * Stores any Integer, including codes outside the documented set and null; no check happens
     * before the value is mapped to USE_TYPE_.
     */
    public void setUseType(Integer useType) {
        this.useType = useType;
    }

    public void setCarClass(Integer carClass) {
        this.carClass = carClass;
    }

    public void setBuyDate(LocalDate buyDate) {
        this.buyDate = buyDate;
    }

    public void setRegistrationDate(LocalDate registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setExpirationDate(LocalDate expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setAddDate(LocalDate addDate) {
        this.addDate = addDate;
    }

    public void setIsAlarm(Integer isAlarm) {
        this.isAlarm = isAlarm;
    }

    public void setIsFiling(Integer isFiling) {
        this.isFiling = isFiling;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFuelConsumption(Double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    /**
     * Accepts zero, negatives and null alike; no range is enforced here or anywhere else in this
     * class.
     */
    public void setSeatsNumber(Integer seatsNumber) {
        this.seatsNumber = seatsNumber;
    }

    /**
     * Binary floating point, so a decimal load such as 1.1 is held as the nearest double, and
     * equals compares it by exact bits.
     */
    public void setCarLoad(Double carLoad) {
        this.carLoad = carLoad;
    }

    public void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    /**
     * Stored verbatim; no splitting, trimming or deduplication of the listed codes happens on the
     * way in.
     */
    public void setSuitabilityCar(String suitabilityCar) {
        this.suitabilityCar = suitabilityCar;
    }

    public void setSuitabilityTruck(String suitabilityTruck) {
        this.suitabilityTruck = suitabilityTruck;
    }

    public void setIsOwned(Integer isOwned) {
        this.isOwned = isOwned;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public void setRescueId(String rescueId) {
        this.rescueId = rescueId;
    }

    public void setDrivingLicenseF(String drivingLicenseF) {
        this.drivingLicenseF = drivingLicenseF;
    }

    public void setDrivingLicenseB(String drivingLicenseB) {
        this.drivingLicenseB = drivingLicenseB;
    }

    public void setCarSideUrl(String carSideUrl) {
        this.carSideUrl = carSideUrl;
    }

    public void setCarFrontUrl(String carFrontUrl) {
        this.carFrontUrl = carFrontUrl;
    }

    public void setCarBehindUrl(String carBehindUrl) {
        this.carBehindUrl = carBehindUrl;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    /**
     * Kept as a String, which preserves any leading zeros that a numeric type would drop.
     */
    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setApan(String apan) {
        this.apan = apan;
    }

    /**
     * Under MyBatis-Plus's default field strategy, updateById skips null fields. Setting remarks
     * to null and then updating therefore leaves the column unchanged rather than clearing it.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Affects only the in-memory object and its equals, hashCode and toString. No insert or update
     * writes it, because the field is marked exist = false.
     */
    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setRoadCode(String roadCode) {
        this.roadCode = roadCode;
    }

    /**
     * Compares field by field through the getters and returns false at the first difference, so
     * the cost grows with how many leading fields match. Two fresh objects with every field null
     * are equal.
     */
    public boolean equals(final Object o) {
        // Identity shortcut: the same reference is always equal, which skips all 37 comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof BizBaseCar)) return false;
        final BizBaseCar other = (BizBaseCar) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to demand its own type makes both a.equals(b) and b.equals(a) false, which keeps equals
        // symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe test used for every field. Both null counts as equal, one null and one not
        // counts as different, and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$carNumber = this.getCarNumber();
        final Object other$carNumber = other.getCarNumber();
        if (this$carNumber == null ? other$carNumber != null : !this$carNumber.equals(other$carNumber)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$carBrand = this.getCarBrand();
        final Object other$carBrand = other.getCarBrand();
        if (this$carBrand == null ? other$carBrand != null : !this$carBrand.equals(other$carBrand)) return false;
        final Object this$useType = this.getUseType();
        final Object other$useType = other.getUseType();
        if (this$useType == null ? other$useType != null : !this$useType.equals(other$useType)) return false;
        final Object this$carClass = this.getCarClass();
        final Object other$carClass = other.getCarClass();
        if (this$carClass == null ? other$carClass != null : !this$carClass.equals(other$carClass)) return false;
        // LocalDate.equals compares the calendar date, so two distinct LocalDate instances for the
        // same day are equal.
        final Object this$buyDate = this.getBuyDate();
        final Object other$buyDate = other.getBuyDate();
        if (this$buyDate == null ? other$buyDate != null : !this$buyDate.equals(other$buyDate)) return false;
        final Object this$registrationDate = this.getRegistrationDate();
        final Object other$registrationDate = other.getRegistrationDate();
        if (this$registrationDate == null ? other$registrationDate != null : !this$registrationDate.equals(other$registrationDate))
            return false;
        final Object this$expirationDate = this.getExpirationDate();
        final Object other$expirationDate = other.getExpirationDate();
        if (this$expirationDate == null ? other$expirationDate != null : !this$expirationDate.equals(other$expirationDate))
            return false;
        final Object this$addDate = this.getAddDate();
        final Object other$addDate = other.getAddDate();
        if (this$addDate == null ? other$addDate != null : !this$addDate.equals(other$addDate)) return false;
        final Object this$isAlarm = this.getIsAlarm();
        final Object other$isAlarm = other.getIsAlarm();
        if (this$isAlarm == null ? other$isAlarm != null : !this$isAlarm.equals(other$isAlarm)) return false;
        final Object this$isFiling = this.getIsFiling();
        final Object other$isFiling = other.getIsFiling();
        if (this$isFiling == null ? other$isFiling != null : !this$isFiling.equals(other$isFiling)) return false;
        final Object this$frameNumber = this.getFrameNumber();
        final Object other$frameNumber = other.getFrameNumber();
        if (this$frameNumber == null ? other$frameNumber != null : !this$frameNumber.equals(other$frameNumber))
            return false;
        final Object this$engineNumber = this.getEngineNumber();
        final Object other$engineNumber = other.getEngineNumber();
        if (this$engineNumber == null ? other$engineNumber != null : !this$engineNumber.equals(other$engineNumber))
            return false;
        // Double.equals compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ; this
        // matches how Double.hashCode treats them in hashCode below.
        final Object this$fuelConsumption = this.getFuelConsumption();
        final Object other$fuelConsumption = other.getFuelConsumption();
        if (this$fuelConsumption == null ? other$fuelConsumption != null : !this$fuelConsumption.equals(other$fuelConsumption))
            return false;
        final Object this$seatsNumber = this.getSeatsNumber();
        final Object other$seatsNumber = other.getSeatsNumber();
        if (this$seatsNumber == null ? other$seatsNumber != null : !this$seatsNumber.equals(other$seatsNumber))
            return false;
        final Object this$carLoad = this.getCarLoad();
        final Object other$carLoad = other.getCarLoad();
        if (this$carLoad == null ? other$carLoad != null : !this$carLoad.equals(other$carLoad)) return false;
        final Object this$carColour = this.getCarColour();
        final Object other$carColour = other.getCarColour();
        if (this$carColour == null ? other$carColour != null : !this$carColour.equals(other$carColour)) return false;
        final Object this$suitabilityCar = this.getSuitabilityCar();
        final Object other$suitabilityCar = other.getSuitabilityCar();
        if (this$suitabilityCar == null ? other$suitabilityCar != null : !this$suitabilityCar.equals(other$suitabilityCar))
            return false;
        final Object this$suitabilityTruck = this.getSuitabilityTruck();
        final Object other$suitabilityTruck = other.getSuitabilityTruck();
        if (this$suitabilityTruck == null ? other$suitabilityTruck != null : !this$suitabilityTruck.equals(other$suitabilityTruck))
            return false;
        // Integer.equals needs the other side to be an Integer with the same value, so a null flag
        // never equals a flag of 0.
        final Object this$isOwned = this.getIsOwned();
        final Object other$isOwned = other.getIsOwned();
        if (this$isOwned == null ? other$isOwned != null : !this$isOwned.equals(other$isOwned)) return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$roadId = this.getRoadId();
        final Object other$roadId = other.getRoadId();
        if (this$roadId == null ? other$roadId != null : !this$roadId.equals(other$roadId)) return false;
        final Object this$rescueId = this.getRescueId();
        final Object other$rescueId = other.getRescueId();
        if (this$rescueId == null ? other$rescueId != null : !this$rescueId.equals(other$rescueId)) return false;
        final Object this$drivingLicenseF = this.getDrivingLicenseF();
        final Object other$drivingLicenseF = other.getDrivingLicenseF();
        if (this$drivingLicenseF == null ? other$drivingLicenseF != null : !this$drivingLicenseF.equals(other$drivingLicenseF))
            return false;
        final Object this$drivingLicenseB = this.getDrivingLicenseB();
        final Object other$drivingLicenseB = other.getDrivingLicenseB();
        if (this$drivingLicenseB == null ? other$drivingLicenseB != null : !this$drivingLicenseB.equals(other$drivingLicenseB))
            return false;
        final Object this$carSideUrl = this.getCarSideUrl();
        final Object other$carSideUrl = other.getCarSideUrl();
        if (this$carSideUrl == null ? other$carSideUrl != null : !this$carSideUrl.equals(other$carSideUrl))
            return false;
        final Object this$carFrontUrl = this.getCarFrontUrl();
        final Object other$carFrontUrl = other.getCarFrontUrl();
        if (this$carFrontUrl == null ? other$carFrontUrl != null : !this$carFrontUrl.equals(other$carFrontUrl))
            return false;
        final Object this$carBehindUrl = this.getCarBehindUrl();
        final Object other$carBehindUrl = other.getCarBehindUrl();
        if (this$carBehindUrl == null ? other$carBehindUrl != null : !this$carBehindUrl.equals(other$carBehindUrl))
            return false;
        final Object this$operators = this.getOperators();
        final Object other$operators = other.getOperators();
        if (this$operators == null ? other$operators != null : !this$operators.equals(other$operators)) return false;
        final Object this$simNumber = this.getSimNumber();
        final Object other$simNumber = other.getSimNumber();
        if (this$simNumber == null ? other$simNumber != null : !this$simNumber.equals(other$simNumber)) return false;
        final Object this$iccid = this.getIccid();
        final Object other$iccid = other.getIccid();
        if (this$iccid == null ? other$iccid != null : !this$iccid.equals(other$iccid)) return false;
        final Object this$imsi = this.getImsi();
        final Object other$imsi = other.getImsi();
        if (this$imsi == null ? other$imsi != null : !this$imsi.equals(other$imsi)) return false;
        final Object this$apan = this.getApan();
        final Object other$apan = other.getApan();
        if (this$apan == null ? other$apan != null : !this$apan.equals(other$apan)) return false;
        final Object this$remarks = this.getRemarks();
        final Object other$remarks = other.getRemarks();
        if (this$remarks == null ? other$remarks != null : !this$remarks.equals(other$remarks)) return false;
        // roadName and roadCode are compared even though they are not persisted. The same row
        // loaded once with these display fields filled and once without compares unequal.
        final Object this$roadName = this.getRoadName();
        final Object other$roadName = other.getRoadName();
        if (this$roadName == null ? other$roadName != null : !this$roadName.equals(other$roadName)) return false;
        final Object this$roadCode = this.getRoadCode();
        final Object other$roadCode = other.getRoadCode();
        if (this$roadCode == null ? other$roadCode != null : !this$roadCode.equals(other$roadCode)) return false;
        // Reached only when all 37 fields match. Fields declared in BizDelModel are never
        // consulted, because super.equals is not called.
        return true;
    }

    /**
     * Symmetry hook for equals that returns true for this class and any subclass; a subclass that
     * overrides it can refuse equality with plain BizBaseCar instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizBaseCar;
    }

    /**
     * Combines the same 37 fields that equals compares, in the same order, so objects that are
     * equal always get the same hash. Every field has a setter, so changing one after the object
     * is placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    public int hashCode() {
        // Multiplier applied to the running result before each field is folded in. Int arithmetic
        // wraps on overflow without error, which a hash tolerates.
        final int PRIME = 59;
        // Seed value. With id null the first step gives 1 * 59 + 43 = 102, and with carNumber also
        // null the next gives 102 * 59 + 43 = 6061.
        int result = 1;
        final Object $id = this.getId();
        // A null field adds the fixed 43 instead of calling hashCode, so nulls never throw and
        // still shift the result.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $carNumber = this.getCarNumber();
        result = result * PRIME + ($carNumber == null ? 43 : $carNumber.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $carBrand = this.getCarBrand();
        result = result * PRIME + ($carBrand == null ? 43 : $carBrand.hashCode());
        final Object $useType = this.getUseType();
        result = result * PRIME + ($useType == null ? 43 : $useType.hashCode());
        final Object $carClass = this.getCarClass();
        result = result * PRIME + ($carClass == null ? 43 : $carClass.hashCode());
        final Object $buyDate = this.getBuyDate();
        result = result * PRIME + ($buyDate == null ? 43 : $buyDate.hashCode());
        final Object $registrationDate = this.getRegistrationDate();
        result = result * PRIME + ($registrationDate == null ? 43 : $registrationDate.hashCode());
        final Object $expirationDate = this.getExpirationDate();
        result = result * PRIME + ($expirationDate == null ? 43 : $expirationDate.hashCode());
        final Object $addDate = this.getAddDate();
        result = result * PRIME + ($addDate == null ? 43 : $addDate.hashCode());
        final Object $isAlarm = this.getIsAlarm();
        result = result * PRIME + ($isAlarm == null ? 43 : $isAlarm.hashCode());
        final Object $isFiling = this.getIsFiling();
        result = result * PRIME + ($isFiling == null ? 43 : $isFiling.hashCode());
        final Object $frameNumber = this.getFrameNumber();
        result = result * PRIME + ($frameNumber == null ? 43 : $frameNumber.hashCode());
        final Object $engineNumber = this.getEngineNumber();
        result = result * PRIME + ($engineNumber == null ? 43 : $engineNumber.hashCode());
        // Double.hashCode is derived from the value's bit pattern, consistent with Double.equals,
        // so 0.0 and -0.0 hash differently.
        final Object $fuelConsumption = this.getFuelConsumption();
        result = result * PRIME + ($fuelConsumption == null ? 43 : $fuelConsumption.hashCode());
        final Object $seatsNumber = this.getSeatsNumber();
        result = result * PRIME + ($seatsNumber == null ? 43 : $seatsNumber.hashCode());
        final Object $carLoad = this.getCarLoad();
        result = result * PRIME + ($carLoad == null ? 43 : $carLoad.hashCode());
        final Object $carColour = this.getCarColour();
        result = result * PRIME + ($carColour == null ? 43 : $carColour.hashCode());
        final Object $suitabilityCar = this.getSuitabilityCar();
        result = result * PRIME + ($suitabilityCar == null ? 43 : $suitabilityCar.hashCode());
        final Object $suitabilityTruck = this.getSuitabilityTruck();
        result = result * PRIME + ($suitabilityTruck == null ? 43 : $suitabilityTruck.hashCode());
        final Object $isOwned = this.getIsOwned();
        result = result * PRIME + ($isOwned == null ? 43 : $isOwned.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $roadId = this.getRoadId();
        result = result * PRIME + ($roadId == null ? 43 : $roadId.hashCode());
        final Object $rescueId = this.getRescueId();
        result = result * PRIME + ($rescueId == null ? 43 : $rescueId.hashCode());
        final Object $drivingLicenseF = this.getDrivingLicenseF();
        result = result * PRIME + ($drivingLicenseF == null ? 43 : $drivingLicenseF.hashCode());
        final Object $drivingLicenseB = this.getDrivingLicenseB();
        result = result * PRIME + ($drivingLicenseB == null ? 43 : $drivingLicenseB.hashCode());
        final Object $carSideUrl = this.getCarSideUrl();
        result = result * PRIME + ($carSideUrl == null ? 43 : $carSideUrl.hashCode());
        final Object $carFrontUrl = this.getCarFrontUrl();
        result = result * PRIME + ($carFrontUrl == null ? 43 : $carFrontUrl.hashCode());
        final Object $carBehindUrl = this.getCarBehindUrl();
        result = result * PRIME + ($carBehindUrl == null ? 43 : $carBehindUrl.hashCode());
        final Object $operators = this.getOperators();
        result = result * PRIME + ($operators == null ? 43 : $operators.hashCode());
        final Object $simNumber = this.getSimNumber();
        result = result * PRIME + ($simNumber == null ? 43 : $simNumber.hashCode());
        final Object $iccid = this.getIccid();
        result = result * PRIME + ($iccid == null ? 43 : $iccid.hashCode());
        final Object $imsi = this.getImsi();
        result = result * PRIME + ($imsi == null ? 43 : $imsi.hashCode());
        final Object $apan = this.getApan();
        result = result * PRIME + ($apan == null ? 43 : $apan.hashCode());
        final Object $remarks = this.getRemarks();
        result = result * PRIME + ($remarks == null ? 43 : $remarks.hashCode());
        // The non-persisted display fields feed the hash too, so filling roadName or roadCode
        // after loading changes hashCode.
        final Object $roadName = this.getRoadName();
        result = result * PRIME + ($roadName == null ? 43 : $roadName.hashCode());
        final Object $roadCode = this.getRoadCode();
        result = result * PRIME + ($roadCode == null ? 43 : $roadCode.hashCode());
        // Returned as accumulated, which can be negative after wrap-around.
        return result;
    }

    /**
     * Builds a single line naming every field of this class with its value. Each getter runs once
     * per call, and fields inherited from BizDelModel are left out.
     */
    public String toString() {
        // Plain string concatenation prints null fields as the text null and dates through
        // LocalDate.toString in yyyy-MM-dd form. Every value, including the SIM, ICCID, IMSI and
        // photo URL fields, appears in full in the result.
        return "BizBaseCar(id=" + this.getId() + ", carNumber=" + this.getCarNumber() + ", name=" + this.getName() + ", carBrand=" + this.getCarBrand() + ", useType=" + this.getUseType() + ", carClass=" + this.getCarClass() + ", buyDate=" + this.getBuyDate() + ", registrationDate=" + this.getRegistrationDate() + ", expirationDate=" + this.getExpirationDate() + ", addDate=" + this.getAddDate() + ", isAlarm=" + this.getIsAlarm() + ", isFiling=" + this.getIsFiling() + ", frameNumber=" + this.getFrameNumber() + ", engineNumber=" + this.getEngineNumber() + ", fuelConsumption=" + this.getFuelConsumption() + ", seatsNumber=" + this.getSeatsNumber() + ", carLoad=" + this.getCarLoad() + ", carColour=" + this.getCarColour() + ", suitabilityCar=" + this.getSuitabilityCar() + ", suitabilityTruck=" + this.getSuitabilityTruck() + ", isOwned=" + this.getIsOwned() + ", company=" + this.getCompany() + ", roadId=" + this.getRoadId() + ", rescueId=" + this.getRescueId() + ", drivingLicenseF=" + this.getDrivingLicenseF() + ", drivingLicenseB=" + this.getDrivingLicenseB() + ", carSideUrl=" + this.getCarSideUrl() + ", carFrontUrl=" + this.getCarFrontUrl() + ", carBehindUrl=" + this.getCarBehindUrl() + ", operators=" + this.getOperators() + ", simNumber=" + this.getSimNumber() + ", iccid=" + this.getIccid() + ", imsi=" + this.getImsi() + ", apan=" + this.getApan() + ", remarks=" + this.getRemarks() + ", roadName=" + this.getRoadName() + ", roadCode=" + this.getRoadCode() + ")";
    }
}
