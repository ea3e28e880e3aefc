package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseTunnel;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-隧道 Dao 接口
 *
 */
public interface BizBaseTunnelDao extends BaseMapper<BizBaseTunnel> {

}
