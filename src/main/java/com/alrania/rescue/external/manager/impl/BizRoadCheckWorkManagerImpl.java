/*
 * Spring service that gives BizRoadCheckWork records the inherited BaseManagerImpl operations
 * through BizRoadCheckWorkDao, and declares no members of its own.
 */
package com.alrania.rescue.external.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.external.dao.BizRoadCheckWorkDao;
import com.alrania.rescue.external.manager.BizRoadCheckWorkManager;
import com.alrania.rescue.external.model.BizRoadCheckWork;

import org.springframework.stereotype.Service;

@Service
public class BizRoadCheckWorkManagerImpl extends BaseManagerImpl<BizRoadCheckWorkDao, BizRoadCheckWork> implements BizRoadCheckWorkManager {
}
