/*
 * Spring-managed role manager that inherits generic persistence from the base manager and adds a
 * single-role lookup by alias.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.uc.dao.RescueRoleDao;
import com.alrania.rescue.uc.manager.RescueRoleManager;
import com.alrania.rescue.uc.model.Role;

import org.springframework.stereotype.Service;

@Service
public class RescueRoleManagerImpl extends BaseManagerImpl<RescueRoleDao, Role> implements RescueRoleManager  {

    @Override
    public Role getByAlias(String alias) {
        // The alias is handed to the DAO's code lookup, so here the alias and the role code are
        // the same value.
        return baseMapper.getByCode(alias);
    }
}
