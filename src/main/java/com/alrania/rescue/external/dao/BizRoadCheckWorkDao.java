package com.alrania.rescue.external.dao;

import com.alrania.rescue.external.model.BizRoadCheckWork;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 一键救援-巡检任务推送原始数据 Mapper 接口
 * </pre>
 *
 */
public interface BizRoadCheckWorkDao extends BaseMapper<BizRoadCheckWork> {

}
