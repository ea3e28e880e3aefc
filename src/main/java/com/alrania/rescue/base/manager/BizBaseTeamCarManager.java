/*
 * Adds to the generic team-car manager a lookup that returns the team-car links of a given team
 * id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseTeamCar;

import java.util.List;

/**
 * <p>
 * 车辆 服务类
 * </p>
 *
 */
public interface BizBaseTeamCarManager extends BaseManager<BizBaseTeamCar> {

    List<BizBaseTeamCar> findByTeamId(String teamId);

}
