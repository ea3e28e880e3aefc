/*
 * Spring service that gives road-check work detail records the generic BaseManagerImpl operations
 * through BizRoadCheckWorkDetailDao, and adds no methods of its own.
 */
package com.alrania.rescue.external.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.external.dao.BizRoadCheckWorkDetailDao;
import com.alrania.rescue.external.manager.BizRoadCheckWorkDetailManager;
import com.alrania.rescue.external.model.BizRoadCheckWorkDetail;

import org.springframework.stereotype.Service;

@Service
public class BizRoadCheckWorkDetailManagerImpl extends BaseManagerImpl<BizRoadCheckWorkDetailDao, BizRoadCheckWorkDetail> implements BizRoadCheckWorkDetailManager {
}
