package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizEventDispatch;

/**
 * 事件信息派单
 *
 */
@SuppressWarnings("ALL")
public interface BizEventDispatchManager extends BaseManager<BizEventDispatch> {

}
