package com.alrania.rescue.base.manager;


/**
 * 用户表，存的是用户信息 服务类
 *
 */
public interface UserInfoManager
{
}
