package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseRoad;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-道路 Dao 接口
 *
 */
public interface BizBaseRoadDao extends BaseMapper<BizBaseRoad> {

}
