/*
 * Manages benchmark detail rows of a rescue fee standard, matched through the string column
 * RESCUE_FEE_STANDARD_ID_. A single id is matched with eq and a list with in, for both listing and
 * removal.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.RescueFeeStandardDetailsBenchmarkDao;
import com.alrania.rescue.base.manager.RescueFeeStandardDetailsBenchmarkManager;
import com.alrania.rescue.base.model.RescueFeeStandardDetailsBenchmark;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现 收费标准详情基准 Manager实现
 * </p>
 *
 */
@Service
public class RescueFeeStandardDetailsBenchmarkManagerImpl extends BaseManagerImpl<RescueFeeStandardDetailsBenchmarkDao, RescueFeeStandardDetailsBenchmark> implements RescueFeeStandardDetailsBenchmarkManager {

    @Override
    public List<RescueFeeStandardDetailsBenchmark> queryListByRescueFeeStandardId(String rescueFeeStandardId) {
        QueryWrapper<RescueFeeStandardDetailsBenchmark> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq("RESCUE_FEE_STANDARD_ID_", rescueFeeStandardId);

        return this.list(queryWrapper);
    }

    /**
     * Deletes all benchmark rows for one standard and returns the inherited remove result.
     */
    @Override
    public boolean removeByRescueFeeStandardId(String rescueFeeStandardId) {
        QueryWrapper<RescueFeeStandardDetailsBenchmark> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq("RESCUE_FEE_STANDARD_ID_", rescueFeeStandardId);

        return this.remove(queryWrapper);
    }

    /**
     * Takes a list of standard ids; for example, [s1, s2] removes the benchmark rows of both
     * standards in one statement.
     */
    @Override
    public boolean removeByRescueFeeStandardIds(List<String> rescueFeeStandardIds) {
        QueryWrapper<RescueFeeStandardDetailsBenchmark> queryWrapper = new QueryWrapper<>();

        queryWrapper.in("RESCUE_FEE_STANDARD_ID_", rescueFeeStandardIds);

        return this.remove(queryWrapper);
    }
}
