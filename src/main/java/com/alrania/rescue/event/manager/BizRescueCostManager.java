package com.alrania.rescue.event.manager;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.event.dto.RescueCostDto;
import com.alrania.rescue.event.model.BizRescueCost;

/**
 * 施救费用表
 *
 */
@SuppressWarnings("ALL")
public interface BizRescueCostManager extends BaseManager<BizRescueCost> {

	/**
	 * 费用明细计算
	 *
	 * @param dto 流程分析数据
	 * @return JSONObject
	 */
	JSONObject costDetails(RescueCostDto dto);

}
