package com.alrania.rescue.event.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizRescueCarDao;
import com.alrania.rescue.event.manager.BizRescueCarManager;
import com.alrania.rescue.event.model.BizRescueCar;

import org.springframework.stereotype.Service;

/**
 * 【车辆信息表】业务实现类
 */
@Service
public class BizRescueCarManagerImpl extends BaseManagerImpl<BizRescueCarDao, BizRescueCar> implements BizRescueCarManager {

}
