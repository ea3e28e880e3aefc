/*
 * Builds the organisation, road and team trees served by the org controller, scoping each tree
 * query by organisation ids from UserControlUtils. The flat-list methods pass those ids straight
 * to RescueOrgDao. The count and team methods wrap the mapper result in a RoadSegmentLevelVO whose
 * header fields come from the organisation with id FIRST_ORG_ID. roadNode and orgNode instead load
 * the scoped OrganizeInfoVO rows and every BizBaseRoad, group the rows by grade and then parentId,
 * and hang filtered grade 3 nodes under the row whose code is 100101. roadNode also replaces each
 * kept grade 3 node's children with grade 5 descendants that are rewritten to carry road ids,
 * codes and paths.
 */
package com.alrania.rescue.uc.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.uc.dao.RescueOrgDao;
import com.alrania.rescue.uc.manager.RescueOrgManager;
import com.alrania.rescue.uc.model.Org;
import com.alrania.rescue.uc.vo.OrgInfoVO;
import com.alrania.rescue.uc.vo.OrganizeInfoVO;
import com.alrania.rescue.uc.vo.RoadSegmentLevelVO;
import com.alrania.rescue.utils.UserControlUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * @Description 用户中心组织的业务层实现
 * 
 */
@Service
public class RescueOrgManagerImpl extends BaseManagerImpl<RescueOrgDao, Org> implements RescueOrgManager {

    /**
     * Supplies the organisation grade and the id lists that scope each tree query in this class.
     */
    @Resource
    UserControlUtils userControlUtils;
    /**
     * Source of all BizBaseRoad rows; roadNode and orgNode compare grade 5 organisation names
     * against the road names.
     */
    @Resource
    BizBaseRoadManager roadManager;

    /**
     * Id of the organisation used as the header of the count and team trees, and appended to the
     * scope ids in roadNode and orgNode.
     */
    final String FIRST_ORG_ID = "1766017468444450816";

    /**
     * 获取组织树
     *
     * @return java.util.List<com.alrania.rescue.uc.vo.OrgInfoVO>
     */
    @Override
    public List<OrgInfoVO> orgTree() {
        // The id returned by getOrgGrade is passed to the getOrgIds overload; the other methods
        // here call the no-argument form instead.
        String orgId = userControlUtils.getOrgGrade();
        List<String> orgIds = userControlUtils.getOrgIds(orgId);
        return baseMapper.orgTree(orgIds);
    }

    /**
     * 组织路段树
     *
     * @return java.util.List<com.alrania.rescue.uc.vo.OrgInfoVO>
     */
    @Override
    public List<OrgInfoVO> roadTree() {
        List<String> orgIds = userControlUtils.getOrgIds();
        return baseMapper.roadTree(orgIds);
    }

    /**
     * 按组织路段树统计人员
     *
     * @return com.alrania.rescue.uc.vo.RoadSegmentLevelVO
     */
    @Override
    public RoadSegmentLevelVO countRoadTree() {
        // 查询数据
        Org org1 = get(FIRST_ORG_ID);
        // A missing header organisation aborts with BaseException instead of returning a tree
        // without a root node.
        if(org1==null){
            throw new BaseException("未找到code为100101的组织节点");
        }
        RoadSegmentLevelVO vo=new RoadSegmentLevelVO();
        vo.setName(org1.getName());
        vo.setId(org1.getId());
        vo.setParentId(org1.getParentId());
        vo.setCode(org1.getCode());
        //获取组织下的人员
        List<String> orgIds = userControlUtils.getOrgIds();
        // Each returned organisation carries its team list, and the loop below fills in memberNum
        // from it.
        List<OrgInfoVO> orgList = baseMapper.userRoadCountTree(orgIds);
        Integer sunNum=0;
        // The same objects are attached before the loop runs, so the memberNum values set below
        // still appear in the response.
        vo.setChildren(orgList);
        if(!CollectionUtils.isEmpty(orgList)){
            for (OrgInfoVO orgInfoVO : orgList) {
                // Sums team member counts, treating a null team list as empty and skipping null
                // teams. For example, teams of 3 and 5 plus a null entry give 8, and no teams give
                // 0.
                int totalMembers= Optional.ofNullable(orgInfoVO.getTeamList()).orElseGet(Collections::emptyList).stream().filter(Objects::nonNull).mapToInt(BizBaseTeam::getMemberNum).sum();
                orgInfoVO.setMemberNum(totalMembers);
                sunNum+=totalMembers;
            }
        }
        // This is the total across all scoped organisations, and it stays 0 when the query returns
        // nothing.
        vo.setMemberNum(sunNum);
        return vo;
    }


