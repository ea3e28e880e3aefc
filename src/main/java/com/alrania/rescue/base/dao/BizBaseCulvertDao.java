package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseCulvert;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-涵洞 Dao 接口
 *
 */
public interface BizBaseCulvertDao extends BaseMapper<BizBaseCulvert> {

}
