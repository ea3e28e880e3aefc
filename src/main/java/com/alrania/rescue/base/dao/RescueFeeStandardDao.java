package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.RescueFeeStandard;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 *  救援标准 Dao 接口
 * </pre>
 *
 *
 */
public interface RescueFeeStandardDao extends BaseMapper<RescueFeeStandard> {

}
