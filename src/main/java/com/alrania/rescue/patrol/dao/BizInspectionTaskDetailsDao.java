package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionTaskDetails;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：巡查任务明细 Dao接口
 * </pre>
 */
public interface BizInspectionTaskDetailsDao extends BaseMapper<BizInspectionTaskDetails> {

}
