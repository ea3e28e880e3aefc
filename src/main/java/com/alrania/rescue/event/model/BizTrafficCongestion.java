/*
 * Persistence entity for one traffic-control record on a road section: location, start and end
 * stake values, coordinates, patrol stations, cause, measure, times and status. Each field maps to
 * an upper-case column with a trailing underscore. MyBatis-Plus fills the id and treats deletion
 * logically through isDele. Lombok supplies the accessors.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@ApiModel(value = "BizTrafficCongestion对象", description = "事件信息")
public class BizTrafficCongestion extends BizDelModel<BizTrafficCongestion> {

    /**
     * Kept fixed so serialized instances stay readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when id is null and stores it here
     * as a string.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "事件id")
    @TableField(value = "EVENT_ID_")
    private String eventId;

    @ApiModelProperty(value = "事件地点(字典)")
    @TableField(value = "EVENT_PLACE_")
    private String eventPlace;

    /**
     * roadName and roadCode are stored beside roadId, and nothing in this class keeps them
     * consistent with it.
     */
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField(value = "ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "所属路段NAME")
    @TableField(value = "ROAD_NAME_")
    private String roadName;

    @ApiModelProperty(value = "所属路段编码")
    @TableField(value = "ROAD_CODE_")
    private String roadCode;

    @ApiModelProperty(value = "方向")
    @TableField(value = "DIRECTION_")
    private String direction;

    /**
     * Stake values are stored as whole strings, so ordering or distance between them needs parsing
     * elsewhere.
     */
    @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField(value = "PEG_S_VAL_")
    private String pegSVal;

    @ApiModelProperty(value = "事件结束点位桩号全值")
    @TableField(value = "PEG_E_VAL_")
    private String pegEVal;

    /**
     * Longitude and latitude are text, not numbers.
     */
    @ApiModelProperty(value = "经度")
    @TableField(value = "LNG_")
    private String lng;

    @ApiModelProperty(value = "纬度")
    @TableField(value = "LAT_")
    private String lat;

    @ApiModelProperty(value = "开始的巡查站ID")
    @TableField(value = "START_PATROL_ID_")
    private String startPatrolId;

    @ApiModelProperty(value = "开始的巡查站NAME")
    @TableField(value = "START_PATROL_NAME_")
    private String startPatrolName;

    @ApiModelProperty(value = "结束的巡查站ID")
    @TableField(value = "END_PATROL_ID_")
    private String endPatrolId;

    @ApiModelProperty(value = "结束的巡查站NAME")
    @TableField(value = "END_PATROL_NAME_")
    private String endPatrolName;

    @ApiModelProperty(value = "原因")
    @TableField(value = "CAUSE_")
    private String cause;

    @ApiModelProperty(value = "措施")
    @TableField(value = "MEASURE_")
    private String measure;

    @ApiModelProperty(value = "管制开始时间")
    @TableField(value = "START_TIME_")
    private LocalDateTime startTime;

    /**
     * No default is set, so status is null until assigned; the documented values are 1 (under
     * control) and 2 (lifted).
     */
    @ApiModelProperty(value = "状态字典 1.管制中 2.解除管制")
    @TableField(value = "STATUS_")
    private Integer status;

    /**
     * This is a point in time, not a duration.
     */
    @ApiModelProperty(value = "预计管制时间")
    @TableField(value = "CONTROL_TIME_")
    private LocalDateTime controlTime;

    @ApiModelProperty(value = "管制结束时间")
    @TableField(value = "END_TIME_")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "备注")
    @TableField(value = "REMARKS_")
    private String remarks;

    @ApiModelProperty(value = "是否删除")
    @TableField(value = "IS_DELE_")
    @TableLogic
    private String isDele = "0";

}
