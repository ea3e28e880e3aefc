/*
 * Maps one row of biz_base_tunnel. It extends BaseModel and declares its own IS_DELE_ flag with
 * @TableLogic. With MyBatis-Plus's default flag values, mapper queries therefore skip rows marked
 * "1", and mapper deletes set the flag instead of removing the row. lastTime is marked select =
 * false, so entities read through the mapper leave it null unless a query names LAST_TIME_.
 */
package com.alrania.rescue.base.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 隧道信息
 * </p>
 * Synchronized from the maintenance system; the company fields are copied from the road section
 * the tunnel lies on.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("biz_base_tunnel")
@ApiModel(value = "BizBaseTunnel对象", description = "隧道信息表")
public class BizBaseTunnel extends BaseModel<BizBaseTunnel> {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "公司ID")
    @TableField("COMPANY_ID_")
    private String companyId;

    @ApiModelProperty(value = "多个公司ID,用逗号分割")
    @TableField("COMPANY_IDS_")
    private String companyIds;

    @ApiModelProperty(value = "所属公司名称")
    @TableField("COMPANY_NAME_")
    private String companyName;

    @ApiModelProperty(value = "排序")
    @TableField("SN_")
    private Integer sn;

    @ApiModelProperty(value = "编号")
    @TableField("NUMBER_")
    private String number;

    /**
     * Id of the road section; roadSegmentName below holds a copy of that section's name.
     */
    @ApiModelProperty(value = "所在路段id(关联路段表ID)")
    @TableField("ROAD_SEGMENT_ID_")
    private String roadSegmentId;

    @ApiModelProperty(value = "所在路段NAME")
    @TableField("ROAD_SEGMENT_NAME_")
    private String roadSegmentName;

    @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    @ApiModelProperty(value = "方向")
    @TableField("DIRECTION_")
    private String direction;

    /**
     * LNG and LAT lack the trailing underscore of the other columns, so these names must match the
     * table exactly as written.
     */
    @ApiModelProperty(value = "经度")
    @TableField("LNG")
    private Double lng;

    @ApiModelProperty(value = "纬度")
    @TableField("LAT")
    private Double lat;

    /**
     * Stake numbers are text, as on roads and routes.
     */
    @ApiModelProperty(value = "中心桩号值")
    @TableField("CENT_PEG_K_")
    private String centPegK;

    @ApiModelProperty(value = "起点桩号")
    @TableField("START_PEG_K_")
    private String startPegK;

    @ApiModelProperty(value = "止点桩号")
    @TableField("END_PEG_K_")
    private String endPegK;

    /**
     * Metres as a Float, while roads and routes store kilometres as a Double; a 1.2 km tunnel is
     * 1200 here.
     */
    @ApiModelProperty(value = "长度(m)")
    @TableField("LENGTH_")
    private Float length;

    @ApiModelProperty(value = "管养单位_ID")
    @TableField("OFFICE_ID_")
    private String officeId;

    @ApiModelProperty(value = "管养单位名称")
    @TableField("OFFICE_NAME_")
    private String officeName;

    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version;

    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * Defaults to "0", so a new entity is inserted as not deleted.
     */
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableLogic
    @TableField("IS_DELE_")
    private String isDele = "0";

    /**
     * Epoch milliseconds of the last synchronization that matched the tunnel to a road.
     */
    @ApiModelProperty(value = "最后更新时间戳")
    @TableField(select = false, value = "LAST_TIME_")
    private Long lastTime;
}
