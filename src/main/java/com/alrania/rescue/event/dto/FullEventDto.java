/*
 * Event model that extends BizEventInfo with its congestion, control, compensation, rescue and
 * process records in one object. The added fields are marked @TableField(exist = false), so
 * MyBatis-Plus maps only the inherited columns, and callers must fill these fields themselves.
 * Because callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * the inherited ones.
 */
package com.alrania.rescue.event.dto;

import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.model.BizTrafficCongestion;
import com.alrania.rescue.event.model.BizTrafficControl;
import com.alrania.rescue.event.vo.HandInfoVO;
import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 事故数据模型
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FullEventDto extends BizEventInfo {
    /**
     * As a non-column field, it is left out of the statements MyBatis-Plus generates for this
     * entity.
     */
    @ApiModelProperty(value = "交通拥堵")
    @TableField(exist = false)
    private List<BizTrafficCongestion> trafficCongestions;

    @ApiModelProperty(value = "交通管制")
    @TableField(exist = false)
    private List<BizTrafficControl> trafficControls;

    /**
     * This holds a single compensation record, unlike the list fields around it.
     */
    @ApiModelProperty(value = "路损赔偿信息")
    @TableField(exist = false)
    BizCompensationInfo compensationInfo;

    @ApiModelProperty(value = "救援单信息")
    @TableField(exist = false)
    List<BizRescueInfo> rescueInfos;

    /**
     * It holds HandInfoVO rows, the same type that BizEventHandleDao.findHandInfo returns.
     */
    @ApiModelProperty(value = "流程记录")
    @TableField(exist = false)
    List<HandInfoVO> handles;
}
