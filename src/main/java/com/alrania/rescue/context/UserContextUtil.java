package com.alrania.rescue.context;

import com.alrania.base.context.BaseContext;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.manager.RescueOrgUserManager;
import com.alrania.rescue.uc.manager.RescueUserManager;
import com.alrania.rescue.uc.model.Org;
import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.User;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Org, department and admin look-ups for any user, not only the signed-in one.
 * <p>
 * For the signed-in user the values come from the sign-in context (BaseContext, ContextUtil).
 * For anyone else they come from the user centre: the user's department is the org of their
 * master org link (UC_ORG_USER), and their org is the nearest org of kind "ogn" on the way up
 * from that department, or the department itself when there is none.
 */
@Component
public class UserContextUtil {

    private static final String ORG_KIND_OGN = "ogn";

    @Resource
    private BaseContext baseContext;

    @Resource
    private RescueUserManager userManager;

    @Resource
    private RescueOrgUserManager orgUserManager;

    @Resource
    private RescueOrgManager orgManager;

    /**
     * True for the built-in administrator (id "1" or account "admin"). A null or empty id is never
     * an administrator.
     */
    public boolean isAdmin(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return false;
        }
        if (User.ADMIN_ID.equals(userId)) {
            return true;
        }
        if (isCurrentUser(userId)) {
            return baseContext.isAdmin();
        }
        User user = userManager.getById(userId);
        return user != null && user.isAdmin();
    }

    public String getCurrentOrgIdByUserId(String userId) {
        if (isCurrentUser(userId) && StringUtils.isNotEmpty(baseContext.getCurrentOrgId())) {
            return baseContext.getCurrentOrgId();
        }
        Org org = findOrg(findDept(userId));
        return org == null ? null : org.getId();
    }

    public String getCurrentOrgNameByUserId(String userId) {
        if (isCurrentUser(userId) && StringUtils.isNotEmpty(baseContext.getCurrentOrgName())) {
            return baseContext.getCurrentOrgName();
        }
        Org org = findOrg(findDept(userId));
        return org == null ? null : org.getName();
    }

    public String getCurrentDeptIdByUserId(String userId) {
        if (isCurrentUser(userId) && StringUtils.isNotEmpty(baseContext.getCurrentDeptId())) {
            return baseContext.getCurrentDeptId();
        }
        Org dept = findDept(userId);
        return dept == null ? null : dept.getId();
    }

    /**
     * For the signed-in user a missing department name is read from the org row of the signed-in
     * department id.
     */
    public String getCurrentDeptNameByUserId(String userId) {
        Org dept = null;
        if (isCurrentUser(userId)) {
            if (StringUtils.isNotEmpty(ContextUtil.getCurrentDeptName())) {
                return ContextUtil.getCurrentDeptName();
            }
            if (StringUtils.isNotEmpty(baseContext.getCurrentDeptId())) {
                dept = orgManager.getById(baseContext.getCurrentDeptId());
            }
        }
        if (dept == null) {
            dept = findDept(userId);
        }
        return dept == null ? null : dept.getName();
    }

    private boolean isCurrentUser(String userId) {
        return StringUtils.isNotEmpty(userId) && userId.equals(baseContext.getCurrentUserId());
    }

    /**
     * The org of the user's master link, or of any link when none is marked master.
     */
    private Org findDept(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        LambdaQueryWrapper<OrgUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(OrgUser::getUserId, userId).orderByDesc(OrgUser::getIsMaster);
        List<OrgUser> links = orgUserManager.list(wrapper);
        for (OrgUser link : links) {
            if (StringUtils.isNotEmpty(link.getOrgId())) {
                Org org = orgManager.getById(link.getOrgId());
                if (org != null) {
                    return org;
                }
            }
        }
        return null;
    }

    /**
     * Walks up from the department to the nearest "ogn" org. The visited set stops a broken
     * parent chain that loops back on itself.
     */
    private Org findOrg(Org dept) {
        Set<String> visited = new HashSet<>();
        Org current = dept;
        while (current != null && visited.add(current.getId())) {
            if (ORG_KIND_OGN.equals(current.getOrgKind())) {
                return current;
            }
            if (StringUtils.isEmpty(current.getParentId())) {
                break;
            }
            current = orgManager.getById(current.getParentId());
        }
        return dept;
    }
}
