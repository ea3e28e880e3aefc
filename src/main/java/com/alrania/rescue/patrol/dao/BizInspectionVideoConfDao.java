package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionVideoConf;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：巡查小视频审核规则 Dao接口
 * </pre>
 */
public interface BizInspectionVideoConfDao extends BaseMapper<BizInspectionVideoConf> {

}
