/*
 * Extends the event entity with its compensation record, rescue orders, rescue costs and handling
 * records, so one object carries an event together with its related data.
 */
package com.alrania.rescue.event.vo;

import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.model.BizRescueCost;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class EventInfoVO extends BizEventInfo {
    private static final long serialVersionUID = 1L;

    /**
     * With exist = false, MyBatis-Plus treats these fields as having no table column and leaves
     * them out of its generated SQL.
     */
    @ApiModelProperty(value = "路损赔偿信息")
    @TableField(exist = false)
    BizCompensationInfo compensationInfo;

    @ApiModelProperty(value = "救援单信息")
    @TableField(exist = false)
    List<BizRescueInfo> rescueInfos;

    @ApiModelProperty(value = "救援费用信息")
    @TableField(exist = false)
    List<BizRescueCost> costs;

    @ApiModelProperty(value = "流程记录")
    @TableField(exist = false)
    List<HandInfoVO> handles;
}
