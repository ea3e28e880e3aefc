package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizRankOrg;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 排班机构数据库操作的抽象方法类
 */
public interface BizRankOrgDao extends BaseMapper<BizRankOrg> {

}
