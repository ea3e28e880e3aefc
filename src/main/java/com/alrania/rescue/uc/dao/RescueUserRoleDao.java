/*
 * MyBatis-Plus mapper for UserRole rows, also annotated @Mapper so MyBatis scanning registers it.
 */
package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.UserRole;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RescueUserRoleDao extends BaseMapper<UserRole> {
}
