/*
 * Maps one row of table biz_base_side_slope to a MyBatis-Plus entity, with each field bound to a
 * named column and described for Swagger API docs; Lombok @Data supplies the getters, setters,
 * equals, hashCode and toString. On insert, a null id is filled by MyBatis-Plus's ASSIGN_ID
 * strategy, so callers need not set it. Because isDele carries @TableLogic, MyBatis-Plus's
 * generated delete methods become updates of that flag, and generated queries add a filter on it.
 * The field starts at "0", so under the 0/1 meaning its comment gives, a freshly built object is
 * inserted as not deleted. updateName and lastTime are marked select = false, so generated SELECT
 * column lists leave them out and they stay null on loaded rows, though insert and update can
 * still write them.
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

/**
 * <pre>
 * 描述：BizBaseSideSlope实体对象
 * </pre>
 */
@ApiModel(value = "BizBaseSideSlope对象", description = "边坡信息表")
@TableName("biz_base_side_slope")
@Data
public class BizBaseSideSlope extends BaseModel<BizBaseSideSlope> {
    /**
     * A fixed serialVersionUID keeps Java serialization from rejecting older serialized instances
     * merely because adding or removing fields would change a computed UID. Changing this value
     * makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 公司id
     */
    @ApiModelProperty("公司id")
    @TableField("COMPANY_ID_")
    private String companyId;

    /**
     * 多个公司ID,用逗号分割
     */
    @ApiModelProperty("多个公司ID,用逗号分割")
    @TableField("COMPANY_IDS_")
    private String companyIds;

    /**
     * 所属公司名称
     */
    @ApiModelProperty("所属公司名称")
    @TableField("COMPANY_NAME_")
    private String companyName;

    /**
     * 排序
     */
    @ApiModelProperty("排序")
    @TableField("SN_")
    private Integer sn;

    /**
     * 边坡类型 1填方边坡 2挖方边坡
     */
    @ApiModelProperty("边坡类型 1填方边坡 2挖方边坡")
    @TableField("side_type_")
    private Integer sideType;

    /**
     * 编号
     */
    @ApiModelProperty("编号")
    @TableField("NUMBER_")
    private String number;

    /**
     * 所在路段id(关联路段表ID)
     */
    @ApiModelProperty("所在路段id(关联路段表ID)")
    @TableField("ROAD_SEGMENT_ID_")
    private String roadSegmentId;

    /**
     * 所在路段NAME
     */
    @ApiModelProperty("所在路段NAME")
    @TableField("ROAD_SEGMENT_NAME_")
    private String roadSegmentName;

    /**
     * 经度
     */
    @ApiModelProperty("经度")
    @TableField("LNG")
    private Double lng;

    /**
     * 纬度
     */
    @ApiModelProperty("纬度")
    @TableField("LAT")
    private Double lat;

    /**
     * 管养单位ID
     */
    @ApiModelProperty("管养单位ID")
    @TableField("OFFICE_ID_")
    private String officeId;

    /**
     * 管养单位名称
     */
    @ApiModelProperty("管养单位名称")
    @TableField("OFFICE_NAME_")
    private String officeName;

    /**
     * 所属区县
     */
    @ApiModelProperty("所属区县")
    @TableField("DISTRICT_")
    private String district;

    /**
     * 开挖级数
     */
    @ApiModelProperty("开挖级数")
    @TableField("RXCAVATE_LEVEL_")
    private String rxcavateLevel;

    /**
     * 边坡坡率
     */
    @ApiModelProperty("边坡坡率")
    @TableField("SLOPE_RATE_")
    private String slopeRate;

    /**
     * 变更情况
     */
    @ApiModelProperty("变更情况")
    @TableField("MODIFY_SITUATION_")
    private String modifySituation;

    /**
     * 保护类型
     */
    @ApiModelProperty("保护类型")
    @TableField("PROTECT_TYPE_")
    private String protectType;

    /**
     * 保护材料
     */
    @ApiModelProperty("保护材料")
    @TableField("PROTECT_MATERIAL_")
    private String protectMaterial;

    /**
     * 高度
     */
    @ApiModelProperty("高度")
    @TableField("HEIGHT_")
    private Float height;

    /**
     * 长度
     */
    @ApiModelProperty("长度")
    @TableField("LENGTH_")
    private Float length;

    /**
     * 保护尺寸
     */
    @ApiModelProperty("保护尺寸")
    @TableField("PROTECTIVE_DIMENSION_")
    private String protectiveDimension;

    /**
     * 施工情况
     */
    @ApiModelProperty("施工情况")
    @TableField("CONSTRUCTION_SITUATION_")
    private String constructionSituation;

    /**
     * 地质
     */
    @ApiModelProperty("地质")
    @TableField("GEOLOGY_")
    private String geology;

    /**
     * 是否高边坡(1 高边坡，0 其他边坡)
     */
    @ApiModelProperty("是否高边坡(1 高边坡，0 其他边坡)")
    @TableField("IS_HIGH_RISK_")
    private String isHighRisk;

    /**
     * 是否斜坡(1 是0 否)
     */
    @ApiModelProperty("是否斜坡(1 是0 否)")
    @TableField("IS_RAMP_")
    private String isRamp;

    /**
     * Bound to column X_ and held as a String, unlike the Double lng and lat fields, so any
     * numeric value must be parsed by the caller; the entity does no conversion or validation.
     */
    @ApiModelProperty("X")
    @TableField("X_")
    private String x;

    /**
     * Bound to column Y_ as a String, handled exactly like x: the value is stored and returned as
     * text with no parsing.
     */
    @ApiModelProperty("Y")
    @TableField("Y_")
    private String y;

    /**
     * 起点桩号
     */
    @ApiModelProperty("起点桩号")
    @TableField("START_PEG_")
    private Float startPeg;

    /**
     * 方向
     */
    @ApiModelProperty("方向")
    @TableField("DIRECTION_")
    private String direction;

    /**
     * 起点桩号KM
     */
    @ApiModelProperty("起点桩号KM")
    @TableField("START_PEG_K_")
    private String startPegK;

    /**
     * 止点桩号
     */
    @ApiModelProperty("止点桩号")
    @TableField("END_PEG_")
    private String endPeg;

    /**
     * 止点桩号KM
     */
    @ApiModelProperty("止点桩号KM")
    @TableField("END_PEG_K_")
    private String endPegK;

    /**
     * 建成日期
     */
    @ApiModelProperty("建成日期")
    @TableField("finish_day_")
    private String finishDay;

    /**
     * 方向值
     */
    @ApiModelProperty("方向值")
    @TableField("DIRECTION_VALUE_")
    private String directionValue;

    /**
     * 版本号
     */
    @ApiModelProperty("版本号")
    @TableField("VERSION_")
    private Long version;

    /**
     * 租户ID
     */
    @ApiModelProperty("租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * 是否已删，1已删除，0未删除
     */
    @ApiModelProperty("是否已删，1已删除，0未删除")
    @TableField("IS_DELE_")
    @TableLogic
    private String isDele = "0";

    /**
     * 更新人姓名
     */
    @ApiModelProperty(value = "更新人姓名")
    @TableField(value = "UPDATE_NAME_", select = false)
    private String updateName;

    /**
     * 最后更新时间戳
     */
    @ApiModelProperty(value = "最后更新时间戳")
    @TableField(value = "LAST_TIME_", select = false)
    private Long lastTime;
}
