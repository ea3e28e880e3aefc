package com.alrania.rescue.external.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.external.model.BizRoadCheckWorkDetail;

/**
 * 服务类
 *
 */
public interface BizRoadCheckWorkDetailManager extends BaseManager<BizRoadCheckWorkDetail> {

}
