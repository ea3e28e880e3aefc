package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionVideo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：巡查小视频报告 Dao接口
 * </pre>
 */
public interface BizInspectionVideoDao extends BaseMapper<BizInspectionVideo> {

}
