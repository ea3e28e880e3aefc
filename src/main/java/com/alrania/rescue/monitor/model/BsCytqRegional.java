/*
 * MyBatis-Plus entity for bs_cytq_regional. Each row ties a stretch of road, bounded by two stake
 * numbers, to one administrative area and to the coordinates used to query that area's weather.
 */
package com.alrania.rescue.monitor.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 区域气象信息表：路段经过的行政区域及其气象查询坐标，按区域拉取天气预警时使用
 * </p>
 */
@ApiModel(value = "BsCytqRegional对象", description = "区域气象信息表")
@TableName("bs_cytq_regional")
@Data
@EqualsAndHashCode(callSuper = false)
public class BsCytqRegional extends BaseModel<BsCytqRegional> {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills the id on insert when it is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "路段ID")
    @TableField("ROAD_ID_")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    @TableField("ROAD_NAME_")
    private String roadName;

    @ApiModelProperty(value = "路段编码")
    @TableField("ROAD_CODE_")
    private String roadCode;

    /**
     * Stake numbers are strings, so comparing them as text does not follow numeric order: "9.5"
     * sorts after "12.3".
     */
    @ApiModelProperty(value = "开始桩号")
    @TableField("PEG_S_VAL_")
    private String pegSVal;

    @ApiModelProperty(value = "结束桩号")
    @TableField("PEG_E_VAL_")
    private String pegEVal;

    @ApiModelProperty(value = "行政区划编码")
    @TableField("ADCODE_")
    private String adcode;

    @ApiModelProperty(value = "行政区划名称")
    @TableField("ADNAME_")
    private String adname;

    /**
     * Longitude and latitude are boxed Doubles, so unboxing a null value throws
     * NullPointerException.
     */
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private Double lng;

    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private Double lat;
}
