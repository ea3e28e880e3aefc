/*
 * Spring service for password strategies. getDefault is handed straight to the mapper's query of
 * the same name, and all other operations come from BaseManagerImpl over RescuePwdStrategyDao.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.uc.dao.RescuePwdStrategyDao;
import com.alrania.rescue.uc.manager.RescuePwdStrategyManager;
import com.alrania.rescue.uc.model.PwdStrategy;

import org.springframework.stereotype.Service;

@Service
public class RescueRescuePwdStrategyManagerImpl extends BaseManagerImpl<RescuePwdStrategyDao, PwdStrategy> implements RescuePwdStrategyManager {
	@Override
	public PwdStrategy getDefault() {
		return baseMapper.getDefault();
	}
}
