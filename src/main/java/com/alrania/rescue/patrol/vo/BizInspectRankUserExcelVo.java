package com.alrania.rescue.patrol.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.Date;

/**
 * 巡检排班信息导出excel类
 */
@Data
public class BizInspectRankUserExcelVo {

    /**
     * 排班日期
     */
    @Excel(name = "排班日期", format = "yyyy/MM/dd")
    private Date rankDate;
    /**
     * 负责人
     */
    @Excel(name = "负责人")
    private String responsName;
    /**
     * 班次
     */
    @Excel(name = "班次")
    private String rankName;
    /**
     * 排班人员
     */
    @Excel(name = "排班人员")
    private String userName;

}
