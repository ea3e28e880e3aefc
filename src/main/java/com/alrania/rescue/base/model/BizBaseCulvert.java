/*
 * Maps one culvert record to a row of the biz_base_culvert table for MyBatis-Plus, and describes
 * its fields for Swagger API documentation. Each field is tied to a column by its @TableField
 * name, and Lombok's @Data generates the accessors, equals, hashCode and toString. When id is null
 * on insert, MyBatis-Plus fills it itself because of ASSIGN_ID. isDele is a logical-delete flag:
 * MyBatis-Plus deletes turn into updates of that column, and its queries filter on it. New
 * instances start at "0", the not-deleted state. updateName and lastTime are left out of
 * MyBatis-Plus's generated selects, so loaded entities carry null there unless a query names those
 * columns.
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
 * <p>
 * 涵洞信息表
 * </p>
 */
@Data
@ApiModel(value = "BizBaseCulvert对象", description = "涵洞信息表")
@TableName("biz_base_culvert")
public class BizBaseCulvert extends BaseModel<BizBaseCulvert> {

/**
 * Fixed serialization version for Java serialization of this entity. Adding or removing fields
 * while keeping it at 1 lets streams written before the change still be read, with unmatched
 * fields skipped or left at their defaults. Changing the number makes readers reject older streams
 * with an InvalidClassException.
 */
private static final long serialVersionUID=1L;

    /**
     * 主键ID
     */
      @ApiModelProperty(value = "主键ID")
      @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 公司ID
     */
      @ApiModelProperty(value = "公司ID")
    @TableField("COMPANY_ID_")
    private String companyId;

    /**
     * 起点桩号
     */
      @ApiModelProperty(value = "起点桩号")
    @TableField("START_PEG_")
    private String startPeg;

    /**
     * 止点桩号
     */
      @ApiModelProperty(value = "止点桩号")
    @TableField("END_PEG_")
    private String endPeg;

    /**
     * 中心桩号
     */
      @ApiModelProperty(value = "中心桩号")
    @TableField("CENT_PEG_")
    private String centPeg;

    /**
     * 长度
     */
      @ApiModelProperty(value = "长度")
    @TableField("LENGTH_")
    private Float length;

    /**
     * 方向值
     */
      @ApiModelProperty(value = "方向值")
    @TableField("DIRECTION_VALUE_")
    private String directionValue;

    /**
     * 跨径
     */
      @ApiModelProperty(value = "跨径")
    @TableField("SPAN_")
    private Float span;

    /**
     * 维度
     */
      @ApiModelProperty(value = "维度")
    @TableField("LAT")
    private Double lat;

    /**
     * 经度
     */
      @ApiModelProperty(value = "经度")
    @TableField("LNG")
    private Double lng;

    /**
     * 多个公司ID,用逗号分割
     */
      @ApiModelProperty(value = "多个公司ID,用逗号分割")
    @TableField("COMPANY_IDS_")
    private String companyIds;

    /**
     * 所属公司名称
     */
      @ApiModelProperty(value = "所属公司名称")
    @TableField("COMPANY_NAME_")
    private String companyName;

    /**
     * 排序
     */
      @ApiModelProperty(value = "排序")
    @TableField("SN_")
    private Integer sn;

    /**
     * 编号
     */
      @ApiModelProperty(value = "编号")
    @TableField("NUMBER_")
    private String number;

    /**
     * 所在路段id(关联路段表ID)
     */
      @ApiModelProperty(value = "所在路段id(关联路段表ID)")
    @TableField("ROAD_SEGMENT_ID_")
    private String roadSegmentId;

    /**
     * 所在路段NAME
     */
      @ApiModelProperty(value = "所在路段NAME")
    @TableField("ROAD_SEGMENT_NAME_")
    private String roadSegmentName;

    /**
     * 管养单位ID
     */
      @ApiModelProperty(value = "管养单位ID")
    @TableField("OFFICE_ID_")
    private String officeId;

