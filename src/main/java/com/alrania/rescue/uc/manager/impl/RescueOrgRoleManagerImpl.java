/*
 * Spring service for OrgRole records that inherits every operation from BaseManagerImpl over
 * RescueOrgRoleDao and adds no behaviour of its own.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.uc.dao.RescueOrgRoleDao;
import com.alrania.rescue.uc.manager.RescueOrgRoleManager;
import com.alrania.rescue.uc.model.OrgRole;

import org.springframework.stereotype.Service;

@Service
public class RescueOrgRoleManagerImpl extends BaseManagerImpl<RescueOrgRoleDao, OrgRole> implements RescueOrgRoleManager {
}
