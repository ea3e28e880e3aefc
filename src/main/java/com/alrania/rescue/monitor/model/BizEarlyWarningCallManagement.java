/*
 * Maps one row of the biz_early_warning_call_management table, a call-and-response record tied to
 * an early-warning ledger entry. The MyBatis-Plus annotations bind each field to its column,
 * Swagger annotations describe the fields for API docs, and Lombok's @Data generates getters,
 * setters, equals, hashCode and toString. Each record holds where the warning applies (area, road,
 * stake range, coordinates), what it was (type, level, value, content, source), and how crews
 * responded (control, publication, staffing, vehicles, presets).
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @ClassName BizEarlyWarningCallManagement
 * @description: 预警信息叫应管理表
 */
@TableName("biz_early_warning_call_management")
@ApiModel(value = "BizEarlyWarningCallManagement对象", description = "运行监测-预警信息叫应管理表")
@Data
public class BizEarlyWarningCallManagement extends BizDelModel<BizEarlyWarningCallManagement> {
    /**
     * Keep this value fixed, since changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when id is null, so callers
     * normally leave it unset.
     */
    @ApiModelProperty("主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty("预警台账id")
    @TableField("EARLY_ID_")
    private String earlyId;

    @ApiModelProperty("所属区域ID")
    @TableField("BELONG_AREA_ID_")
    private String belongAreaId;

    @ApiModelProperty("所属区域编码")
    @TableField("BELONG_AREA_CODE_")
    private String belongAreaCode;

    @ApiModelProperty("所属区域名称")
    @TableField("BELONG_AREA_NAME_")
    private String belongAreaName;

    @ApiModelProperty("区域名称")
    @TableField("REGIONAL_NAME_")
    private String regionalName;

    @ApiModelProperty("区域编码")
    @TableField("REGIONAL_CODE_")
    private String regionalCode;

    @ApiModelProperty("省份(直辖市)")
    @TableField("province_")
    private String province;

    @ApiModelProperty("所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty("所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty("所属路段编码")
    @TableField("ROAD_CODE_")
    private String roadCode;

    /**
     * Warning start and relief times are stored without a time zone; both must be read in the same
     * zone to compare them.
     */
    @ApiModelProperty("预警时间")
    @TableField("WARNING_TIME_")
    private LocalDateTime warningTime;

    @ApiModelProperty("解除预警时间")
    @TableField("RELIEVE_WARNING_TIME_")
    private LocalDateTime relieveWarningTime;

    /**
     * Uses a boxed Integer, so null can mean the type is not set, distinct from any dictionary
     * code.
     */
    @ApiModelProperty("预警类型【字典】（1：气象预警，2：灾害预警，3：车流量预警）")
    @TableField("WARNING_TYPE_")
    private Integer warningType;

    @ApiModelProperty("预警值")
    @TableField("WARNING_VALUE_")
    private String warningValue;

    @ApiModelProperty("预警内容")
    @TableField("WARNING_CONTENT_")
    private String warningContent;

    @ApiModelProperty("经度")
    @TableField("LNG_")
    private Double lng;

    @ApiModelProperty("纬度")
    @TableField("LAT_")
    private Double lat;

    @ApiModelProperty("位置桩号")
    @TableField("LOCATION_STATION_NUMBER_")
    private String locationStationNumber;

    /**
     * Lower numbers are more severe, so sorting ascending lists red (1) first and blue (4) last.
     */
    @ApiModelProperty("预警等级【字典】（1：红色，2：橙色，3：黄色，4：蓝色:）")
    @TableField("WARNING_LEVEL_")
    private Integer warningLevel;

    /**
     * The Java names pegSVal and pegEVal do not match START_PEG_VAL_ and END_PEG_VAL_, so
     * hand-written SQL or string-based wrapper conditions must use the column names.
     */
    @ApiModelProperty("开始桩号")
    @TableField("START_PEG_VAL_")
    private String pegSVal;

    @ApiModelProperty("结束桩号")
    @TableField("END_PEG_VAL_")
    private String pegEVal;

    /**
     * This field and the next two are stored in the PUBLISH_DEVICE_* columns even though their
     * Java names describe the warning source, name and issuing unit.
     */
    @ApiModelProperty("预警信息获取渠道")
    @TableField("PUBLISH_DEVICE_CHANNEL_")
    private String warningChannel;

    @ApiModelProperty("预警名称")
    @TableField("PUBLISH_DEVICE_NAME_")
    private String warningName;

    @ApiModelProperty("预警发布单位")
    @TableField("PUBLISH_DEVICE_UNIT_")
    private String warningUnit;

    @ApiModelProperty("可能受影响区县")
    @TableField("WARN_RANGE_")
    private String warnRange;

    /**
     * Only 0 (unpublished) and 1 (published) are described; null means the status has not been
     * recorded.
     */
    @ApiModelProperty("发布状态(0.未发布 1.已发布)")
    @TableField("PUB_STATUS_")
    private Integer pubStatus;

    /**
     * Stored as free text rather than a flag, so the format of the yes/no answer depends on
     * whoever writes it.
     */
    @ApiModelProperty("是否落实“叫应”机制")
    @TableField("RESPONSE_MECHANISM_")
    private String responseMechanism;

    @ApiModelProperty("灾害天气（汛期）路段分级分类管控阈值")
    @TableField("CONTROL_THRESHOLD_")
    private String controlThreshold;

    @ApiModelProperty("边坡土壤含水率")
    @TableField("WATER_CONTENT_")
    private String waterContent;

    @ApiModelProperty("采取措施")
    @TableField("TAKE_ACTION_")
    private String takeAction;

    @ApiModelProperty("管制情况")
    @TableField("CONTROL_SITUATION_")
    private String controlSituation;

    @ApiModelProperty("发布情况")
    @TableField("PUBLISH_SITUATION_")
    private String publishSituation;

    @ApiModelProperty("出动人员情况")
    @TableField("PEOPLE_SITUATION_")
    private String peopleSituation;

    @ApiModelProperty("出动车辆情况")
    @TableField("CAR_SITUATION_")
    private String carSituation;

    /**
     * Mileage is the only numeric response field; the other situation fields are free-text
     * descriptions.
     */
    @ApiModelProperty("巡检里程")
    @TableField("INSPECT_MILEAGE_")
    private Double inspectMileage;

    @ApiModelProperty("预置队伍情况")
    @TableField("PRESETS_TEAM_SITUATION_")
    private String presetsTeamSituation;

    @ApiModelProperty("预置人员情况")
    @TableField("PRESETS_PEOPLE_SITUATION_")
    private String presetsPeopleSituation;

    @ApiModelProperty("预置车辆情况")
    @TableField("PRESETS_CAR_SITUATION_")
    private String presetsCarSituation;

    @ApiModelProperty("预置物资情况")
    @TableField("PRESETS_GOODS_SITUATION_")
    private String presetsGoodsSituation;


}
