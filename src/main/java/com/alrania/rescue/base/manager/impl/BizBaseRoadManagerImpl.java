/*
 * Maintains road records and builds an organisation tree annotated with road counts and total
 * lengths. SynchronizeData saves the road list from yhxtConsts, and updateConfig and getConfig
 * write and read four per-road settings. queryInfoPage derives each road's orgId from its company
 * id path. roadTree gets the organisation nodes below a root through the feign service, flattens
 * them with getOrgChild and nests them with getChild. It then runs setCountRoadTree and setCount,
 * which query roads for each node and drop nodes that have none.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.context.BaseContext;
import com.alrania.base.feign.UCFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.base.dao.BizBaseRoadDao;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizOrgReflectionManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizOrgReflection;
import com.alrania.rescue.base.vo.OrgRoadVO;
import com.alrania.rescue.base.vo.RoadConfigVO;
import com.alrania.rescue.integrate.consts.YhxtConsts;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 路段信息 服务类实现类
 * </p>
 */
@Service
public class BizBaseRoadManagerImpl extends BaseManagerImpl<BizBaseRoadDao, BizBaseRoad> implements BizBaseRoadManager {

    /**
     * Source of the road list saved by SynchronizeData.
     */
    @Resource
    YhxtConsts yhxtConsts;

    @Resource
    BaseContext baseContext;

    @Resource
    private UCFeignService feignService;

    @Resource
    private BizOrgReflectionManager orgReflectionManager;

    private static final String ORG_ROAD_KEY = "org:road:key:grade4_xc:";
    private static final String ROAD_KEY = "road:key:grade4_xc:";

    /**
     * Nodes below this grade are matched to roads by company path and recursed into; nodes at this
     * grade are matched by road name.
     */
    private static final Integer GRADE = 5;
    private static final String ORG_ID_ADMIN = "1765985726257963008";

    @Override
    @Transactional
    public void SynchronizeData() {
        // 根据yhxtConsts同步路段信息
        List<BizBaseRoad> roads = yhxtConsts.getRoad();
        // The incoming roads are grouped by their own id, so each road takes the four settings
        // from the first road with the same id in this list.
        Map<String, List<BizBaseRoad>> roadMap = roads.stream().collect(Collectors.groupingBy(BizBaseRoad::getId));
        // The map is empty only when the road list itself is empty.
        if (roadMap.isEmpty()) {
            super.saveOrUpdateBatch(roads);
        } else {
            roads.forEach(road ->
                    Optional.ofNullable(road.getId())
                            .map(roadMap::get)
                            .filter(roadIds -> !roadIds.isEmpty())
                            .ifPresent(roadIds -> {
                                BizBaseRoad bizBaseRoad = roadIds.get(0);
                                road.setXcUploadImage(bizBaseRoad.getXcUploadImage());
                                road.setXcTempClock(bizBaseRoad.getXcTempClock());
                                road.setSjUploadImage(bizBaseRoad.getSjUploadImage());
                                road.setJyUploadImage(bizBaseRoad.getJyUploadImage());
                            }));
            // Inserts or updates each road by id inside the surrounding transaction.
            super.saveOrUpdateBatch(roads);
        }
    }

    @Override
    public List<OrgRoadVO> roadTree() {
        String orgId;
        // Admins start from a fixed organisation id; other users start from their own
        // organisation.
        if (baseContext.isAdmin()) {
            orgId = "1766017468444450816";
        } else {
            orgId = baseContext.getCurrentOrgId();
        }
        // The order matters: flatten the descendants, nest them under orgId, then count roads and
        // prune empty nodes.
        List<OrgRoadVO> lists = this.getOrgTree(orgId);
        lists = getChild(lists, orgId);
        return this.setCountRoadTree(lists);
    }

    @Override
    public void updateConfig(RoadConfigVO t) {
        Assert.notNull(t, "参数不能为空");
        Assert.notNull(t.getId(),"路段ID不能为空");

        // The stored road is loaded so that only the four settings change and other columns keep
        // their values; nulls in the argument are written as they are.
        BizBaseRoad road = this.getById(t.getId());
        Assert.notNull(road, "路段不存在");
        road.setXcUploadImage(t.getXcUploadImage());
        road.setXcTempClock(t.getXcTempClock());
        road.setSjUploadImage(t.getSjUploadImage());
        road.setJyUploadImage(t.getJyUploadImage());

        this.update(road);
    }

