package com.alrania.rescue.event.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizCompensationDetailsDao;
import com.alrania.rescue.event.manager.BizCompensationDetailsManager;
import com.alrania.rescue.event.model.BizCompensationDetails;

import org.springframework.stereotype.Service;

/**
 * 路损赔偿信息
 *
 */
@SuppressWarnings("ALL")
@Service
public class BizCompensationDetailsManagerImpl extends BaseManagerImpl<BizCompensationDetailsDao, BizCompensationDetails> implements BizCompensationDetailsManager {


}
