package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizTrafficControl;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 事故交通管制表 Mapper 接口
 * </p>
 *
 */
public interface BizTrafficControlDao extends BaseMapper<BizTrafficControl> {

}
