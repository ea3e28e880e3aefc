/*
 * Service contract for user-role links, adding a check of whether a given user and role pairing
 * already exists.
 */
package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.UserRole;

public interface RescueUserRoleManager extends BaseManager<UserRole> {
    // 判断用户角色信息是否已存在
    boolean checkSameUserRole(String userId, String roleId);
}
