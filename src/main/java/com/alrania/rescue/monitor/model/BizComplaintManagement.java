/*
 * Maps one row of the complaint-management table to a MyBatis-Plus entity, with column names fixed
 * by TableId and TableField and accessors, equals and hashCode generated by Lombok's Data. Seven
 * fields also carry Excel annotations that bind them to spreadsheet columns B through H. Several
 * Integer fields hold dictionary codes whose meanings are listed in their ApiModelProperty text.
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.annotation.Excel;
import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * BizComplaintManagement对象
 * 运行监测-投诉管理表
 * </p>
 */
@ApiModel(value = "BizComplaintManagement对象", description = "运行监测-投诉管理表")
@Data
public class BizComplaintManagement extends BizDelModel<BizComplaintManagement> {

    private static final long serialVersionUID = 1L;
    /**
     * With ASSIGN_ID, MyBatis-Plus generates this identifier on insert when the field is null, so
     * callers need not set it.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * The area is kept as three plain strings (ID, code, name) and nothing here ties them
     * together, so an update should set all three at once.
     */
    @ApiModelProperty(value = "投诉区域ID")
    @TableField("COMPLAINT_AREA_ID_")
    private String complaintAreaId;

    @ApiModelProperty(value = "投诉区域编码")
    @TableField("COMPLAINT_AREA_CODE_")
    private String complaintAreaCode;

    @ApiModelProperty(value = "投诉区域名称")
    @TableField("COMPLAINT_AREA_NAME_")
    private String complaintAreaName;

    /**
     * Road ID, name and code are likewise separate copies; changing the road means writing all
     * three.
     */
    @ApiModelProperty(value = "所属路段(关联路段表ID)")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "所属路段NAME")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty(value = "所属路段编码，")
    @TableField("ROAD_CODE_")
    private String roadCode;

    /**
     * Excel annotations use fixed column letters, so a new exported field needs a letter not
     * already taken among B to H.
     */
    @ApiModelProperty(value = "投诉人联系方式")
    @Excel(name = "投诉人联系方式", column = "B")
    @TableField("COMPLAINANT_CONTACT_INFORMATION_")
    private String complainantContactInformation;

    @ApiModelProperty(value = "投诉时间")
    @Excel(name = "投诉时间", column = "C")
    @TableField("COMPLAINT_TIME_")
    private LocalDateTime complaintTime;

    /**
     * The code is a bare Integer, so nothing here limits it to the listed values, and an unset
     * source stays null.
     */
    @ApiModelProperty(value = "投诉来源【字典】（1：来电转接投诉，2：路网来电投诉，3：信访投诉）")
    @Excel(name = "投诉来源", column = "D")
    @TableField("COMPLAINT_SOURCE_")
    private Integer complaintSource;

    /**
     * This column name has no trailing underscore, unlike most others, and must match the table
     * exactly.
     */
    @ApiModelProperty(value = "具体来源【字典】（1：12122转接，2:12328转接，3：路网来电，4:12345热线，5：公开信箱，6：其他）")
    @TableField("SPECIFIC_SOURCE")
    private Integer specificSource;

    @ApiModelProperty(value = "类别【字典】（1：日常投诉，2：咨询带投诉，3：日常咨询）")
    @Excel(name = "类别", column = "E")
    @TableField("COMPLAINT_CATEGORY_")
    private Integer complaintCategory;

    /**
     * COMPLAINT_OBJECT also lacks the trailing underscore.
     */
    @ApiModelProperty(value = "投诉对象【字典】（1：投诉服务区，2：投诉运行监调中心，3：投诉收费站，4：投诉收费过高，5：投诉路段设置，6：投诉救援，7：投诉停车区，8：投诉路巡，9：投诉视频监控设施，10：投诉建设方，11：投诉路面问题，12：投诉拥堵问题，13：投诉道路封闭）")
    @Excel(name = "投诉对象", column = "F")
    @TableField("COMPLAINT_OBJECT")
    private Integer complaintObject;

    @ApiModelProperty(value = "投诉理由类型【字典】（1：无理投诉，2：有理投诉，3：信访咨询）")
    @Excel(name = "投诉理由类型", column = "G")
    @TableField("COMPLAINT_REASON_TYPE_")
    private Integer complaintReasonType;

    @ApiModelProperty(value = "具体投诉理由内容")
    @Excel(name = "具体投诉理由内容", column = "H")
    @TableField("COMPLAINT_REASONS_CONTENT_")
    private String complaintReasonsContent;

    @ApiModelProperty(value = "投诉事项")
    @TableField("COMPLAINT_MATTERS_")
    private String complaintMatters;

    @ApiModelProperty(value = "接诉人")
    @TableField("RESPONDENT_")
    private String respondent;

    @ApiModelProperty(value = "接诉时间")
    @TableField("RESPONSE_TIME_")
    private LocalDateTime responseTime;

    /**
     * Described as 0 or 1, but as an Integer it can also be null when never set.
     */
    @ApiModelProperty(value = "投诉是否有效(0:无效投诉，1：有效投诉)")
    @TableField("COMPLAIN_VALID_")
    private Integer complainValid;

    @ApiModelProperty(value = "备注")
    @TableField("NOTES_")
    private String notes;

    @ApiModelProperty(value = "具体对象阐述")
    @TableField("SPECIFIC_OBJECT_DESCRIPTION_")
    private String specificObjectDescription;

    @ApiModelProperty(value = "投诉人姓名")
    @TableField("COMPLAINANT_NAME_")
    private String complainantName;

    /**
     * There is no Version annotation here, so MyBatis-Plus does not use this column for optimistic
     * locking; it is written like any other field.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

}
