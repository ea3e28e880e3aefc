package com.alrania.rescue.external.dao;

import com.alrania.rescue.external.model.BizRoadCheckWorkDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 一件救援-巡检任务结果详情原始数据 Mapper 接口
 * </pre>
 *
 */
public interface BizRoadCheckWorkDetailDao extends BaseMapper<BizRoadCheckWorkDetail> {

}
