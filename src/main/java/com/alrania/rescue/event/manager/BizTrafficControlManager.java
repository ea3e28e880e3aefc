/*
 * Manager for BizTrafficControl records, adding a list save.
 */
package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.event.model.BizTrafficControl;

import java.util.List;

/**
 * 交通管制记录
 *
 */
@SuppressWarnings("ALL")
public interface BizTrafficControlManager extends BaseManager<BizTrafficControl> {

	/**
	 * Returns the outcome of saving the given list as a CommonResult.
	 */
	CommonResult<String> saveList(List<BizTrafficControl> list);

}
