/*
 * Builds a four-level tree of patrol points for one or more roads by joining non-deleted patrol
 * records with dictionary entries cached per tenant as JSON. tree() queries the records, reads the
 * "xsfx" and "xcdwlx" dictionaries from the cache, and adds level-1 nodes for point types and
 * level-2 nodes for point contents. It then adds level-3 nodes for directions and level-4 leaves
 * for the matching records. The flat list goes to BeanUtils.listToTree. The createTreeVo,
 * isValidPatrol and createPatrolTreeVo helpers serve only that build, while pointDraw uses
 * distance() to find records near a coordinate.
 */
package com.alrania.rescue.base.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.cache.CacheManager;
import com.alrania.base.cache.ICache;
import com.alrania.base.cache.setting.CacheSetting;
import com.alrania.base.context.BaseContext;
import com.alrania.base.enums.DelStatusEnum;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.AppUtil;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.StringUtil;
import com.alrania.base.util.UniqueIdUtil;
import com.alrania.base.vo.TreeVo;
import com.alrania.rescue.base.dao.BizBasePatrolDao;
import com.alrania.rescue.base.manager.BizBasePatrolManager;
import com.alrania.rescue.base.model.BizBasePatrol;
import com.alrania.sysConfig.vo.DictionaryDetailVo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 巡查巡检 服务实现类
 * </p>
 */
@Service
public class BizBasePatrolManagerImpl extends BaseManagerImpl<BizBasePatrolDao, BizBasePatrol> implements BizBasePatrolManager {


    /**
     * Supplies the current tenant id used to build the dictionary cache key.
     */
    @Resource
    BaseContext baseContext;

    /**
     * 字典缓存名称
     */
    private static final CacheSetting cacheSetting = CacheSetting.buildDefault("字典缓存");


    private static final Logger logger = LoggerFactory.getLogger(BizBasePatrolManagerImpl.class);

