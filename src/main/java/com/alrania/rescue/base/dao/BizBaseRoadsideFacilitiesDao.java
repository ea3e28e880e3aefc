package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseRoadsideFacilities;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-道路沿线设施数据 Dao 接口
 *
 */
public interface BizBaseRoadsideFacilitiesDao extends BaseMapper<BizBaseRoadsideFacilities> {

}
