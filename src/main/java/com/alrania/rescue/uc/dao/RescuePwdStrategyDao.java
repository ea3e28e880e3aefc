/*
 * MyBatis-Plus mapper for PwdStrategy rows, adding a single lookup of the default strategy.
 */
package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.PwdStrategy;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface RescuePwdStrategyDao extends BaseMapper<PwdStrategy> {

	/**
	 * 获取默认密码策略
	 *
	 * @return
	 */
	PwdStrategy getDefault();
}
