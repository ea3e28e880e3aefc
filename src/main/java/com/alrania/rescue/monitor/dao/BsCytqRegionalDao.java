package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BsCytqRegional;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 储运——区域表数据库操作的抽象方法类
 */
public interface BsCytqRegionalDao extends BaseMapper<BsCytqRegional> {

}
