/*
 * Manages additional detail rows of a rescue fee standard through the column
 * RESCUE_FEE_STANDARD_ID_. Lookups and removals match that column with eq for one id or with in
 * for a list. They name the column as a string rather than through a lambda reference.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.RescueFeeStandardDetailsAdditionalDao;
import com.alrania.rescue.base.manager.RescueFeeStandardDetailsAdditionalManager;
import com.alrania.rescue.base.model.RescueFeeStandardDetailsAdditional;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现 收费标准详情附加 Manager实现
 * </p>
 *
 */
@Service
public class RescueFeeStandardDetailsAdditionalManagerImpl extends BaseManagerImpl<RescueFeeStandardDetailsAdditionalDao, RescueFeeStandardDetailsAdditional> implements RescueFeeStandardDetailsAdditionalManager {

    @Override
    public List<RescueFeeStandardDetailsAdditional> queryListByRescueFeeStandardId(String rescueFeeStandardId) {
        QueryWrapper<RescueFeeStandardDetailsAdditional> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq("RESCUE_FEE_STANDARD_ID_", rescueFeeStandardId);

        return this.list(queryWrapper);
    }

    /**
     * Removes every additional row for one standard; the boolean comes from the inherited remove.
     */
    @Override
    public boolean removeByRescueFeeStandardId(String rescueFeeStandardId) {
        QueryWrapper<RescueFeeStandardDetailsAdditional> queryWrapper = new QueryWrapper<>();

        queryWrapper.eq("RESCUE_FEE_STANDARD_ID_", rescueFeeStandardId);

        return this.remove(queryWrapper);
    }

    /**
     * Batch form of the removal; for example, ids [s1, s2] removes the rows of both standards in
     * one statement.
     */
    @Override
    public boolean removeByRescueFeeStandardIds(List<String> rescueFeeStandardIds) {
        QueryWrapper<RescueFeeStandardDetailsAdditional> queryWrapper = new QueryWrapper<>();

        queryWrapper.in("RESCUE_FEE_STANDARD_ID_", rescueFeeStandardIds);

        return this.remove(queryWrapper);
    }
}
