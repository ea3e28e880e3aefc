package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.User;

/**
 * deleteUserByIds takes all the ids in one String argument.
 */
public interface RescueUserManager extends BaseManager<User> {

	/**
	 * 根据账号获取用户信息
	 *
	 * @param account 登录账号
	 * @return
	 */
	public User getByAccount(String account);

	/**
	 * 删除用户的处理，封装相关处理到一个方法
	 *
	 * @param ids
	 * @return
	 */
	boolean deleteUserByIds(String ids);
}
