package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizEventDispatch;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 事故派遣信息表 Mapper 接口
 * </p>
 *
 */
public interface BizEventDispatchDao extends BaseMapper<BizEventDispatch> {

}