    /**
     * 管养单位名称
     */
      @ApiModelProperty(value = "管养单位名称")
    @TableField("OFFICE_NAME_")
    private String officeName;

    /**
     * 设计荷载
     */
      @ApiModelProperty(value = "设计荷载")
    @TableField("DESIGNLOAD_")
    private String designload;

    /**
     * 所在路段编号
     */
      @ApiModelProperty(value = "所在路段编号")
    @TableField("ROAD_SEGMENT_CODE_")
    private String roadSegmentCode;

    /**
     * 功能类型
     */
      @ApiModelProperty(value = "功能类型")
    @TableField("FUNCTION_TYPE_")
    private String functionType;

    /**
     * 功能类型值
     */
      @ApiModelProperty(value = "功能类型值")
    @TableField("FUNCTION_TYPE_VALUE_")
    private String functionTypeValue;

    /**
     * 名称
     */
      @ApiModelProperty(value = "名称")
    @TableField("NAME_")
    private String name;

    /**
     * 类型
     */
      @ApiModelProperty(value = "类型")
    @TableField("TYPE_")
    private String type;

    /**
     * 方向
     */
      @ApiModelProperty(value = "方向")
    @TableField("DIRECTION_")
    private String direction;

    /**
     * 匝道桩号
     */
      @ApiModelProperty(value = "匝道桩号")
    @TableField("RAMP_PEG_")
    private String rampPeg;

    /**
     * 高度
     */
      @ApiModelProperty(value = "高度")
    @TableField("HEIGHT_")
    private Float height;

    /**
     * 路面宽度
     */
      @ApiModelProperty(value = "路面宽度")
    @TableField("PAVEMENT_WIDTH_")
    private Float pavementWidth;

    /**
     * 路基宽度
     */
      @ApiModelProperty(value = "路基宽度")
    @TableField("SUBGRADE_WIDTH_")
    private Float subgradeWidth;

    /**
     * 路面类型
     */
      @ApiModelProperty(value = "路面类型")
    @TableField("PAVEMENT_TYPE_")
    private String pavementType;

    /**
     * 涵底纵坡
     */
      @ApiModelProperty(value = "涵底纵坡")
    @TableField("LONGITUDINAL_SLOPE_")
    private String longitudinalSlope;

    /**
     * 涵底铺砌
     */
      @ApiModelProperty(value = "涵底铺砌")
    @TableField("BOTTOM_PAVING_")
    private String bottomPaving;

    /**
     * 填土高度
     */
      @ApiModelProperty(value = "填土高度")
    @TableField("BANKET_HIGHT_")
    private Float banketHight;

    /**
     * 孔数
     */
      @ApiModelProperty(value = "孔数")
    @TableField("HOLE_COUNT_")
    private Integer holeCount;

    /**
     * 洞身材料
     */
      @ApiModelProperty(value = "洞身材料")
    @TableField("BODY_MATERIAL_")
    private String bodyMaterial;

    /**
     * 洞顶材料
     */
      @ApiModelProperty(value = "洞顶材料")
    @TableField("TOP_MATERIAL_")
    private String topMaterial;

    /**
     * 进洞口材料
     */
      @ApiModelProperty(value = "进洞口材料")
    @TableField("ENTRANCE_MATERIAL_")
    private String entranceMaterial;

    /**
     * 进洞口形式
     */
      @ApiModelProperty(value = "进洞口形式")
    @TableField("ENTRANCE_FORM_")
    private String entranceForm;

    /**
     * 基础形式
     */
      @ApiModelProperty(value = "基础形式")
    @TableField("BASIC_FORM_")
    private String basicForm;

    /**
     * 基础形式值
     */
      @ApiModelProperty(value = "基础形式值")
    @TableField("BASIC_FORM_VALUE_")
    private String basicFormValue;

