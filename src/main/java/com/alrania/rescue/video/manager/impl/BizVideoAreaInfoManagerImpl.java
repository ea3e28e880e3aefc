/*
 * Keeps area records in step with a JSON feed and serves them as a tree annotated with camera
 * counts. Sync rows are upserted with their index code as id. getTree loads every area, turns each
 * into a VO whose parent link is the parent index code, nests them, then merges per-area online
 * and offline counts from the monitor point manager into every node, so that each node's totals
 * cover its whole subtree.
 */
package com.alrania.rescue.video.manager.impl;

import com.alibaba.fastjson.JSONArray;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.video.dao.BizVideoAreaInfoDao;
import com.alrania.rescue.video.dto.VideoMonitorPointCountDTO;
import com.alrania.rescue.video.manager.BizVideoAreaInfoManager;
import com.alrania.rescue.video.manager.BizVideoMonitorPointInfoManager;
import com.alrania.rescue.video.model.BizVideoAreaInfo;
import com.alrania.rescue.video.vo.VideoAreaInfoTreeVO;
import com.google.common.collect.Lists;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BizVideoAreaInfoManagerImpl extends BaseManagerImpl<BizVideoAreaInfoDao, BizVideoAreaInfo> implements BizVideoAreaInfoManager {

    private static final Logger log = LoggerFactory.getLogger(BizVideoAreaInfoManagerImpl.class);

    /**
     * Source of the per-area online and offline monitor point counts that getTree merges into the
     * tree.
     */
    @Resource
    private BizVideoMonitorPointInfoManager videoMonitorPointInfoManager;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveSynchronizationInfo(JSONArray jsonArray) {
        // An empty array gives an empty list, and then nothing is saved.
        List<BizVideoAreaInfo> bizVideoAreaInfos = jsonArray.toJavaList(BizVideoAreaInfo.class);
        if (CollectionUtils.isNotEmpty(bizVideoAreaInfos)) {
            // Using the index code as the primary key makes repeated syncs update the same rows
            // instead of inserting duplicates.
            bizVideoAreaInfos.forEach(e -> e.setId(e.getIndexCode()));
            this.saveOrUpdateBatch(bizVideoAreaInfos);
        }
    }

    @Override
    public CommonResult<List<VideoAreaInfoTreeVO>> getTree() {
        List<BizVideoAreaInfo> allList = this.getAll();
        if (CollectionUtils.isEmpty(allList)) {
            // Returns a successful empty list early, so the count query below runs only when areas
            // exist.
            return new CommonResult<>(true, "获取成功！", Lists.newArrayList());
        }
        List<VideoAreaInfoTreeVO> treeVOList = new ArrayList<>();
        for (BizVideoAreaInfo bizVideoAreaInfo : allList) {
            VideoAreaInfoTreeVO vo = new VideoAreaInfoTreeVO();
            try {
                BeanUtils.copyNotNullProperties(vo, bizVideoAreaInfo);
                // The parent link is the parent index code, which matches the ids that sync sets
                // from index codes.
                vo.setParentId(bizVideoAreaInfo.getParentIndexCode());
                treeVOList.add(vo);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // A reflection failure on any row is rethrown unchecked, so getTree fails as a
                // whole rather than returning a partial tree.
                throw new RuntimeException(e);
            }
        }
        // From here on only root nodes sit in the list; setSiteCount reaches the others through
        // each node's children.
        treeVOList = BeanUtils.listToTree(treeVOList);
        List<VideoMonitorPointCountDTO> videoMonitorPointCountDTOS = videoMonitorPointInfoManager.getCountGroupByUnitIndexCode();
        // Keyed by unit index code; if two count rows share a code, the later one overwrites the
        // earlier.
        Map<String, Map<String, Integer>> countMap = new HashMap<>();
        videoMonitorPointCountDTOS.forEach(e -> {
            Map<String, Integer> map = new HashMap<>();
            map.put("onlineSum", e.getOnlineSum());
            map.put("offlineSum", e.getOfflineSum());

            countMap.put(e.getUnitIndexCode(), map);
        });
        // The tree is updated in place, and the same root list is returned.
        List<VideoAreaInfoTreeVO> areaInfoTree = setSiteCount(treeVOList, countMap);
        return new CommonResult<>(true, "获取成功！", areaInfoTree);
    }


    /**
     * 递归统计
     *
     * @param list     树列表
     * @param countMap 监控点计数
     */
    public List<VideoAreaInfoTreeVO> setSiteCount(List<VideoAreaInfoTreeVO> list, Map<String, Map<String, Integer>> countMap) {
        // 监控点数， 在线监控点数
        for (VideoAreaInfoTreeVO areaInfoTreeVO : list) {
            // Areas with no count row start at zero.
            Integer onlineSum = 0;
            Integer offlineSum = 0;
            // The area's index code is looked up among the unit index code keys of countMap.
            if (countMap.containsKey(areaInfoTreeVO.getIndexCode())) {
                onlineSum = countMap.get(areaInfoTreeVO.getIndexCode()).get("onlineSum");
                offlineSum = countMap.get(areaInfoTreeVO.getIndexCode()).get("offlineSum");
            }
            areaInfoTreeVO.setOnlineSum(onlineSum);
            areaInfoTreeVO.setVideoMonitorPointSum(onlineSum + offlineSum);

            // The node's own counts are the starting totals before its children are added.
            int totalOnlineSum = onlineSum;
            int totalVideoMonitorPointSum = onlineSum + offlineSum;
            // 不为空则递归统计
            if (CollectionUtils.isNotEmpty(areaInfoTreeVO.getChildren())) {
                List<VideoAreaInfoTreeVO> childNodes = areaInfoTreeVO.getChildren();
                for (VideoAreaInfoTreeVO child : childNodes) {
                    // Recursing on a one-element list updates the child in place, so afterwards
                    // the child's sums already cover its whole subtree.
                    this.setSiteCount(Collections.singletonList(child), countMap);
                    totalOnlineSum += child.getOnlineSum();
                    totalVideoMonitorPointSum += child.getVideoMonitorPointSum();
                }
            }
            // Overwrites the own-only values set above with subtree totals; for example, own
            // online 2 and offline 1 plus one child subtree with online 3 and offline 0 gives
            // onlineSum 5 and videoMonitorPointSum 6.
            areaInfoTreeVO.setOnlineSum(totalOnlineSum);
            areaInfoTreeVO.setVideoMonitorPointSum(totalVideoMonitorPointSum);
        }
        return list;
    }
}
