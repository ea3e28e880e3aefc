/*
 * Service contract for building organisation trees: flat organisation and road lists, a
 * root-wrapped team tree and member-count tree, and single-root road and organisation trees.
 */
package com.alrania.rescue.uc.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.uc.model.Org;
import com.alrania.rescue.uc.vo.OrgInfoVO;
import com.alrania.rescue.uc.vo.OrganizeInfoVO;
import com.alrania.rescue.uc.vo.RoadSegmentLevelVO;

import java.util.List;

public interface RescueOrgManager extends BaseManager<Org> {
    List<OrgInfoVO> orgTree();

    List<OrgInfoVO> roadTree();

    RoadSegmentLevelVO countRoadTree();
    RoadSegmentLevelVO teamTree(String type);

    OrganizeInfoVO roadNode();
    OrganizeInfoVO orgNode();

}
