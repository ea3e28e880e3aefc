/*
 * Adds to the generic base manager one query that returns the detail rows of a road, optionally
 * narrowed by a type.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseCourseDetails;

import java.util.List;

/**
 * <p>
 * 路线详情 服务类
 * </p>
 *
 */
public interface BizBaseCourseDetailsManager extends BaseManager<BizBaseCourseDetails> {


    List<BizBaseCourseDetails> queryRange(String type, String roadId);
}
