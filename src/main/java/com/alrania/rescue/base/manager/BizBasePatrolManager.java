/*
 * Extends the generic patrol manager with a tree built from a patrol filter, a lookup by a
 * longitude and latitude point, and a list for one road id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.vo.TreeVo;
import com.alrania.rescue.base.model.BizBasePatrol;

import java.util.List;

/**
 * <p>
 * 巡逻 服务类
 * </p>
 *
 */
public interface BizBasePatrolManager extends BaseManager<BizBasePatrol> {


    List<TreeVo> tree(BizBasePatrol patrol);

    List<BizBasePatrol> pointDraw(double lng, double lat);


    List<BizBasePatrol> listByRoadId(String roadId);
}
