/*
 * Summary row of patrol counts for one point type, with Lombok-generated accessors.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CountByContentVO {
    /**
     * Stores the dictionary code as text, for example "3" for safety facilities.
     */
    @ApiModelProperty("点位类型【字典】（1：路面，2：结构物，3：安全设施，4：施工现场，5：土地，6：违章建筑及路产侵占，7：广告牌，8：收费站，9：服务区，10：突发事件，11：环保设施）")
    private String type;

    /**
     * Counters start at zero rather than null.
     */
    @ApiModelProperty("巡查次数")
    private Integer taskNum = 0;

    @ApiModelProperty("异常点数（个）")
    private Integer outlierPoint = 0;

    @ApiModelProperty("异常点上报总数（个）")
    private Integer handleAll = 0;

    @ApiModelProperty("现场处置总数（个）")
    private Integer disposalAll = 0;
}