    /**
     * 组织下的队伍树
     * @param type
     * @return
     */
    @Override
    public RoadSegmentLevelVO teamTree(String type) {
        // 查询数据
        Org org = get(FIRST_ORG_ID);
        // Uses the same header lookup as countRoadTree and fails the same way when that row is
        // absent.
        if(org==null){
            throw new BaseException("未找到code为100101的组织节点");
        }
        RoadSegmentLevelVO vo=new RoadSegmentLevelVO();
        vo.setName(org.getName());
        vo.setId(org.getId());
        vo.setParentId(org.getParentId());
        vo.setCode(org.getCode());
        //获取组织下的队伍
        List<String> orgIds = userControlUtils.getOrgIds();
        // type is passed unchanged, including null when the endpoint omits it.
        List<OrgInfoVO> orgInfoVOS = baseMapper.teamTree(orgIds, type);
        vo.setChildren(orgInfoVOS);
        return vo;
    }

    /**
     * Returns the row with code 100101 as the root. Its children are the grade 3 nodes that have
     * grade 5 descendants, and each child's own children are replaced by road-matched grade 5
     * rows.
     */
    @Override
    public OrganizeInfoVO roadNode() {
        List<String> orgIds = userControlUtils.getOrgIds();
        // Adds FIRST_ORG_ID to the ids the query loads; the list returned by getOrgIds is modified
        // in place.
        orgIds.add(FIRST_ORG_ID);
        List<OrganizeInfoVO> orgList = baseMapper.orgInfo(orgIds);
        // All roads are loaded, not only those in scope. The grouping below rejects null keys, so
        // each row needs a grade and a parentId. Among roads, duplicate names keep the first road
        // seen, and roads with no name are dropped.
        List<BizBaseRoad> roadList = roadManager.list();
        // 按等级和父ID分组存储组织数据，提升查找效率
        Map<String, Map<String, List<OrganizeInfoVO>>> groupedOrgs = orgList.stream()
                .collect(Collectors.groupingBy(OrganizeInfoVO::getGrade,
                        Collectors.groupingBy(OrganizeInfoVO::getParentId)));
        // 路段名称到路段的映射，用于快速查找
        Map<String, BizBaseRoad> roadNameMap = roadList.stream()
                .filter(road -> road.getName() != null)
                .collect(Collectors.toMap(
                        BizBaseRoad::getName,
                        Function.identity(),
                        (existing, replacement) -> existing
                ));

        // 查找根节点
        OrganizeInfoVO rootOrg = orgList.stream()
                .filter(o -> "100101".equals(o.getCode()))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("未找到code为100101的组织节点"));

