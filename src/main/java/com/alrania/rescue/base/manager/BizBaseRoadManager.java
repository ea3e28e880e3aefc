/*
 * Extends the generic road-segment manager with a data synchronisation call, an
 * organisation-to-road tree, and writing and reading a per-road configuration object. It also adds
 * a paged information query that is separate from the base query.
 */
package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.vo.OrgRoadVO;
import com.alrania.rescue.base.vo.RoadConfigVO;

import java.util.List;

/**
 * <p>
 * 路段基础信息 服务类
 * </p>
 *
 */
public interface BizBaseRoadManager extends BaseManager<BizBaseRoad> {

    /**
     * 同步数据
     */
    void SynchronizeData();

    List<OrgRoadVO> roadTree();

    void updateConfig(RoadConfigVO vo);

    RoadConfigVO getConfig(String roadId);

    PageList<BizBaseRoad> queryInfoPage(QueryFilter<BizBaseRoad> queryFilter);
}
