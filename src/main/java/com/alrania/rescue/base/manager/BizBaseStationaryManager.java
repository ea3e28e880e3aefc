package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseStationary;

/**
 * <p>
 * 服务区信息 服务类
 * </p>
 *
 */
public interface BizBaseStationaryManager extends BaseManager<BizBaseStationary> {


}
