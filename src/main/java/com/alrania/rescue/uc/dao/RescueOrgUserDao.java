/*
 * MyBatis-Plus mapper for OrgUser rows, adding a delete by user id and a User lookup by account.
 */
package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.User;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Param;

public interface RescueOrgUserDao extends BaseMapper<OrgUser> {

  void delByUserId(@Param("userId") String userId);

  User getByAccount(@Param("account") String account);

}
