package com.alrania.rescue.event.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizRescueDispatchDao;
import com.alrania.rescue.event.manager.BizRescueDispatchManager;
import com.alrania.rescue.event.model.BizRescueDispatch;

import org.springframework.stereotype.Service;

/**
 * 救援-调度记录表 业务实现类
 */
@Service
public class BizRescueDispatchManagerImpl extends BaseManagerImpl<BizRescueDispatchDao, BizRescueDispatch> implements BizRescueDispatchManager {

}
