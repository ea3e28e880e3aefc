package com.alrania.rescue.event.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizEventDispatchDao;
import com.alrania.rescue.event.manager.BizEventDispatchManager;
import com.alrania.rescue.event.model.BizEventDispatch;

import org.springframework.stereotype.Service;

/**
 * 事件信息派单
 *
 */
@SuppressWarnings("ALL")
@Service
public class BizEventDispatchManagerImpl extends BaseManagerImpl<BizEventDispatchDao, BizEventDispatch> implements BizEventDispatchManager {


}
