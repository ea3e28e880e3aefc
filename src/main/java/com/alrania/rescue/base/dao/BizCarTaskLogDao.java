package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizCarTaskLog;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-车辆任务记录 Dao 接口
 *
 */
public interface BizCarTaskLogDao extends BaseMapper<BizCarTaskLog> {

}
