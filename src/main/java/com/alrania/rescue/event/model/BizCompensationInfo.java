/*
 * Entity for one road-damage compensation record, mapped by MyBatis-Plus to the
 * biz_compensation_info table, with Lombok's @Data generating its accessors, equals, hashCode and
 * toString. Each persisted field is tied to a column through @TableField, and the fields carrying
 * @Excel are also laid out as spreadsheet columns A through AB. The compensationDetails list is
 * not stored in this table, so the caller must load or save those detail rows separately.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * BizCompensationInfo对象
 * </p>
 *
 */
@Data
@ApiModel(value = "BizCompensationInfo对象", description = "路损赔偿信息")
@TableName("biz_compensation_info")
public class BizCompensationInfo extends BizDelModel<BizCompensationInfo> {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates the key on insert when this field is null, so
     * callers normally leave it empty for new records.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    @ApiModelProperty(value = "事件单ID（可为空）")
    @TableField("EVENT_ID_")
    private String eventId;
    @Excel(name = "事件单据号", column = "A")
    @ApiModelProperty(value = "事件单据号（可为空）")
    @TableField("EVENT_NO_")
    private String eventNo;
    @ApiModelProperty(value = "事件标题")
    @TableField("EVENT_NAME_")
    private String eventName;
    @Excel(name = "赔偿单据号", column = "B")
    @ApiModelProperty(value = "赔偿单据号")
    @TableField("COMPENSATION_NO_")
    private String compensationNo;
    @Excel(name = "事件报案电话", column = "C")
    @ApiModelProperty(value = "事件报案电话")
    @TableField("EVENT_TEL_")
    private String eventTel;
    @Excel(name = "事件发生时间", column = "D")
    @ApiModelProperty(value = "事件发生时间")
    @TableField("EVENT_TIME_")
    private LocalDateTime eventTime;
    @Excel(name = "事件类型", column = "E")
    @ApiModelProperty(value = "事件类型")
    @TableField("EVENT_TYPE_")
    private String eventType;
    @Excel(name = "事件来源", column = "F")
    @ApiModelProperty(value = "事件来源")
    @TableField("EVENT_SRC_")
    private String eventSrc;
    @Excel(name = "巡查单号", column = "G")
    @ApiModelProperty(value = "巡查单号（来源是巡检巡查的时候）")
    @TableField("INSPECT_TASK_NO_")
    private String inspectTaskNo;
    /**
     * Holds the ID of the related road record, while roadName and roadCode keep its display values
     * alongside it.
     */
    @Excel(name = "所属路段", column = "H")
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;
    @Excel(name = "所属路段", column = "I")
    @ApiModelProperty(value = "所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;
    @Excel(name = "所属路段编码", column = "J")
    @ApiModelProperty(value = "所属路段编码，")
    @TableField("ROAD_CODE_")
    private String roadCode;
    @Excel(name = "方向", column = "K")
    @ApiModelProperty(value = "方向（上，下）")
    @TableField("DIRECTION_")
    private String direction;
    /**
     * Stake values are kept as full text strings, not numbers, so they are compared and sorted as
     * text.
     */
    @Excel(name = "事件开始点位桩号全值", column = "L")
    @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField("PEG_S_VAL_")
    private String pegSVal;
    @Excel(name = "事件结束点位桩号全值", column = "M")
    @ApiModelProperty(value = "事件结束点位桩号全值")
    @TableField("PEG_E_VAL_")
    private String pegEVal;
    /**
     * Longitude and latitude are strings here, so any numeric check has to happen outside this
     * class.
     */
    @Excel(name = "经度", column = "N")
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private String lng;
    @Excel(name = "纬度", column = "O")
    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private String lat;
    /**
     * The start and end patrol station IDs stay out of the sheet, which exports only their names
     * in P and Q.
     */
    @ApiModelProperty(value = "开始的巡查站ID")
    @TableField("START_PATROL_ID_")
    private String startPatrolId;
    @Excel(name = "开始的巡查站", column = "P")
    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField("START_PATROL_NAME_")
    private String startPatrolName;
    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField("END_PATROL_ID_")
    private String endPatrolId;
    @Excel(name = "结束的巡查站", column = "Q")
    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField("END_PATROL_NAME_")
    private String endPatrolName;
    /**
     * Level is expected to be 1 to 4, but nothing in this class enforces that range.
     */
    @Excel(name = "事件等级", column = "R")
    @ApiModelProperty(value = "事件等级（1：1级，2：2级，3：3级，4：4级）")
    @TableField("EVENT_LEVEL_")
    private Integer eventLevel;
    /**
     * All the counts use Integer wrappers, so null means the count was not filled in, which is
     * different from zero.
     */
    @Excel(name = "滞留人员数量", column = "S")
    @ApiModelProperty(value = "滞留人员数量")
    @TableField("HOLDUP_USER_NUM_")
    private Integer holdupUserNum;
    @Excel(name = "受伤人员数量", column = "T")
    @ApiModelProperty(value = "受伤人员数量")
    @TableField("HURT_USER_NUM_")
    private Integer hurtUserNum;
    @Excel(name = "死亡人员数量", column = "U")
    @ApiModelProperty(value = "死亡人员数量")
    @TableField("DEAD_USER_NUM_")
    private Integer deadUserNum;
    @Excel(name = "损坏车辆数量", column = "V")
    @ApiModelProperty(value = "损坏车辆数量")
    @TableField("BROKEN_CAR_NUM_")
    private Integer brokenCarNum;
    @Excel(name = "滞留车辆数量", column = "W")
    @ApiModelProperty(value = "滞留车辆数量")
    @TableField("HOLDUP_CAR_NUM_")
    private Integer holdupCarNum;
    /**
     * Congestion length is a Double, while the loss below is a BigDecimal so money amounts keep
     * exact decimals.
     */
    @Excel(name = "拥堵里程", column = "X")
    @ApiModelProperty(value = "拥堵里程")
    @TableField("BLOCK_LENGTH_")
    private Double blockLength;
    @Excel(name = "路产损失", column = "Y")
    @ApiModelProperty(value = "路产损失")
    @TableField("LOSS_")
    private BigDecimal loss;
    @Excel(name = "肇事方", column = "Z")
    @ApiModelProperty(value = "肇事方")
    @TableField("CAUSE_")
    private String cause;
    @Excel(name = "肇事车辆", column = "AA")
    @ApiModelProperty(value = "肇事车辆")
    @TableField("CAUSE_CAR_")
    private String causeCar;
    @ApiModelProperty(value = "备注")
    @TableField("MEMO_")
    private String memo;
    @Excel(name = "巡检车辆", column = "AB")
    @ApiModelProperty(value = "所属执法支队及大队")
    @TableField("TRAFFIC_TEAM_")
    private String trafficTeam;
    @ApiModelProperty(value = "处置队伍ID（组织机构的ID）")
    @TableField("TEAM_ID_")
    private String teamId;
    /**
     * Full ID of the handling team in the organization tree, kept next to teamId; neither is
     * exported.
     */
    @ApiModelProperty(value = "处置队伍fullID（组织机构的fullID）")
    @TableField("TEAM_FULL_ID_")
    private String teamFullId;
    @ApiModelProperty(value = "处置人员ID")
    @TableField("USER_ID_")
    private String userId;
    @ApiModelProperty(value = "处置人员NAME")
    @TableField("USER_NAME_")
    private String userName;
    /**
     * LocalDateTime carries no time zone, so the stored value is read as local time.
     */
    @ApiModelProperty(value = "处置时间")
    @TableField("HANDLE_TIME_")
    private LocalDateTime handleTime;
    /**
     * With exist = false, MyBatis-Plus leaves this field out of generated SQL, so it stays null
     * after a plain select.
     */
    @ApiModelProperty(value = "路产赔偿清单")
    @TableField(exist = false)
    private List<BizCompensationDetails> compensationDetails;


}
