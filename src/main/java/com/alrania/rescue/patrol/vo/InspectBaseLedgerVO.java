package com.alrania.rescue.patrol.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Task ledger: the task's ledger row plus its result details.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InspectBaseLedgerVO extends BaseTaskLedgerVO {

    /**
     * 巡查结果明细
     */
    @ApiModelProperty("巡查结果明细")
    private List<ResultLedgerVO> results;
}
