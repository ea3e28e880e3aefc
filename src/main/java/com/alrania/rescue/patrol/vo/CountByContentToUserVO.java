/*
 * Report row for one road, team and inspector, holding counts of inspected items by content kind;
 * Lombok generates accessors, equality and toString.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CountByContentToUserVO {
    @ApiModelProperty("路段Id")
    private String roadId;

    @ApiModelProperty("路段名称")
    private String roadName;

    @ApiModelProperty("队伍Id")
    private String teamId;

    @ApiModelProperty("队伍名称")
    private String teamName;

    @ApiModelProperty("巡检人员名称")
    private String userName;

    /**
     * Counters start at zero rather than null, so a row with no matches for a kind reports 0 and
     * can be incremented without a null check.
     */
    @ApiModelProperty("安全设施-边网数量")
    private Integer edgeNet = 0;

    @ApiModelProperty("安全设施-情报板数量")
    private Integer infoBoard = 0;

    @ApiModelProperty("安全设施-中分带活动护栏数量")
    private Integer movableMedianBarrier = 0;

    @ApiModelProperty("安全设施-防撞设施数量")
    private Integer crashFacility = 0;

    @ApiModelProperty("安全设施-标志标线数量")
    private Integer signsAndLines = 0;

    @ApiModelProperty("安全设施-标志标牌数量")
    private Integer signs = 0;

    @ApiModelProperty("安全设施-护栏数量")
    private Integer guardrail = 0;

    @ApiModelProperty("安全设施-防眩板数量")
    private Integer antiGlareBoard = 0;

    /**
     * Land and environmental facility counts sit outside the safety-facility group.
     */
    @ApiModelProperty("土地数量")
    private Integer land = 0;

    @ApiModelProperty("环保设施数量")
    private Integer environmentalFacility = 0;

}
