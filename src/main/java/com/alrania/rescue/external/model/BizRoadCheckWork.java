/*
 * Maps one row of the biz_road_check_work table, which holds road inspection task records with no
 * logic beyond field mapping. MyBatis-Plus binds each field to the column named in its annotation.
 * Lombok generates the accessors, equals, hashCode and toString.
 */
package com.alrania.rescue.external.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.time.LocalDateTime;

/**
 * Equality and hash code include the BaseModel fields because callSuper is true, while the
 * toString output lists only this class's own fields.
 */
@TableName("biz_road_check_work")
@ApiModel(value="BizRoadCheckWork对象", description="一键救援-巡检任务推送原始数据")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class BizRoadCheckWork extends BaseModel<BizRoadCheckWork> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills this key on insert when it is null, so callers may leave
     * it unset.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "计划Id")
    @TableField("s_road_check_work_plan_no_")
    private String sRoadCheckWorkPlanNo;

    @ApiModelProperty(value = "路段编号")
    @TableField("s_road_")
    private String sRoad;

    @ApiModelProperty(value = "巡检编号")
    @TableField("s_no_")
    private String sNo;

    @ApiModelProperty(value = "天气")
    @TableField("s_weather_")
    private String sWeather;

    @ApiModelProperty(value = "巡检车牌")
    @TableField("s_plate_no_")
    private String sPlateNo;

    /**
     * Mileages, durations and point counts are held as strings, so this class does no numeric
     * parsing or range checks; sorting or comparing them compares text, where "9" sorts after
     * "10".
     */
    @ApiModelProperty(value = "开始里程")
    @TableField("n_begin_long_")
    private String nBeginLong;

    @ApiModelProperty(value = "巡查开始站")
    @TableField("s_begin_station_")
    private String sBeginStation;

    @ApiModelProperty(value = "巡查结束站")
    @TableField("s_end_station_")
    private String sEndStation;

    @ApiModelProperty(value = "结束里程")
    @TableField("n_end_long_")
    private String nEndLong;

    @ApiModelProperty(value = "巡查里程")
    @TableField("n_run_long_")
    private String nRunLong;

    /**
     * LocalDateTime carries no time zone, so begin and end times are stored exactly as given.
     */
    @ApiModelProperty(value = "开始时间")
    @TableField("d_begin_time_")
    private LocalDateTime dBeginTime;

    @ApiModelProperty(value = "结束时间")
    @TableField("d_end_time_")
    private LocalDateTime dEndTime;

    @ApiModelProperty(value = "巡检用时")
    @TableField("n_time_")
    private String nTime;

    @ApiModelProperty(value = "巡检状态")
    @TableField("s_status_")
    private String sStatus;

    @ApiModelProperty(value = "往返 单程")
    @TableField("s_type_")
    private String sType;

    @ApiModelProperty(value = "白班 夜班")
    @TableField("s_class_")
    private String sClass;

    @ApiModelProperty(value = "日常 专项")
    @TableField("s_kind_")
    private String sKind;

    @ApiModelProperty(value = "巡检内容")
    @TableField("s_task_value_")
    private String sTaskValue;

    /**
     * Several inspector names arrive in one comma-separated string, and splitting them is left to
     * whoever reads the field.
     */
    @ApiModelProperty(value = "巡检人多个用逗号分割")
    @TableField("s_do_person_name_")
    private String sDoPersonName;

    @ApiModelProperty(value = "上报点（个）")
    @TableField("n_check_point_")
    private String nCheckPoint;

    @ApiModelProperty(value = "异常点（个）")
    @TableField("n_error_point_")
    private String nErrorPoint;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;


}
