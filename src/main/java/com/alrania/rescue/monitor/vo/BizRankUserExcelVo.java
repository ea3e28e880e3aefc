/*
 * Shift-schedule row for easypoi; each field maps to its named Excel column, with rankDate
 * formatted yyyy/MM/dd.
 */
package com.alrania.rescue.monitor.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.Date;

@Data
public class BizRankUserExcelVo {
    @Excel(name = "排班日期",format = "yyyy/MM/dd")
    private Date rankDate;
    @Excel(name = "负责人")
    private String responsName;
    @Excel(name = "班次")
    private String rankName;
    @Excel(name = "排班人员")
    private String userName;
}