    @Override
    public RoadConfigVO getConfig(String id) {
        BizBaseRoad road = this.getById(id);
        Assert.notNull(road, "路段不存在");

        RoadConfigVO vo = new RoadConfigVO();
        vo.setId(id);
        vo.setCode(road.getCode());
        vo.setName(road.getName());
        vo.setSimplicity(road.getSimplicity());
        // Unset settings are reported as 0.
        vo.setXcUploadImage(road.getXcUploadImage() == null ? 0 : road.getXcUploadImage());
        vo.setXcTempClock(road.getXcTempClock() == null ? 0 : road.getXcTempClock());
        vo.setSjUploadImage(road.getSjUploadImage() == null ? 0 : road.getSjUploadImage());
        vo.setJyUploadImage(road.getJyUploadImage() == null ? 0 : road.getJyUploadImage());

        // 返回配置信息
        return vo;
    }

    /**
     * 分页查询路段，并从 companyIds 中取出所属组织id
     *
     * @param queryFilter
     * @return
     */
    @Override
    @Transactional(readOnly = true)
    public PageList<BizBaseRoad> queryInfoPage(QueryFilter<BizBaseRoad> queryFilter) {
        // Reuses the generic paged query, then overrides orgId on each row.
        PageList<BizBaseRoad> query =  query(queryFilter);

        // 返回正确的orgId
        query.getRows().forEach(bizBaseRoad -> {
            // 从 companyIds 中获取第4段的id
            String path = bizBaseRoad.getCompanyIds();
            // For example, "a.b.c.d.e" gives orgId "d"; paths with fewer than four segments leave
            // orgId unchanged.
            String[] ids = path.split("\\.");
            if (ids.length >= 4) {
                String fourthId = ids[3]; // 第4段id的索引为3
                bizBaseRoad.setOrgId(fourthId);
            }
        });
        return query;
    }

    /**
     * Nodes below grade 5 match roads whose COMPANY_IDS_ contains the node id as a substring,
     * grade-5 nodes match by exact name, and higher grades match nothing. The iterator removes
     * nodes without roads so that the list can be changed while it is traversed.
     */
    private List<OrgRoadVO> setCountRoadTree(List<OrgRoadVO> list) {
        Iterator<OrgRoadVO> it = list.iterator();
        while (it.hasNext()) {
            OrgRoadVO orgVO = it.next();
            Integer grade = Integer.valueOf(orgVO.getGrade());
            List<BizBaseRoad> roadList = new ArrayList<>();
            if (grade < GRADE) {
                QueryWrapper<BizBaseRoad> roadQueryWrapper = new QueryWrapper<>();
                roadQueryWrapper.like("COMPANY_IDS_", orgVO.getId());
                roadList = this.list(roadQueryWrapper);
            } else if (grade.equals(GRADE)) {
                // 按名称查询路段
                QueryWrapper<BizBaseRoad> roadByNameQueryWrapper = new QueryWrapper<>();
                roadByNameQueryWrapper.eq("NAME_", orgVO.getName());
                roadList = this.list(roadByNameQueryWrapper);
            }
            if (roadList.size() > 0) {
                orgVO = newCountWorkOrder(roadList, orgVO);
            } else {
                // 删除本条数据
                it.remove();
            }
            if (orgVO.getChirldren().size() > 0 && Integer.parseInt(orgVO.getGrade()) < GRADE) {
                // Children of nodes below grade 5 are counted and pruned the same way by setCount,
                // which recurses to any depth.
                setCount(orgVO.getChirldren());
            }
        }
        return list;
    }

    /**
     * Same per-node logic as setCountRoadTree, applied recursively to child lists.
     */
    public List<OrgRoadVO> setCount(List<OrgRoadVO> list) {
        Iterator<OrgRoadVO> it = list.iterator();
        while (it.hasNext()) {
            OrgRoadVO orgVO = it.next();
            Integer grade = Integer.valueOf(orgVO.getGrade());
            List<BizBaseRoad> roadList = new ArrayList<>();
            if (grade < GRADE) {
                QueryWrapper<BizBaseRoad> roadQueryWrapper = new QueryWrapper<>();
                roadQueryWrapper.like("COMPANY_IDS_", orgVO.getId());
                roadList = this.list(roadQueryWrapper);
            } else if (grade.equals(GRADE)) {
                // 按名称查询路段
                QueryWrapper<BizBaseRoad> roadByNameQueryWrapper = new QueryWrapper<>();
                roadByNameQueryWrapper.eq("NAME_", orgVO.getName());
                roadList = this.list(roadByNameQueryWrapper);
            }
            if (roadList.size() > 0) {
                orgVO = newCountWorkOrder(roadList, orgVO);
            } else {
                // 删除本条数据
                it.remove();
            }
            if (orgVO.getChirldren().size() > 0 && Integer.valueOf(orgVO.getGrade()) < GRADE) {
                setCount(orgVO.getChirldren());
            }
        }
        return list;
    }

