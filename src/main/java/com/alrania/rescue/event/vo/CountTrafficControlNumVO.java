/*
 * Swagger-documented holder for traffic-control counts grouped by area, road and date, with
 * Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.alrania.rescue.event.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDate;

@Data
@ApiModel(value = "TrafficControlNumVO对象", description = "交通管制数")
public class CountTrafficControlNumVO {
    @ApiModelProperty(value = "事故区域")
    String orgName;

    @ApiModelProperty(value = "事故路段")
    String roadName;

    @ApiModelProperty(value = "突发事故日期")
    LocalDate eventDate;

    /**
     * Each count starts at 0 instead of null, so a count that is never set reads as zero when the
     * object is returned or serialized.
     */
    @ApiModelProperty(value = "突发事故总数（起）")
    Integer totalNum = 0;

    @ApiModelProperty(value = "占道数")
    Integer otRoadNum = 0;

    @ApiModelProperty(value = "半幅封闭数")
    Integer halfClosedNum= 0;

    @ApiModelProperty(value = "出口封闭(目前查询收费站出口，半幅封闭和全幅封闭数)")
    Integer outletClosedNum = 0;

    @ApiModelProperty(value = "入口封闭(目前查询收费站入口，半幅封闭和全幅封闭数)")
    Integer inletClosedNum = 0;

    @ApiModelProperty(value = "车道封闭(半幅封闭和全幅封闭数)")
    Integer laneClosedNum = 0;

}
