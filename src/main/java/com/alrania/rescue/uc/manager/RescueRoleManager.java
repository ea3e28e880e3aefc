/*
 * Service contract for Role records, adding a lookup of one Role by its alias.
 */
package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.Role;

public interface RescueRoleManager extends BaseManager<Role> {

	Role getByAlias(String alias);
}
