/*
 * Maps one row of table biz_inspect_rank_info to a MyBatis-Plus entity that describes a shift: its
 * name, its monitoring-center organization, work and rest start and end times, display color, sort
 * number and tenant. Lombok generates the accessors and toString, and equals/hashCode that also
 * include the superclass fields. Swagger annotations document each property for the API.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BizDelModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ApiModel(value = "BizRankInfo对象", description ="班组信息")
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@TableName("biz_inspect_rank_info")
public class BizInspectRankInfo extends BizDelModel<BizInspectRankInfo> {

    private static final long serialVersionUID = 1L;

    /**
     * When id is null on insert, MyBatis-Plus fills it through IdType.ASSIGN_ID.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "班次名称")
    @TableField(value = "name_")
    private String name;

    @ApiModelProperty(value = "所属监控中心组织ID")
    @TableField(value = "org_id_")
    private String orgId;

    /**
     * The times are kept as plain strings, so nothing here checks their format or that a start
     * comes before its end.
     */
    @ApiModelProperty(value = "上班时间")
    @TableField("work_start_time_")
    private String workStartTime;

    @ApiModelProperty(value = "下班时间")
    @TableField("work_end_time_")
    private String workEndTime;

    @ApiModelProperty(value = "休息开始时间")
    @TableField("rest_start_time_")
    private String restStartTime;

    @ApiModelProperty(value = "休息结束时间")
    @TableField("rest_end_time_")
    private String restEndTime;

    @ApiModelProperty(value = "显示颜色")
    @TableField("mark_color_")
    private String markColor;

    /**
     * Because sortNumber is a String, ordering by it compares text, so "10" sorts before "9".
     */
    @ApiModelProperty(value = "排序号")
    @TableField("sort_number_")
    private String sortNumber;

    @ApiModelProperty(value = "租户ID")
    @TableField(value = "TENANT_ID_")
    private String tenantId;

    /**
     * exist = false leaves orgName out of the table mapping, so it stays null unless other code
     * sets it.
     */
    @ApiModelProperty(value = "所属监控中心组织名称")
    @TableField(exist = false)
    private String orgName;

}
