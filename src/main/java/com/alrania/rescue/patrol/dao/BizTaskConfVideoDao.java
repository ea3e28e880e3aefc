package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizTaskConfVideo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：任务小视频巡查规则 Dao接口
 * </pre>
 */
public interface BizTaskConfVideoDao extends BaseMapper<BizTaskConfVideo> {

}
