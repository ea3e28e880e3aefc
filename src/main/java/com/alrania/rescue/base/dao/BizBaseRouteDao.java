package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseRoute;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-路线 Dao 接口
 *
 */
public interface BizBaseRouteDao extends BaseMapper<BizBaseRoute> {

}
