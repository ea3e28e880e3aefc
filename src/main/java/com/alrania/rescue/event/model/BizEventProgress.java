/*
 * Maps one progress report on an event to a row of the biz_event_progress table through
 * MyBatis-Plus, with Lombok generating the accessors, equals, hashCode and toString. Fields marked
 * exist = false travel with the object but are left out of the SQL that MyBatis-Plus generates, so
 * only annotated columns are written.
 */
package com.alrania.rescue.event.model;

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
 * <p>
 * 事件进度表
 * </p>
 *
 */
@Data
@TableName("biz_event_progress")
@ApiModel(value = "BizEventProgress对象", description = "事件信息")
public class BizEventProgress extends BizDelModel<BizEventProgress> {
    /**
     * Pins the Java serialization version, so serialized copies stay readable only while this
     * value is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * With ASSIGN_ID, MyBatis-Plus fills this String key itself on insert when it is still null; a
     * value set beforehand is kept.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;
    /**
     * Holds the related event's id as a plain string; nothing in this mapping checks that the
     * event exists.
     */
    @ApiModelProperty(value = "事件id")
    @TableField("EVENT_ID_")
    private String eventId;
    @ApiModelProperty(value = "事件标题")
    @TableField("EVENT_NAME_")
    private String eventName;
    @ApiModelProperty(value = "事件描述")
    @TableField("EVENT_DETAIL_")
    private String eventDetail;
    /**
     * Year, month and day are separate non-column integers, so they are never written to or read
     * from the table by generated statements.
     */
    @ApiModelProperty(value = "报道年份")
    @TableField(exist = false)
    private Integer reportYear;
    @ApiModelProperty(value = "报道月份")
    @TableField(exist = false)
    private Integer reportMonth;
    @ApiModelProperty(value = "报道日")
    @TableField(exist = false)
    private Integer reportDay;
    /**
     * Stored without a zone, so the time means whatever local clock the writer used.
     */
    @ApiModelProperty(value = "事件发生时间")
    @TableField("EVENT_TIME_")
    private LocalDateTime eventTime;
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;
    /**
     * Only roadId is persisted; this display name has no column of its own.
     */
    @ApiModelProperty(value = "所属路段")
    @TableField(exist = false)
    private String roadName;
    @ApiModelProperty(value = "方向")
    @TableField("DIRECTION_")
    private String direction;
    @ApiModelProperty(value = "事件开始点位桩号全值")
    @TableField("PEG_VAL_")
    private String pegVal;
    /**
     * Boxed Double allows a report with no coordinates to keep both columns null.
     */
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private Double lng;
    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private Double lat;
    @ApiModelProperty(value = "进展类型")
    @TableField("REPORT_TYPE_")
    private String reportType;
    @ApiModelProperty(value = "伤亡情况")
    @TableField("CASUALTIES_")
    private String casualties;
    @ApiModelProperty(value = "损失情况")
    @TableField("LOSS_SITUATION_")
    private String lossSituation;
    @ApiModelProperty(value = "交通管制情况")
    @TableField("CONTROL_SITUATION_")
    private String controlSituation;
    @ApiModelProperty(value = "处置情况")
    @TableField("HANDLE_SITUATION_")
    private String handleSituation;
    @ApiModelProperty(value = "现场道路排查情况")
    @TableField("ROAD_CHECKS_SITUATION_")
    private String roadChecksSituation;
    @ApiModelProperty(value = "下一步措施")
    @TableField("MEASURE_")
    private String measure;
    @ApiModelProperty(value = "上报人人员id")
    @TableField("UPLOAD_USER_ID_")
    private String uploadUserId;
    @ApiModelProperty(value = "上报人姓名")
    @TableField("UPLOAD_USER_NAME_")
    private String uploadUserName;
    @ApiModelProperty(value = "上报时间")
    @TableField("UPLOAD_TIME_")
    private LocalDateTime uploadTime;
    @ApiModelProperty(value = "联系人")
    @TableField("HEAD_")
    private String head;
    @ApiModelProperty(value = "联系电话")
    @TableField("HEAD_TEL_")
    private String headTel;
    @ApiModelProperty(value = "编辑人")
    @TableField("EDITOR_")
    private String editor;
    @ApiModelProperty(value = "核稿人")
    @TableField("VERIFIER_")
    private String verifier;
    @ApiModelProperty(value = "签发人")
    @TableField("ISSUED_")
    private String issued;
    /**
     * Not a column, so generated queries neither save nor load this value.
     */
    @ApiModelProperty(value = "期数")
    @TableField(exist = false)
    private Integer qs;


}
