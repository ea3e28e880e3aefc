package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.RescueFeeStandardDetailsBenchmark;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 *  救援标准基准价明细 Dao 接口
 * </pre>
 *
 *
 */
public interface RescueFeeStandardDetailsBenchmarkDao extends BaseMapper<RescueFeeStandardDetailsBenchmark> {

}