    /**
     * 出洞口材料
     */
      @ApiModelProperty(value = "出洞口材料")
    @TableField("EXIT_MATERIAL_")
    private String exitMaterial;

    /**
     * 出洞口形式
     */
      @ApiModelProperty(value = "出洞口形式")
    @TableField("EXIT_FORM_")
    private String exitForm;

    /**
     * 建成日期
     */
      @ApiModelProperty(value = "建成日期")
    @TableField("FINISH_DAY_")
    private String finishDay;

    /**
     * 用途
     */
      @ApiModelProperty(value = "用途")
    @TableField("USES_")
    private String uses;

    /**
     * X
     */
      @ApiModelProperty(value = "X")
    @TableField("X_")
    private String x;

    /**
     * Y
     */
      @ApiModelProperty(value = "Y")
    @TableField("Y_")
    private String y;

    /**
     * 类型值
     */
      @ApiModelProperty(value = "类型值")
    @TableField("TYPE_VALUE_")
    private String typeValue;

    /**
     * 中心桩号KM
     */
      @ApiModelProperty(value = "中心桩号KM")
    @TableField("CENT_PEG_K_")
    private String centPegK;

    /**
     * 匝道桩号KM
     */
      @ApiModelProperty(value = "匝道桩号KM")
    @TableField("RAMP_PEG_K_")
    private String rampPegK;

    /**
     * 出口形式值
     */
      @ApiModelProperty(value = "出口形式值")
    @TableField("EXIT_FORM_VALUE_")
    private String exitFormValue;

    /**
     * 用途值
     */
      @ApiModelProperty(value = "用途值")
    @TableField("USES_VALUE_")
    private String usesValue;

    /**
     * 中心桩号KM
     */
      @ApiModelProperty(value = "中心桩号KM")
    @TableField("CENT_PEG_AND_RAMP_PEG_K_")
    private String centPegAndRampPegK;

    /**
     * 洞身材料值
     */
      @ApiModelProperty(value = "洞身材料值")
    @TableField("BODY_MATERIAL_VALUE_")
    private String bodyMaterialValue;

    /**
     * 洞顶材料值
     */
      @ApiModelProperty(value = "洞顶材料值")
    @TableField("TOP_MATERIAL_VALUE_")
    private String topMaterialValue;

    /**
     * 入口材料值
     */
      @ApiModelProperty(value = "入口材料值")
    @TableField("ENTRANCE_MATERIAL_VALUE_")
    private String entranceMaterialValue;

    /**
     * 入口形式值
     */
      @ApiModelProperty(value = "入口形式值")
    @TableField("ENTRANCE_FORM_VALUE_")
    private String entranceFormValue;

    /**
     * 出口材料值
     */
      @ApiModelProperty(value = "出口材料值")
    @TableField("EXIT_MATERIAL_VALUE_")
    private String exitMaterialValue;

    /**
     * 版本号
     */
      @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version;

    /**
     * 租户ID
     */
      @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId;

    /**
     * 交叉角度
     */
      @ApiModelProperty(value = "交叉角度")
    @TableField("CROSS_ANGLE_")
    private String crossAngle;

    /**
     * 所属行政区
     */
      @ApiModelProperty(value = "所属行政区")
    @TableField("ADMINISTRATIVE_REGION_")
    private String administrativeRegion;

    /**
     * 是否已删，1已删除，0未删除
     */
      @ApiModelProperty(value = "是否已删，1已删除，0未删除")
      @TableLogic
    @TableField("IS_DELE_")
    private String isDele = "0";

    /**
     * 更新人姓名
     */
      @ApiModelProperty(value = "更新人姓名")
      @TableField(select = false,value = "UPDATE_NAME_")
    private String updateName;

    /**
     * 最后更新时间戳
     */
      @ApiModelProperty(value = "最后更新时间戳")
      @TableField(select = false,value = "LAST_TIME_")
    private Long lastTime;

}
