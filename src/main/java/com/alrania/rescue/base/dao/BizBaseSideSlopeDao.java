package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseSideSlope;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-边坡 Dao 接口
 *
 */
public interface BizBaseSideSlopeDao extends BaseMapper<BizBaseSideSlope> {

}
