package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizCarGps;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：车辆位置信息 Dao接口
 * </pre>
 */
public interface BizCarGpsDao extends BaseMapper<BizCarGps> {

}
