/*
 * MyBatis-Plus mapper for Role rows; besides the generic CRUD methods it adds a lookup of one Role
 * by its code.
 */
package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.Role;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Param;

public interface RescueRoleDao extends BaseMapper<Role> {

	/**
	 * 通过编码获得角色对象
	 *
	 * @param code 编码
	 * @return com.alrania.rescue.uc.model.Role
	 */
	Role getByCode(@Param("code") String code);
}