    @Override
    public List<TreeVo> tree(BizBasePatrol t) {
        // The road id may list several ids separated by commas; for example "r1,r2" is split below
        // and matches records on either road.
        Assert.notNull(t.getRoadId(), "需要查询的路段不能为空");

        List<TreeVo> treeVos = new ArrayList<>();

        // 查询需要的数据
        LambdaQueryWrapper<BizBasePatrol> queryWrapper = new LambdaQueryWrapper<>();
        // Only records whose delete flag equals the DelStatusEnum.N type are read; the cycle and
        // level filters apply only when those fields are set on the argument.
        queryWrapper.eq(BizBasePatrol::getIsDele, DelStatusEnum.N.getType());
        queryWrapper.eq(BeanUtils.isNotEmpty(t.getInspectionCycle()), BizBasePatrol::getInspectionCycle, t.getInspectionCycle());
        queryWrapper.eq(BeanUtils.isNotEmpty(t.getPointLevel()), BizBasePatrol::getPointLevel, t.getPointLevel());
        queryWrapper.in(BizBasePatrol::getRoadId,Arrays.asList(t.getRoadId().split(",")));
        List<BizBasePatrol> patrolList = list(queryWrapper);
        // With no matching records the result is listToTree of an empty list.
        if (CollectionUtils.isEmpty(patrolList)) {
            return BeanUtils.listToTree(treeVos);
        }

        // 从缓存取出字典
        CacheManager cacheManager = (CacheManager) AppUtil.getBean(CacheManager.class);
        // All dictionary types for a tenant sit under one key; without a cached entry the method
        // returns an empty list rather than building nodes without labels.
        ICache cache = cacheManager.getCache("", cacheSetting);
        String tenantId = baseContext.getCurrentTenantId();
        String jsonKey = "sys:dict:all:new:" + tenantId;
        Object cacheObject = cache.get(jsonKey);
        if (cacheObject == null) {
            return Collections.emptyList();
        }
        // The cached value is read as JSON text and parsed into an object keyed by dictionary type
        // code.
        JSONObject jsonValue = JSON.parseObject(cacheObject.toString());


        // 走向
        List<DictionaryDetailVo> xsfxDetails = convertToList(jsonValue, "xsfx");
        // The direction entries become the level-3 nodes repeated under every content node.
        if (xsfxDetails == null) {
            return Collections.emptyList();
        }
        // 将数据根据类型和内容分类
        Map<String, Map<String, List<BizBasePatrol>>> patrolMap = patrolList.stream()
                .filter(item -> item.getType() != null && item.getContent() != null)
                .collect(Collectors.groupingBy(BizBasePatrol::getType,
                        Collectors.groupingBy(BizBasePatrol::getContent)));

        // 点位大分类
        List<DictionaryDetailVo> xcdwlxDetails = this.convertToList(jsonValue, "xcdwlx");
        if (xcdwlxDetails == null) {
            return Collections.emptyList();
        }
        // Keeps only point types that are keys of patrolMap, meaning types with at least one
        // record that has both a type and a content.
        xcdwlxDetails = xcdwlxDetails.stream().filter(dict -> patrolMap.get(dict.getValue()) != null).collect(Collectors.toList());
        if (xcdwlxDetails == null || xcdwlxDetails.isEmpty()) {
            return Collections.emptyList();
        }
        // Each remaining type becomes a root node with parent "0"; its dictionary id is the node
        // id and its dictionary value is the code.
        xcdwlxDetails.forEach(detail -> {
            // 添加第一层树
            TreeVo treeVo = this.createTreeVo(detail.getId(), detail.getValue(), detail.getName(), "1", "0");
            treeVos.add(treeVo);

            // Content entries are nested inside the type's lowerDic under "xcdwnr"; a type without
            // them keeps only its level-1 node.
            Map<String, Object> lowerDic = detail.getLowerDic();
            if (lowerDic == null || lowerDic.get("xcdwnr") == null) {
                return;
            }

            // The nested value is serialized and parsed again to obtain typed entries.
            List<DictionaryDetailVo> xcdwnrDetails = JSON.parseArray(lowerDic.get("xcdwnr").toString(), DictionaryDetailVo.class);
            // 当前类型下按内容分组的巡查点
            Map<String, List<BizBasePatrol>> typeMap = patrolMap.get(detail.getValue());

            // 点位内容
            List<DictionaryDetailVo> filteredContents = xcdwnrDetails.stream()
                    .filter(content -> typeMap.get(content.getValue()) != null)
                    .collect(Collectors.toList());

            // Only contents that have records under this type become level-2 nodes, each parented
            // to the type's dictionary id.
            filteredContents.forEach(childDetail -> {
                // 添加第二层树
                TreeVo childTree = this.createTreeVo(childDetail.getId(), childDetail.getValue(), childDetail.getName(), "2", detail.getId());
                treeVos.add(childTree);

                // 添加第三层树
                xsfxDetails.forEach(xsfxDetail -> {
                    // The same direction entry repeats under every content, so each copy gets a
                    // fresh id. parentCode and orgKind carry the content and type values that
                    // isValidPatrol later matches; for example, type A, content B and directions X
                    // and Y give two nodes with codes X and Y, parentCode B and orgKind A.
                    TreeVo xsfxChildTree = this.createTreeVo(UniqueIdUtil.getSuid(), xsfxDetail.getValue(), xsfxDetail.getName(), "3", childDetail.getId());
                    xsfxChildTree.setParentCode(childDetail.getValue());
                    xsfxChildTree.setOrgKind(detail.getValue());
                    treeVos.add(xsfxChildTree);
                });

            });
        });

        if (StringUtil.isEmpty(t.getRoadId())) {
            return BeanUtils.listToTree(treeVos);
        }
        // Level-3 node codes are direction dictionary values, so this map finds the records whose
        // direction equals a node's code.
        Map<String, List<BizBasePatrol>> directionMap = patrolList.stream()
                .filter(item -> item.getDirection() != null)
                .collect(Collectors.groupingBy(BizBasePatrol::getDirection));

        // 处理树结构
        Map<String, List<TreeVo>> treeMap = treeVos.stream()
                .collect(Collectors.groupingBy(TreeVo::getLevel));

        // treeMap holds its own lists built before this loop, so adding leaves to treeVos here
        // does not disturb the iteration.
        Optional.ofNullable(treeMap.get("3"))
                .ifPresent(level3Nodes -> level3Nodes.forEach(treeVo ->
                        Optional.ofNullable(directionMap.get(treeVo.getCode()))
                                .ifPresent(directions -> directions.forEach(patrol -> {
                                    // A record with direction X, content B and type A becomes a
                                    // leaf only under the X node of content B within type A.
                                    if (isValidPatrol(patrol, treeVo)) {
                                        TreeVo patrolChildTree = this.createPatrolTreeVo(patrol, treeVo);
                                        treeVos.add(patrolChildTree);
                                    }
                                }))));

        return BeanUtils.listToTree(treeVos);
    }

    // 辅助方法：创建 TreeVo 对象
    private TreeVo createTreeVo(String id, String code, String name, String level, String parentId) {
        // Sets only id, code, name, level and parent id; the level is passed as the text "1", "2"
        // or "3".
        TreeVo treeVo = new TreeVo();
        treeVo.setId(id);
        treeVo.setCode(code);
        treeVo.setName(name);
        treeVo.setLevel(level);
        treeVo.setParentId(parentId);
        return treeVo;
    }

