/*
 * One row of a result ledger. Each text field except taskId defaults to "/" rather than null.
 */
package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 结果台账VO
 */
@Data
public class ResultLedgerVO {
    /**
     * Has no default, so it stays null until set.
     */
    @ApiModelProperty("任务id")
    private String taskId;
    @ApiModelProperty("巡查时间")
    private String inspectTime = "/";
    @ApiModelProperty("地点或桩号,类型为路面的转为桩号，其它类型为名称")
    private String name = "/";
    @ApiModelProperty("处置情况")
    private String inspectInfo = "/";
    @ApiModelProperty("点位情况")
    private String handInfo = "/";

}
