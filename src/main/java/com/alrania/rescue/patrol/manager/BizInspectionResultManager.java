/*
 * Declares BizInspectionResult operations on top of BaseManager: save and update returning a
 * boolean outcome, lookup by id, two separate paged queries over the same filter type, and a car
 * replacement described by a ReplaceCarVO.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.patrol.dto.ReplaceCarVO;
import com.alrania.rescue.patrol.model.BizInspectionResult;

/**
 * <p>
 * 巡检事件 服务类
 * </p>
 */
public interface BizInspectionResultManager extends BaseManager<BizInspectionResult> {
    boolean saveInfo(BizInspectionResult bizInspectionResult);

    BizInspectionResult findById(String id);

    boolean updateInfo(BizInspectionResult bizInspectionResult);

    PageList<BizInspectionResult> findByPage(QueryFilter<BizInspectionResult> queryFilter);

    PageList<BizInspectionResult> queryByPage(QueryFilter<BizInspectionResult> queryFilter);

    boolean replaceCar(ReplaceCarVO replaceCarVO);
}
