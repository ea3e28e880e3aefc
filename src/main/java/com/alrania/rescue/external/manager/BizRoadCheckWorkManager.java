package com.alrania.rescue.external.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.external.model.BizRoadCheckWork;

/**
 * 服务类
 *
 */
public interface BizRoadCheckWorkManager extends BaseManager<BizRoadCheckWork> {

}
