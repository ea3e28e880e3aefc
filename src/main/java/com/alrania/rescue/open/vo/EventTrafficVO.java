/*
 * Reports mainline and toll-station control counts, both defaulting to zero, plus indicator
 * details.
 */
package com.alrania.rescue.open.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class EventTrafficVO {
    @ApiModelProperty("主线管制数量（个）")
    private Integer principal = 0;
    @ApiModelProperty("收费站管制数量（个）")
    private Integer tollStation = 0;
    /**
     * This field has no default, so it stays null until set; Lombok still generates its accessors.
     */
    List<EventTrafficDetailsVO> details;
}