        // This fills rootOrg's children in place. The root is found by code rather than by grade,
        // so it is returned even when no grade 3 child passes the filters.
        buildTreeAndMatchRoads(groupedOrgs, roadNameMap, rootOrg);
        return rootOrg;
    }
    //组织树
    @Override
    public OrganizeInfoVO orgNode() {
        // As in roadNode, FIRST_ORG_ID is appended in place to the scope list before the query,
        // and the root is again the row with code 100101.
        List<String> orgIds = userControlUtils.getOrgIds();
        orgIds.add(FIRST_ORG_ID);
        List<OrganizeInfoVO> orgList = baseMapper.orgInfo(orgIds);
        List<BizBaseRoad> roadList = roadManager.list();

        // 按等级和父ID分组存储组织数据
        Map<String, Map<String, List<OrganizeInfoVO>>> groupedOrgs = orgList.stream()
                .collect(Collectors.groupingBy(OrganizeInfoVO::getGrade,
                        Collectors.groupingBy(OrganizeInfoVO::getParentId)));

        // 查找根节点
        OrganizeInfoVO rootOrg = orgList.stream()
                .filter(o -> "100101".equals(o.getCode()))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("未找到code为100101的组织节点"));

        // 收集所有roadList中的name值，用于快速匹配
        Set<String> roadNames = roadList.stream()
                .map(BizBaseRoad::getName)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        // 获取等级3、4、5的组织映射
        Map<String, List<OrganizeInfoVO>> grade3Map = groupedOrgs.getOrDefault("3", Collections.emptyMap());
        // Using getOrDefault with empty maps lets hasGrade5InRoads call get without null checks
        // when a grade has no rows.
        Map<String, List<OrganizeInfoVO>> grade4Map = groupedOrgs.getOrDefault("4", Collections.emptyMap());
        Map<String, List<OrganizeInfoVO>> grade5Map = groupedOrgs.getOrDefault("5", Collections.emptyMap());

        // 过滤出等级为3且满足条件的组织节点：其下的等级4组织中存在等级5组织名称在roadList中
        List<OrganizeInfoVO> filteredGrade3Orgs = grade3Map.values().stream()
                .flatMap(Collection::stream)
                .filter(grade3Org -> hasGrade5InRoads(grade3Org.getId(), grade4Map, grade5Map, roadNames))
                .collect(Collectors.toList());

        // 将过滤后的节点设置为根节点的子节点
        rootOrg.setChildren(filteredGrade3Orgs);

        // Grade 3 rows are taken from every parent, not only from the root. Their own children are
        // not set here, and only the root's child list is replaced.
        return rootOrg;
    }

    /**
     * 构建树形结构，只保留满足条件的节点
     *
     * @param groupedOrgs 分组后的组织数据
     * @param roadNameMap 路段名称到路段的映射
     * @param parentOrg   父组织节点
     */
    private void buildTreeAndMatchRoads(
            Map<String, Map<String, List<OrganizeInfoVO>>> groupedOrgs,
            Map<String, BizBaseRoad> roadNameMap,
            OrganizeInfoVO parentOrg) {

        // If there are no grade 3 rows at all, parentOrg's children are left untouched.
        Map<String, List<OrganizeInfoVO>> grade3Map = groupedOrgs.get("3");
        if (grade3Map == null) {
            return;
        }

        // Only grade 3 rows whose parentId equals the root's id are considered; a missing or empty
        // group also leaves the children untouched.
        List<OrganizeInfoVO> grade3Children = grade3Map.get(parentOrg.getId());
        if (grade3Children == null || grade3Children.isEmpty()) {
            return;
        }

        // These maps may be null, and both helpers called below check for that.
        Map<String, List<OrganizeInfoVO>> grade4Map = groupedOrgs.get("4");
        Map<String, List<OrganizeInfoVO>> grade5Map = groupedOrgs.get("5");

        // 过滤出满足条件的等级3节点：其下的等级4组织中存在等级5组织
        List<OrganizeInfoVO> filteredGrade3Children = grade3Children.stream()
                .filter(grade3Child -> hasGrade5Children(grade4Map, grade5Map, grade3Child.getId()))
                .peek(grade3Child -> setGrade5ChildrenWithRoadMatch(grade4Map, grade5Map, roadNameMap, grade3Child))
                .collect(Collectors.toList());

        // peek runs road matching only for the grade 3 nodes that passed the filter, as collect
        // drives the stream. A node can pass and still end with no children, because the filter
        // ignores road names while the matching step drops unmatched dept rows.
        parentOrg.setChildren(filteredGrade3Children);
    }

    /**
     * 检查等级3组织下是否存在等级4组织，且这些等级4组织下存在等级5组织
     */
    private boolean hasGrade5Children(Map<String, List<OrganizeInfoVO>> grade4Map,
                                      Map<String, List<OrganizeInfoVO>> grade5Map,
                                      String grade3Id) {
        // When the grade 4 or grade 5 group is missing, no grade 3 node can qualify.
        if (grade4Map == null || grade5Map == null) {
            return false;
        }
        // 检查等级3组织下是否存在等级4组织
        List<OrganizeInfoVO> grade4Children = grade4Map.get(grade3Id);
        if (grade4Children == null) {
            return false; // 等级3下没有等级4组织，直接排除
        }
        // 检查这些等级4组织下是否存在等级5组织
        return grade4Children.stream()
                .anyMatch(grade4Child -> {
                    // Returns true as soon as one grade 4 child has a non-empty grade 5 group;
                    // names and kinds are not checked here.
                    List<OrganizeInfoVO> grade5Children = grade5Map.get(grade4Child.getId());
                    return grade5Children != null && !grade5Children.isEmpty();
                });
    }


    /**
     * 设置等级3组织下的等级5子节点，并进行路段匹配和路径更新
     */
    private void setGrade5ChildrenWithRoadMatch(
            Map<String, List<OrganizeInfoVO>> grade4Map,
            Map<String, List<OrganizeInfoVO>> grade5Map,
            Map<String, BizBaseRoad> roadNameMap,
            OrganizeInfoVO grade3Child) {

        // The grade 4 level is flattened out: grade 5 nodes from every grade 4 child are collected
        // directly under the grade 3 node.
        List<OrganizeInfoVO> finalChildren = new ArrayList<>();

        // 遍历等级4的组织
        if (grade4Map != null) {
            List<OrganizeInfoVO> grade4Children = grade4Map.get(grade3Child.getId());
            if (grade4Children != null) {
                for (OrganizeInfoVO grade4Child : grade4Children) {
                    // 获取等级4下的等级5组织
                    if (grade5Map != null) {
                        List<OrganizeInfoVO> grade5Children = grade5Map.get(grade4Child.getId());
                        if (grade5Children != null) {
                            // 过滤和处理等级5组织
                            Iterator<OrganizeInfoVO> iterator = grade5Children.iterator();
                            // Removing through the iterator edits the grouped grade 5 list itself,
                            // so dropped rows also disappear from groupedOrgs.
                            while (iterator.hasNext()) {
                                OrganizeInfoVO grade5Child = iterator.next();

                                // Only rows whose kind is dept are matched and may be removed;
                                // rows of other kinds are kept unchanged.
                                if ("dept".equals(grade5Child.getOrgKind())) {
                                    String roadName = grade5Child.getName();
                                    BizBaseRoad matchedRoad = roadNameMap.get(roadName);

                                    // The node takes the road's id and code, so the id in the
                                    // response is a road id rather than an organisation id.
                                    if (matchedRoad != null) {
                                        // 更新ID和Code
                                        grade5Child.setId(matchedRoad.getId());
                                        grade5Child.setCode(matchedRoad.getCode());

                                        // 更新path：去掉原path的最后两段，再追加新ID
                                        String originalPath = grade5Child.getPath();
                                        // split drops trailing empty pieces; the last two segments
                                        // are then cut and the new id appended. For example, path
                                        // A.B.C.D with road id R becomes A.B.R.
                                        String[] pathParts = originalPath.split("\\.");
                                        if (pathParts.length >= 2) {
                                            // 构建新的路径：前面的部分 + 新ID
                                            StringBuilder newPath = new StringBuilder();
                                            for (int i = 0; i < pathParts.length - 2; i++) {
                                                if (i > 0) newPath.append(".");
                                                newPath.append(pathParts[i]);
                                            }
                                            // The dot is skipped when nothing remains, so a
                                            // two-part path such as A.B becomes just R.
                                            if (newPath.length() > 0) newPath.append(".");
                                            newPath.append(grade5Child.getId());

                                            grade5Child.setPath(newPath.toString());
                                        } else {
                                            // 如果path格式不符合预期，直接使用新ID
                                            grade5Child.setPath(grade5Child.getId());
                                        }
                                    } else {
                                        // 路段名称在roadList中不存在，从列表中移除
                                        iterator.remove();
                                    }
                                }
                            }

                            // The list is added after removals, so only matched dept rows and rows
                            // of other kinds reach the grade 3 node.
                            finalChildren.addAll(grade5Children);
                        }
                    }
                }
            }
        }
        grade3Child.setChildren(finalChildren);
    }

    /**
     * 检查指定等级3组织下是否存在等级4组织，且这些等级4组织下存在等级5组织名称在roadList中
     *
     * @param grade3Id  等级3组织ID
     * @param grade4Map 等级4组织映射：key=父ID, value=等级4组织列表
     * @param grade5Map 等级5组织映射：key=父ID, value=等级5组织列表
     * @param roadNames roadList中的name集合
     * @return true=满足条件，false=不满足条件
     */
    private boolean hasGrade5InRoads(String grade3Id,
                                     Map<String, List<OrganizeInfoVO>> grade4Map,
                                     Map<String, List<OrganizeInfoVO>> grade5Map,
                                     Set<String> roadNames) {
        // 检查等级3组织下是否存在等级4组织
        List<OrganizeInfoVO> grade4Children = grade4Map.get(grade3Id);
        // When called from orgNode, both maps are non-null; an empty or missing group for this id
        // rejects the node.
        if (grade4Children == null || grade4Children.isEmpty()) {
            return false; // 等级3下没有等级4组织，直接排除
        }

        // 遍历等级4组织，检查是否存在满足条件的等级5组织
        for (OrganizeInfoVO grade4Child : grade4Children) {
            // Unlike the roadNode path, org kind is ignored and no row is changed; any grade 5
            // name found in roadNames is enough.
            List<OrganizeInfoVO> grade5Children = grade5Map.get(grade4Child.getId());
            if (grade5Children != null) {
                for (OrganizeInfoVO grade5Child : grade5Children) {
                    // 检查等级5组织名称是否在roadList中存在
                    if (grade5Child.getName() != null && roadNames.contains(grade5Child.getName())) {
                        return true; // 找到一个满足条件的等级5组织，立即返回true
                    }
                }
            }
        }

        return false; // 遍历完所有等级4和等级5组织都没有找到满足条件的
    }
}
