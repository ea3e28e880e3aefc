package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.RescueFeeStandardDetailsAdditional;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 基础信息-救援标准加收明细
 * Dao 接口
 * </pre>
 *
 *
 */
public interface RescueFeeStandardDetailsAdditionalDao extends BaseMapper<RescueFeeStandardDetailsAdditional> {

}
