package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionVideoTask;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：巡查小视频任务 Dao接口
 * </pre>
 */
public interface BizInspectionVideoTaskDao extends BaseMapper<BizInspectionVideoTask> {

}
