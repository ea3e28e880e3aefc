package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueDispatch;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 救援单派遣信息表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueDispatchDao extends BaseMapper<BizRescueDispatch> {

}
