package com.alrania.rescue.monitor.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.monitor.dao.BsCytqRegionalDao;
import com.alrania.rescue.monitor.manager.BsCytqRegionalManager;
import com.alrania.rescue.monitor.model.BsCytqRegional;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * </p>
 */
@Service
public class BsCytqRegionalManagerImpl extends BaseManagerImpl<BsCytqRegionalDao, BsCytqRegional> implements BsCytqRegionalManager {

}
