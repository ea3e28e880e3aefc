package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBindMember;

/**
 * <p>
 * 班组成员绑定外协人员 服务类
 * </p>
 *
 */
public interface BizBindMemberManager extends BaseManager<BizBindMember> {


}
