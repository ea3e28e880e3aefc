package com.alrania.rescue.event.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizTrafficCongestionDao;
import com.alrania.rescue.event.manager.BizTrafficCongestionManager;
import com.alrania.rescue.event.model.BizTrafficCongestion;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 交通拥堵信息 服务实现类
 * </p>
 *
 */
@Service
public class BizTrafficCongestionManagerImpl extends BaseManagerImpl<BizTrafficCongestionDao, BizTrafficCongestion> implements BizTrafficCongestionManager {

}
