package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBindMemberDao;
import com.alrania.rescue.base.manager.BizBindMemberManager;
import com.alrania.rescue.base.model.BizBindMember;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现 成员关联表 Manager实现
 * </p>
 *
 */
@Service
public class BizBindMemberManagerImpl extends BaseManagerImpl<BizBindMemberDao, BizBindMember> implements BizBindMemberManager {

}
