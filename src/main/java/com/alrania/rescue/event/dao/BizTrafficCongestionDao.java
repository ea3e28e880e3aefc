package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizTrafficCongestion;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 事故拥堵表 Mapper 接口
 * </p>
 *
 */
public interface BizTrafficCongestionDao extends BaseMapper<BizTrafficCongestion> {

}