    // 辅助方法：判断 BizBasePatrol 是否有效
    private boolean isValidPatrol(BizBasePatrol patrol, TreeVo treeVo) {
        // Content is checked for emptiness before comparison; the match needs both content and
        // type to equal the values stored on the level-3 node.
        return StringUtil.isNotEmpty(patrol.getContent()) &&
                patrol.getContent().equals(treeVo.getParentCode()) &&
                patrol.getType().equals(treeVo.getOrgKind());
    }

    // 辅助方法：创建 BizBasePatrol 的 TreeVo
    private TreeVo createPatrolTreeVo(BizBasePatrol patrol, TreeVo treeVo) {
        // The leaf reuses the record id as its id and code, sits at level "4" under the level-3
        // node, and carries the whole record as JSON in expandInfo.
        TreeVo patrolChildTree = new TreeVo();
        patrolChildTree.setId(patrol.getId());
        patrolChildTree.setCode(patrol.getId());
        patrolChildTree.setName(patrol.getName());
        patrolChildTree.setCategory(patrol.getCategory());
        patrolChildTree.setType(patrol.getType());
        patrolChildTree.setPointLevel(patrol.getPointLevel());
        patrolChildTree.setInspectionCycle(patrol.getInspectionCycle());
        patrolChildTree.setContent(patrol.getContent());
        patrolChildTree.setPeg(patrol.getPeg());
        patrolChildTree.setPegAdd(patrol.getPegAdd());
        patrolChildTree.setPegVal(patrol.getPegVal());
        patrolChildTree.setDirection(patrol.getDirection());
        patrolChildTree.setDirectionValue(patrol.getDirectionValue());
        patrolChildTree.setLng(patrol.getLng());
        patrolChildTree.setLat(patrol.getLat());
        patrolChildTree.setParentId(treeVo.getId());
        patrolChildTree.setLevel("4");
        patrolChildTree.setExpandInfo(JSON.toJSONString(patrol));
        return patrolChildTree;
    }

    /**
     * 将JSON对象转换为List对象
     *
     * @param jsonObject JSON对象
     * @param key        需要转换的数组的键
     * @return 转换后的List对象
     */
    public List<DictionaryDetailVo> convertToList(JSONObject jsonObject, String key) {
        // 获取JSONArray
        JSONArray array = jsonObject.getJSONArray(key);
        // Returns null when the key is absent, and tree() treats that as "no tree".
        if (array == null) {
            return null;
        }
        return array.toJavaList(DictionaryDetailVo.class);
    }

    @Override
    public List<BizBasePatrol> pointDraw(double lng, double lat) {
        // Loads every record without a delete filter and keeps those with coordinates no more than
        // 100 metres from the given point.
        List<BizBasePatrol> list = this.list();
        return list.stream().filter(p -> p.getLat() != null && p.getLng() != null)
                .filter(t -> distance(lng, lat, t.getLng(), t.getLat()) <= 100D).collect(Collectors.toList());
    }

    @Override
    public List<BizBasePatrol> listByRoadId(String taskId) {
        // The argument is passed as a task id to getPatrolByTaskId.
        return baseMapper.getPatrolByTaskId(taskId);
    }

    // 判断两点的距离
    public static double distance(double longitude1, double latitude1,
                                  double longitude2, double latitude2) {
        // Haversine formula on a sphere with the WGS-84 equatorial radius in metres; for example,
        // two points 0.001 degrees of latitude apart give 1.745e-5 rad times 6378137, about 111 m,
        // which is outside pointDraw's 100 m cutoff.
        double EQUATOR_RADIUS = 6378137.0;
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double lon1 = Math.toRadians(longitude1);
        double lon2 = Math.toRadians(longitude2);
        double a = lat1 - lat2;
        double b = lon1 - lon2;
        // s is the central angle in radians between the two points.
        double s = 2.0 * Math.asin(
                Math.sqrt(Math.pow(Math.sin(a / 2.0), 2.0) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2.0), 2.0)));
        return s * EQUATOR_RADIUS;
    }


    @Override
    @Transactional(readOnly = true)
    public PageList<BizBasePatrol> query(QueryFilter<BizBasePatrol> queryFilter) {
        BizBasePatrolDao mapper = super.getBaseMapper();
        PageBean pageBean = queryFilter.getPageBean();
        // Paging and filter conditions come from the base class converters, and the page result is
        // wrapped in a PageList.
        IPage<BizBasePatrol> result = mapper.selectPage(this.convert2IPage(pageBean), this.convert2Wrapper(queryFilter, BizBasePatrol.class));
        return new PageList(result);
    }
}
