package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizTrafficCongestion;

/**
 * 交通拥堵信息
 *
 */
@SuppressWarnings("ALL")
public interface BizTrafficCongestionManager extends BaseManager<BizTrafficCongestion> {

}
