/*
 * Maps one row of the biz_base_roadside_facilities table, a roadside facility along a road
 * segment, to a MyBatis-Plus entity whose fields bind to the columns named in each @TableField,
 * while Lombok generates accessors and an equals/hashCode that ignores superclass fields. On
 * insert without an id, IdType.ASSIGN_ID has MyBatis-Plus generate the string key. Because isDele
 * carries @TableLogic, MyBatis-Plus deletes through the mapper become an update of that flag, and
 * its generated queries add a filter on it; new instances start at "0", which the field's comment
 * gives as not deleted. updateName and lastTime are marked select = false, so default MyBatis-Plus
 * queries leave them null even though inserts and updates can still write them. Location is kept
 * in several forms: a numeric peg, string pegK, startPeg and endPeg, and lng/lat coordinates, none
 * of which the class keeps consistent with each other. The Swagger annotations only describe the
 * fields for generated API documentation.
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

import java.time.LocalDate;

/**
 * <p>
 * BizBaseRoadsideFacilities实体
 * 沿线设施
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "BizBaseRoadsideFacilities对象", description = "沿线设施")
@TableName("biz_base_roadside_facilities")
public class BizBaseRoadsideFacilities extends BaseModel<BizBaseRoadsideFacilities> {

    /**
     * Java serialization compares this fixed value with the one recorded in a stream, so
     * previously serialized instances stay readable after compatible field changes; changing it
     * makes those forms fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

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
     * 桩号
     */
      @ApiModelProperty(value = "桩号")
      @TableField("PEG_")
    private Float peg;

    /**
     * 方向
     */
      @ApiModelProperty(value = "方向")
      @TableField("DIRECTION_")
    private String direction;

    /**
     * 详细说明
     */
      @ApiModelProperty(value = "详细说明")
      @TableField("EXPOUND_")
    private String expound;

    /**
     * 桩号值
     */
      @ApiModelProperty(value = "桩号值")
      @TableField("PEG_K_")
    private String pegK;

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
     * 横坐标
     */
      @ApiModelProperty(value = "横坐标")
      @TableField("LNG")
    private Double lng;

    /**
     * 纵坐标
     */
      @ApiModelProperty(value = "纵坐标")
      @TableField("LAT")
    private Double lat;

    /**
     * 类型值
     */
      @ApiModelProperty(value = "类型值")
      @TableField("TYPE_VALUE_")
    private String typeValue;

    /**
     * 方向值
     */
      @ApiModelProperty(value = "方向值")
      @TableField("DIRECTION_VALUE_")
    private String directionValue;

    /**
     * 建设完成日期
     */
      @ApiModelProperty(value = "建设完成日期")
      @TableField("FINISH_DAY_")
    private LocalDate finishDay;

    /**
     * 起点桩号
     */
      @ApiModelProperty(value = "起点桩号")
      @TableField("START_PEG_")
    private String startPeg;

    /**
     * 终点桩号
     */
      @ApiModelProperty(value = "终点桩号")
      @TableField("END_PEG_")
    private String endPeg;

    /**
     * 是否已删，1已删除，0未删除
     */
      @ApiModelProperty(value = "是否已删，1已删除，0未删除")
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
