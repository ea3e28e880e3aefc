/*
 * Service contract for OrgRole records that adds nothing beyond BaseManager's generic operations.
 */
package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.OrgRole;

public interface RescueOrgRoleManager extends BaseManager<OrgRole> {
}
