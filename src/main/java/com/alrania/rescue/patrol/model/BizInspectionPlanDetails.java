/*
 * MyBatis-Plus entity for table biz_inspection_plan_details, where each row ties one plan, through
 * planId, to one patrol point with its batch, dictionary codes, stake location, direction and
 * coordinates. Lombok generates the accessors, and each field maps to its column explicitly.
 */
package com.alrania.rescue.patrol.model;

import com.alrania.base.entity.BaseModel;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@TableName("biz_inspection_plan_details")
@ApiModel(value = "BizInspectionPlanDetails对象", description = "巡检计划详情表：配置巡检任务中的巡查点位")
public class BizInspectionPlanDetails extends BaseModel<BizInspectionPlanDetails> {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a generated ID on insert only when id is still null.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "计划Id")
    @TableField("PLAN_ID_")
    private String planId;

    @ApiModelProperty(value = "巡查点位ID")
    @TableField("PATROL_ID_")
    private String patrolId;

    @ApiModelProperty(value = "巡查点位批次")
    @TableField("PATROL_BATCH_")
    private Integer patrolBatch;

    /**
     * Category, type and content codes are kept as strings, while pointLevel and inspectionCycle
     * are Integer, so values must match those types.
     */
    @ApiModelProperty(value = "点位类别【字典】（1：固定点位，2：临时点位）")
    @TableField("CATEGORY_")
    private String category;

    @ApiModelProperty(value = "点位类型【字典】（1：路面，2：结构物，3：安全设施，4：施工现场，5：土地，6：违章建筑及路产侵占，7：广告牌，8：收费站，9：服务区，10：突发事件，11：环保设施）")
    @TableField("TYPE_")
    private String type;

    /**
     * This column name has no trailing underscore, unlike the others, so keep the explicit mapping
     * when renaming.
     */
    @ApiModelProperty(value = "点位级别【字典】（1：普通，2：重点）")
    @TableField("POINT_LEVEL")
    private Integer pointLevel;

    @ApiModelProperty(value = "巡检周期【字典】（1：每天巡检一次，2：每两天巡检一次），3：每三天巡检一次，4：每四天巡检一次，5：每五天巡检一次，6：每周巡检一次，7：每月巡检一次，8：每两月巡检一次，9：每三月巡检一次，10：每季度巡查一次，11：每半年巡检一次，12：每年巡检一次")
    @TableField("INSPECTION_CYCLE_")
    private Integer inspectionCycle;

    @ApiModelProperty(value = "具体内容【字典】（更具点位类别联动）")
    @TableField("CONTENT_")
    private String content;

    @ApiModelProperty(value = "点位桩号")
    @TableField("PEG_")
    private String peg;

    @ApiModelProperty(value = "点位桩号附加")
    @TableField("PEG_ADD_")
    private String pegAdd;

    /**
     * Nothing here builds pegVal from peg and pegAdd, so callers must keep all three consistent.
     */
    @ApiModelProperty(value = "点位桩号全值（例如：K23+100）")
    @TableField("PEG_VAL_")
    private String pegVal;

    @ApiModelProperty(value = "方向")
    @TableField("DIRECTION_")
    private String direction;

    @ApiModelProperty(value = "方向值")
    @TableField("DIRECTION_VALUE_")
    private String directionValue;

    /**
     * Wrapper Double lets a point have no coordinates (null).
     */
    @ApiModelProperty(value = "经度")
    @TableField("LNG_")
    private Double lng;

    @ApiModelProperty(value = "纬度")
    @TableField("LAT_")
    private Double lat;
}
