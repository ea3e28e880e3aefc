package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.model.BizCompensationDetails;

/**
 * 路损赔偿信息
 *
 */
@SuppressWarnings("ALL")
public interface BizCompensationDetailsManager extends BaseManager<BizCompensationDetails> {

}
