/*
 * Extends the generic team manager with paged and single-record lookups by id, and save and update
 * entry points that report success as a boolean. It also adds a team info view for an id and
 * lookups that return a string for a road id, or for an id paired with a road id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.base.vo.TeamInfoVO;

/**
 * <p>
 * 班组 服务类
 * </p>
 *
 */
public interface BizBaseTeamManager extends BaseManager<BizBaseTeam> {


    PageList<BizBaseTeam> findByPage(QueryFilter<BizBaseTeam> queryFilter);

    BizBaseTeam findById(String id);

    boolean saveInfo(BizBaseTeam baseTeam);

    boolean updateInfo(BizBaseTeam baseTeam);

    TeamInfoVO findTeamInfoById(String id);

    String getOrgByRoad(String roadId);

    String getOutById(String id,String roadId);

    String getOrgByRoadId(String roadId);


}
