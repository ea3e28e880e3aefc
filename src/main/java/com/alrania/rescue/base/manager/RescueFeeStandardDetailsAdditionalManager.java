/*
 * Extends the generic manager for additional fee-standard detail rows with a lookup keyed by the
 * parent fee standard id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.RescueFeeStandardDetailsAdditional;

import java.util.List;

/**
 * <p>
 * 救援费用标准配置 服务类
 * </p>
 *
 */
public interface RescueFeeStandardDetailsAdditionalManager extends BaseManager<RescueFeeStandardDetailsAdditional> {


    List<RescueFeeStandardDetailsAdditional> queryListByRescueFeeStandardId(String rescueFeeStandardId);

    /**
     * Removal for one parent fee standard id; the sibling below covers several ids in one call,
     * and both report success as a boolean.
     */
    boolean removeByRescueFeeStandardId(String rescueFeeStandardId);

    boolean removeByRescueFeeStandardIds(List<String> rescueFeeStandardIds);
}
