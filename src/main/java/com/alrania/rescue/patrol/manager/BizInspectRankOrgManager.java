package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.patrol.model.BizInspectRankOrg;

/**
 * <p>
 * 排班地点表 服务类
 * </p>
 */
public interface BizInspectRankOrgManager extends BaseManager<BizInspectRankOrg> {

    /**
     * 根据id获取排班地点名称
     *
     * @param orgId 排班地点id
     * @return String
     */
    String getOrgNameById(String orgId);
}
