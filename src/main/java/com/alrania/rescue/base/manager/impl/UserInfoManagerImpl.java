/*
 * Spring service implementing UserInfoManager; it holds an injected RescueOrgUserManager but
 * declares no methods of its own.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.rescue.base.manager.UserInfoManager;
import com.alrania.rescue.uc.manager.RescueOrgUserManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserInfoManagerImpl implements UserInfoManager {
    @Resource
    RescueOrgUserManager userManager;

}
