package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizVideoInspection;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：小视频巡查详情 Dao接口
 * </pre>
 */
public interface BizVideoInspectionDao extends BaseMapper<BizVideoInspection> {

}
