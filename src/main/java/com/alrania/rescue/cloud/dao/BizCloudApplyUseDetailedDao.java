/*
 * Mapper for usage rows: inherited MyBatis-Plus CRUD plus one read that takes no parameters.
 */
package com.alrania.rescue.cloud.dao;

import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

/**
 * <p>
 * 私有云资源使用情况 Mapper 接口
 * </p>
 *
 */
public interface BizCloudApplyUseDetailedDao extends BaseMapper<BizCloudApplyUseDetailed> {

    /**
     * Takes no filter, so only the mapped SQL defines which rows count as latest.
     */
    List<BizCloudApplyUseDetailed> getLatest();
}
