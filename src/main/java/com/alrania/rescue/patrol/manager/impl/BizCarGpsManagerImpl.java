package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.patrol.dao.BizCarGpsDao;
import com.alrania.rescue.patrol.manager.BizCarGpsManager;
import com.alrania.rescue.patrol.model.BizCarGps;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 车辆定位表 服务实现类
 * </p>
 */
@Service
public class BizCarGpsManagerImpl extends BaseManagerImpl<BizCarGpsDao, BizCarGps> implements BizCarGpsManager {

}
