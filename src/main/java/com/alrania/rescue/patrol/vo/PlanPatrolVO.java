package com.alrania.rescue.patrol.vo;

import com.alrania.rescue.patrol.model.BizInspectionPlanDetails;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A plan detail row together with the name and road of its patrol point (biz_base_patrol).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanPatrolVO extends BizInspectionPlanDetails {

    @ApiModelProperty(value = "巡查点位名称")
    private String patrolName;

    @ApiModelProperty(value = "路段ID")
    private String roadId;

    @ApiModelProperty(value = "路段名称")
    private String roadName;
}
