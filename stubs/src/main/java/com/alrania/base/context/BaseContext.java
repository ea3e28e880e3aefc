// Stand-in for the framework's BaseContext: injectable view of the signed-in user (reads the sign-in stand-in ContextUtil).
package com.alrania.base.context;

import com.alrania.uc.api.impl.util.ContextUtil;

import org.springframework.stereotype.Component;

/**
 * Bean form of {@link ContextUtil}: every value comes from the request headers and is null outside a
 * request or when its header is missing.
 */
@Component
public class BaseContext {

    public String getCurrentUserId() {
        return ContextUtil.getCurrentUserId();
    }

    public String getCurrentUserName() {
        return ContextUtil.getCurrentUserName();
    }

    public String getCurrentUserAccout() {
        return ContextUtil.getCurrentUserAccount();
    }

    public String getCurrentOrgId() {
        return ContextUtil.getCurrentOrgId();
    }

    public String getCurrentOrgName() {
        return ContextUtil.getCurrentOrgName();
    }

    public String getCurrentDeptId() {
        return ContextUtil.getCurrentDeptId();
    }

    public String getCurrentTenantId() {
        return ContextUtil.getCurrentTenantId();
    }

    /** User id "1" or account "admin". */
    public boolean isAdmin() {
        return ContextUtil.isAdmin();
    }
}
