package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBindMember;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-报备人员和用户关系 Dao 接口
 *
 */
public interface BizBindMemberDao extends BaseMapper<BizBindMember> {

}
