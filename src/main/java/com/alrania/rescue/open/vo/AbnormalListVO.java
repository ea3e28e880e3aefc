/*
 * Carries one abnormal-point record (road section, stake mark, point category, specific content,
 * report time, description) for output. Lombok @Data generates the accessors, and Jackson
 * serializes the fields.
 */
package com.alrania.rescue.open.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
@JsonInclude(JsonInclude.Include.ALWAYS)
public class AbnormalListVO {

    @ApiModelProperty(value = "路段名称")
    private String roadName;

    @ApiModelProperty(value = "异常点桩号")
    private String stakeMark;

    /**
     * Held as a String dictionary code, "1" to "11", rather than as a number.
     */
    @ApiModelProperty(value = "点位类型【字典】（1：路面，2：结构物，3：安全设施，4：施工现场，5：土地，6：违章建筑及路产侵占，" +
        "7：广告牌，8：收费站，9：服务区，10：突发事件，11：环保设施）")
    private String type;

    /**
     * Its valid values depend on the code chosen in type.
     */
    @ApiModelProperty(value = "具体内容【字典】（更具点位类别联动）")
    private String typeContent;

    @ApiModelProperty(value = "异常上报时间")
    private LocalDateTime abnormalTime;

    @ApiModelProperty(value = "异常描述")
    private String inspectInfo;

}
