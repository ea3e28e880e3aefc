package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseBridge;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-桥梁 Dao 接口
 *
 */
public interface BizBaseBridgeDao extends BaseMapper<BizBaseBridge> {

}
