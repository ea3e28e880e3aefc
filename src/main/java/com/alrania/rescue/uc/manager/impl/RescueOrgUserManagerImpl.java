/*
 * Spring service for organisation membership rows backed by RescueOrgUserDao. It answers whether a
 * user belongs to an organisation and fetches a User by login account through the mapper.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.uc.dao.RescueOrgUserDao;
import com.alrania.rescue.uc.manager.RescueOrgUserManager;
import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.User;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import org.springframework.stereotype.Service;

@Service
public class RescueOrgUserManagerImpl extends BaseManagerImpl<RescueOrgUserDao, OrgUser> implements RescueOrgUserManager {

    /**
     * 检查组织用户是否已经存在
     *
     * @param orgId
     * @param userId
     * @return
     */
    @Override
    public boolean checkOrgUser(String orgId, String userId) {
        // Counts rows whose ORG_ID_ and USER_ID_ columns both match. Any count above zero,
        // including one from duplicate rows, yields true.
        QueryWrapper<OrgUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("ORG_ID_", orgId);
        queryWrapper.eq("USER_ID_", userId);
        int num = baseMapper.selectCount(queryWrapper);
        return num > 0;
    }

    @Override
    public User getByAccount(String account) throws Exception {
        return baseMapper.getByAccount(account);
    }
}
