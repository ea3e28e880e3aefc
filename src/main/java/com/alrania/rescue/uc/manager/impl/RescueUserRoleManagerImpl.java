/*
 * Spring-managed manager for user–role links that adds a check of whether a given user already
 * holds a given role.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.uc.dao.RescueUserRoleDao;
import com.alrania.rescue.uc.manager.RescueUserRoleManager;
import com.alrania.rescue.uc.model.UserRole;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import org.springframework.stereotype.Service;

@Service
public class RescueUserRoleManagerImpl extends BaseManagerImpl<RescueUserRoleDao, UserRole> implements RescueUserRoleManager {

    @Override
    public boolean checkSameUserRole(String userId, String roleId) {
        QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("USER_ID_", userId);
        queryWrapper.eq("ROLE_ID_", roleId);
        // The two eq conditions are chained with AND by the wrapper, so this counts only rows that
        // match both ids; any count above zero, duplicates included, gives true.
        int num = baseMapper.selectCount(queryWrapper);
        if (num > 0) {
            return true;
        } else {
            return false;
        }
    }
}
