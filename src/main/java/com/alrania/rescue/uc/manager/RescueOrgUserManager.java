/*
 * Service contract for organisation membership rows, adding a membership check and a User lookup
 * by login account.
 */
package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.User;

public interface RescueOrgUserManager extends BaseManager<OrgUser> {
    // 判断指定的用户是否在指定的组织里面
    boolean checkOrgUser(String orgId, String userId);

    // 根据登录账号获取用户信息
    User getByAccount(String account) throws Exception;
}