    public OrgRoadVO newCountWorkOrder(List<BizBaseRoad> roads, OrgRoadVO orgVO) {
        orgVO.setRoadCount(roads.size());
        // For example, roads of length 1.5 and 2.0 give a count of 2 and a length of 3.5; the sum
        // is a double wrapped in BigDecimal.
        orgVO.setRoadLength(BigDecimal.valueOf(roads.stream().mapToDouble(BizBaseRoad::getLength).sum()));
        if ("5".equals(orgVO.getGrade())) {
            // Grade-5 nodes take the first road's id as their segment id.
            orgVO.setRoadSegmentId(roads.get(0).getId());
        }

        return orgVO;
    }

    /**
     * Each call scans the whole list for the children of pCode and nests their own children
     * recursively; nodes unreachable from pCode are not returned.
     */
    public static List<OrgRoadVO> getChild(List<OrgRoadVO> allList, String pCode) {
        List<OrgRoadVO> returnList = new ArrayList();
        for (OrgRoadVO entity : allList) {
            // 遍历出父id等于参数的id，add进子节点集合
            if (pCode.equals(entity.getParentId())) {
                // 递归遍历下一级
                entity.setChirldren(getChild(allList, entity.getId()));
                returnList.add(entity);
            }
        }
        return returnList;
    }

    /**
     * 组织路段树统计信息
     * @param roads
     * @param orgVO
     * @return
     */
    private OrgRoadVO countRoadTree(List<BizBaseRoad> roads, OrgRoadVO orgVO) {
        // 设置路段树数据
        orgVO.setRoadCount(roads.size());
        // Unlike newCountWorkOrder, this copies the node id into orgId and, at grade 5, replaces
        // the node id with the road segment id.
        orgVO.setRoadLength(BigDecimal.valueOf(roads.stream().mapToDouble(BizBaseRoad::getLength).sum()));
        orgVO.setOrgId(orgVO.getId());
        if ("5".equals(orgVO.getGrade())) {
            orgVO.setRoadSegmentId(roads.get(0).getId());
            orgVO.setId(orgVO.getRoadSegmentId());
        }
        return orgVO;
    }

    // 获取组织树
    private List<OrgRoadVO> getOrgTree(String orgId) {
        // 获取组织树
        ArrayNode treeData = feignService.getOrgListByParentId(orgId);
        List<OrgRoadVO> allList = new ArrayList<>();
        List<OrgRoadVO> rtnList = new ArrayList<>();
        // Reflections are grouped by organisation id so that each node can look up its mapped
        // organizationId.
        List<BizOrgReflection> orgReflections = orgReflectionManager.getAll();
        // 根据orgId进行分组，map类型
        Map<String, List<BizOrgReflection>> orgReflectionMap = orgReflections.stream().collect(Collectors.groupingBy(BizOrgReflection::getOrgId));

        for (JsonNode node : treeData) {
            OrgRoadVO vo = new OrgRoadVO();
            // Each JSON node is copied field by field, and isParent is stored through
            // setIsIsParent.
            vo.setId(node.get("id").asText());
            vo.setName(node.get("name").asText());
            vo.setParentId(node.get("parentId").asText());
            vo.setCode(node.get("code").asText());
            vo.setGrade(node.get("grade").asText());
            vo.setOrgKind(node.get("orgKind").asText());
            vo.setDemId(node.get("demId").asText());
            vo.setIsMaster(node.get("isMaster").asInt());
            vo.setPath(node.get("path").asText());
            vo.setPathName(node.get("pathName").asText());
            vo.setIsIsParent(node.get("isParent").asInt());
            if (orgReflectionMap.containsKey(vo.getId())) {
                // When several reflections share an organisation id, the first one wins.
                vo.setOrganizationId(orgReflectionMap.get(vo.getId()).get(0).getOrganizationId());
            }

            allList.add(vo);
        }
        return getOrgChild(allList, orgId, rtnList);
    }


    /**
     * 获取子节点
     *
     * @param orgList  所有节点集合
     * @param parentId 父节点id
     * @param rtnList  子节点集合
     * @return
     */
    public static List<OrgRoadVO> getOrgChild(List<OrgRoadVO> orgList, String parentId, List<OrgRoadVO> rtnList) {
        for (OrgRoadVO org : orgList) {
            // Depth-first: a child's descendants are added before the child, so the result is in
            // post-order; nodes of grade 6 or more, and everything beneath them, are left out.
            if (parentId.equals(org.getParentId()) && Integer.valueOf(org.getGrade()) < 6) {
                getOrgChild(orgList, org.getId(), rtnList);
                rtnList.add(org);
            }
        }
        return rtnList;
    }
}
