package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectRankOrg;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 描述：管养养护岗位 Dao接口
 * </pre>
 */
public interface BizInspectRankOrgDao extends BaseMapper<BizInspectRankOrg> {

}
