package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizRescueDispatch;

/**
 * 施救派单
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueDispatchManager extends BaseManager<BizRescueDispatch> {

}
