/*
 * Extends the generic fee-standard manager with setting an integer flag on one record and removing
 * several records by id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.RescueFeeStandard;

import java.util.List;

/**
 * <p>
 * 费用标准 服务类
 * </p>
 *
 */
public interface RescueFeeStandardManager extends BaseManager<RescueFeeStandard> {


    void updateFlag(String id, Integer flag);

    boolean removeByIds(List<String> ids);
}
