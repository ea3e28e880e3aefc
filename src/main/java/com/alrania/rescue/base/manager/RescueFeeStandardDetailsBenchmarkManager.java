/*
 * Extends the generic manager for benchmark fee-standard detail rows with a lookup keyed by the
 * parent fee standard id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.RescueFeeStandardDetailsBenchmark;

import java.util.List;

/**
 * <p>
 * 超重标准 服务类
 * </p>
 *
 */
public interface RescueFeeStandardDetailsBenchmarkManager extends BaseManager<RescueFeeStandardDetailsBenchmark> {


    List<RescueFeeStandardDetailsBenchmark> queryListByRescueFeeStandardId(String rescueFeeStandardId);

    /**
     * Removal for one parent fee standard id; the sibling below covers several ids in one call,
     * and both report success as a boolean.
     */
    boolean removeByRescueFeeStandardId(String rescueFeeStandardId);

    boolean removeByRescueFeeStandardIds(List<String> rescueFeeStandardIds);
}
