/*
 * Maps one row of the inspection-result detail table to a MyBatis-Plus entity: one patrol point's
 * record within a task and result, with its location, the inspector's findings and any handling of
 * an anomaly. Lombok generates the accessors, equals and hashCode. Because callSuper is false,
 * equality compares only the fields declared here and not those inherited from BizDelModel. Fields
 * marked exist = false have no column, so queries never fill them and inserts and updates skip
 * them. Callers must set them, for example when building a response with road data and
 * attachments.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 实体类
 * 巡检任务结果记录表
 * </p>
 */
@Data
@ApiModel(value = "BizInspectionResultDetail对象", description = "巡检任务结果记录表")
@EqualsAndHashCode(callSuper = false)
@TableName("biz_inspection_result_detail")
public class BizInspectionResultDetail extends BizDelModel<BizInspectionResultDetail> {

    private static final long serialVersionUID = 1L;
    /**
     * With ASSIGN_ID, MyBatis-Plus generates the key on insert when id is null, so callers need
     * not set it.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "任务ID")
    @TableField(value = "TASK_ID_")
    private String taskId;

    @ApiModelProperty(value = "结果ID")
    @TableField(value = "RESULT_ID_")
    private String resultId;

    @ApiModelProperty(value = "巡检点位")
    @TableField(value = "PATROL_ID_")
    private String patrolId;

    @ApiModelProperty(value = "点位类型")
    @TableField(value = "CATEGORY_")
    private Integer category;

    /**
     * The dictionary codes are stored as text, so a comparison must use the string form, for
     * example "3" for safety facilities and not the integer 3.
     */
    @ApiModelProperty(value = "点位类型【字典】（1：路面，2：结构物，3：安全设施，4：施工现场，5：土地，6：违章建筑及路产侵占，7：广告牌，8：收费站，9：服务区，10：突发事件，11：环保设施）")
    @TableField(value = "TYPE_")
    private String type;

    @ApiModelProperty(value = "具体内容【字典】（更具点位类别联动）")
    @TableField(value = "TYPE_CONTENT_")
    private String typeContent;

    @ApiModelProperty(value = "点位名称")
    @TableField(value = "TYPE_CONTENT_DETAIL_")
    private String typeContentDetail;

    @ApiModelProperty(value = "方向")
    @TableField(value = "DIRECTION_")
    private String direction;

    /**
     * Kept as the raw stake text; nothing here splits it into kilometre and metre parts.
     */
    @ApiModelProperty(value = "巡检点位桩号全值（例如：K23+100）")
    @TableField(value = "PEG_VAL_")
    private String pegVal;

    /**
     * Coordinates are held as strings, so any numeric work must parse them first.
     */
    @ApiModelProperty(value = "巡检点位经度")
    @TableField(value = "LNG_")
    private String lng;

    @ApiModelProperty(value = "巡检点位纬度")
    @TableField(value = "LAT_")
    private String lat;

    @ApiModelProperty(value = "巡查记录时间")
    @TableField(value = "INSPECT_TIME_")
    private LocalDateTime inspectTime;

    @ApiModelProperty(value = "巡查记录情况")
    @TableField(value = "INSPECT_INFO_")
    private String inspectInfo;

    @ApiModelProperty(value = "巡查记录人员ID")
    @TableField(value = "INSPECT_USER_ID_")
    private String inspectUserId;

    @ApiModelProperty(value = "巡查记录人员名称")
    @TableField(value = "INSPECT_USER_NAME_")
    private String inspectUserName;

    @ApiModelProperty(value = "异常处理方式（1：现场处理，2：上报中心）")
    @TableField(value = "HANDLE_TYPE_")
    private String handleType;

    /**
     * Like the report and handling flags below, this holds "0" or "1" as text, so checks must
     * compare strings.
     */
    @ApiModelProperty(value = "状态(0：异常，1：正常)")
    @TableField(value = "INSPECT_STATUS_")
    private String inspectStatus;

    @ApiModelProperty(value = "数据是否上报（0：未上报，1：上报）")
    @TableField(value = "IS_REPORT_")
    private String isReport;

    @ApiModelProperty(value = "上报手机")
    @TableField(value = "REPORT_TEL_")
    private String reportTel;

    @ApiModelProperty(value = "巡查队ID（组织机构的ID）")
    @TableField(value = "TEAM_ID_")
    private String teamId;

    @ApiModelProperty(value = "异常处理状态（0：未处理，1：已处理）")
    @TableField(value = "HANDLE_STATUS_")
    private String handleStatus;

    @ApiModelProperty(value = "异常处理措施")
    @TableField(value = "HANDLE_CONTENT_")
    private String handleContent;

    @ApiModelProperty(value = "异常处理人ID")
    @TableField(value = "HANDLE_USER_")
    private String handleUser;

    @ApiModelProperty(value = "异常处理人姓名")
    @TableField(value = "HANDLE_USER_NAME_")
    private String handleUserName;

    @ApiModelProperty(value = "异常处理时间")
    @TableField(value = "HANDLE_TIME_")
    private LocalDateTime handleTime;

    /**
     * This field and the ones after it are outside the table; their values exist only while the
     * object is in memory.
     */
    @ApiModelProperty(value = "巡查环节")
    @TableField(exist = false)
    private Integer inspectNode;

    @ApiModelProperty(value = "路段名称")
    @TableField(exist = false)
    private String roadName;

    @ApiModelProperty(value = "路段编码")
    @TableField(exist = false)
    private String roadCode;

    /**
     * Saving this entity does not store the list; attachments must be written through their own
     * model.
     */
    @ApiModelProperty(value = "附件集合")
    @TableField(exist = false)
    private List<BizRescueFileCommon> files;
}
