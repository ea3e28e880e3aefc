package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueCar;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 救援单车辆信息报表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueCarDao extends BaseMapper<BizRescueCar> {

}
