package com.alrania.rescue.uc.dao;

import com.alrania.rescue.uc.model.User;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * @Description : 用户基本信息Dao接口
 *
 */
public interface RescueUserDao extends BaseMapper<User> {

	/**
	 * 根据账号获取用户
	 *
	 * @param account
	 * @return
	 */
	User getByAccount(@Param("account") String account);

}
