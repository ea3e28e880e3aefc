/*
 * Service contract for schedule organisations, adding a name lookup by id.
 */
package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.monitor.model.BizRankOrg;

/**
 * 排班机构管理的抽象方法类
 */
public interface BizRankOrgManager extends BaseManager<BizRankOrg> {

    String getOrgNameById(String orgId);
}
