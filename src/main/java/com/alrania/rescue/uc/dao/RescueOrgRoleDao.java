/*
 * MyBatis-Plus mapper giving only the generic CRUD methods for OrgRole rows.
 */
package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.OrgRole;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface RescueOrgRoleDao extends BaseMapper<OrgRole> {
}
