/*
 * Manager for BizEventProgress records, adding one export operation to the inherited BaseManager
 * methods.
 */
package com.alrania.rescue.event.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.event.model.BizEventProgress;

import org.springframework.core.io.Resource;
import org.springframework.http.ResponseEntity;

/**
 * 突发事件 进展信息
 *
 */
@SuppressWarnings("ALL")
public interface BizEventProgressManager extends BaseManager<BizEventProgress> {

	/**
	 * Takes a filter and returns the export as a Spring resource response.
	 */
	ResponseEntity<Resource> export(QueryFilter<BizEventProgress> queryFilter);

}
