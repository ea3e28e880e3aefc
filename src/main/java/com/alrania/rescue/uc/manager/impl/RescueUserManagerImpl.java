/*
 * Spring-managed user manager that adds a lookup by account and a bulk delete driven by a
 * comma-separated id string. The delete loads each user through the inherited get, refuses admins,
 * and removes the others one at a time.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.uc.dao.RescueUserDao;
import com.alrania.rescue.uc.manager.RescueUserManager;
import com.alrania.rescue.uc.model.User;

import org.springframework.stereotype.Service;

@Service
public class RescueUserManagerImpl extends BaseManagerImpl<RescueUserDao, User> implements RescueUserManager  {

    @Override
    public User getByAccount(String tel) {
        return baseMapper.getByAccount(tel);
    }

    @Override
    public boolean deleteUserByIds(String ids) {
        // A null ids string throws here; an empty string splits into a single empty id.
        String[] idArray = ids.split(",");
        StringBuilder msg = new StringBuilder();

        for (String id : idArray) {
            User user = get(id);
            // Ids with no matching user are skipped silently.
            if (BeanUtils.isNotEmpty(user)) {
                if (user.isAdmin()){
                    // Throwing ends the loop, but users that appear earlier in the list have
                    // already been passed to remove.
                    throw new RuntimeException("管理员用户不能删除!");
                }
                this.remove(user.getId());
            }
        }
        return BeanUtils.isEmpty(msg);
    }
}
