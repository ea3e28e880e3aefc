/*
 * Extends the generic fence-configuration manager with a road segment level tree built from an id,
 * a fence list for an id, and deletion keyed by team id.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizElectronicFenec;
import com.alrania.rescue.uc.vo.RoadSegmentLevelVO;

import java.util.List;

/**
 * <p>
 * 电子围栏配置 服务类
 * </p>
 *
 */
public interface BizElectronicFenecManager extends BaseManager<BizElectronicFenec> {


    RoadSegmentLevelVO fenecTree(String id);

    List<BizElectronicFenec> getFenec(String id);

    boolean deleteByTeam(String teamId);
}
