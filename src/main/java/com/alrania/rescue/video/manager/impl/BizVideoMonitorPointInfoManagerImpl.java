/*
 * Stores camera records from a JSON feed and requests live stream URLs from a preview service.
 * Sync filters the list in place according to the type, takes the id from a different index code
 * per type and upserts what is left. previewURLs sends one request per id through
 * HkArtemisRequest, parses each JSON reply and collects one result per id, so a failing camera
 * does not stop the others. The lookup and count methods are thin queries over the table.
 */
package com.alrania.rescue.video.manager.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.video.dao.BizVideoMonitorPointInfoDao;
import com.alrania.rescue.video.dto.PreviewURLsRequest;
import com.alrania.rescue.video.dto.VideoMonitorPointCountDTO;
import com.alrania.rescue.video.dto.VideoMonitorPointInfoUrlDTO;
import com.alrania.rescue.video.manager.BizVideoMonitorPointInfoManager;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.alrania.rescue.video.util.HkArtemisRequest;
import com.alrania.rescue.video.vo.VideoMonitorPointInfoUrlVO;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * For/***项目监控点信息 服务实现类
 * </p>
 *
 */
@Service
public class BizVideoMonitorPointInfoManagerImpl extends BaseManagerImpl<BizVideoMonitorPointInfoDao, BizVideoMonitorPointInfo> implements BizVideoMonitorPointInfoManager {

    @Resource
    private HkArtemisRequest hkArtemisRequest;

    /**
     * Host searched for in returned URLs; previewURLs replaces it with WW_IP.
     */
    public static final String NW_IP = "172.16.200.100";

    public static final String WW_IP = "203.0.113.10";

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveSynchronizationInfo(JSONArray jsonArray, Integer type) {
        // An empty array gives an empty list, and then nothing is saved.
        List<BizVideoMonitorPointInfo> bizVideoMonitorPointInfos = jsonArray.toJavaList(BizVideoMonitorPointInfo.class);
        if (CollectionUtils.isNotEmpty(bizVideoMonitorPointInfos)) {
            // Type 1 keeps only the matching named points and uses gbIndexCode as id; type 2 drops
            // those same points and uses cameraIndexCode; any other type is saved unfiltered, with
            // ids left as parsed.
            if (type == 1) {
                //重庆项目
                addPosAndCarCq(bizVideoMonitorPointInfos);
                // Filtering may leave the list empty; the batch save below still runs on it.
                if (CollectionUtils.isNotEmpty(bizVideoMonitorPointInfos)) {
                    bizVideoMonitorPointInfos.forEach(e -> e.setId(e.getGbIndexCode()));
                }
            } else if (type == 2) {
                //无锡项目
                addPosAndCarWs(bizVideoMonitorPointInfos);
                if (CollectionUtils.isNotEmpty(bizVideoMonitorPointInfos)) {
                    bizVideoMonitorPointInfos.forEach(e -> e.setId(e.getCameraIndexCode()));
                }
            }
            // Upserts by id inside a transaction that rolls back on any exception.
            this.saveOrUpdateBatch(bizVideoMonitorPointInfos);
        }
    }

    @Override
    public CommonResult<List<VideoMonitorPointInfoUrlVO>> previewURLs(VideoMonitorPointInfoUrlDTO dto) {
        List<VideoMonitorPointInfoUrlVO> urlVOs = new ArrayList<>();
        // Each id yields exactly one VO, in request order, whether it succeeds or fails.
        for (String monitorPointInfoId : dto.getMonitorPointInfoIds()) {
            VideoMonitorPointInfoUrlVO vo = new VideoMonitorPointInfoUrlVO();
            PreviewURLsRequest request = new PreviewURLsRequest();
            request.setCameraIndexCode(monitorPointInfoId);
            // Defaults when a field is unset: stream type 0, protocol "ws", transmode 0, expand
            // "transcode=0".
            request.setStreamType(dto.getStreamType() == null ? 0 : dto.getStreamType());
            request.setProtocol(StringUtil.isEmpty(dto.getProtocol()) ? "ws" : dto.getProtocol());
            request.setTransmode(dto.getTransmode() == null ? 0 : dto.getTransmode());
            request.setExpand(StringUtil.isEmpty(dto.getExpand()) ? "transcode=0" : dto.getExpand());
            try {
                String previewURLsResponse = hkArtemisRequest.previewURLs(request);
                JSONObject regionsJson = JSONObject.parseObject(previewURLsResponse);
                // The reply code is compared as a string; any other code is reported with the
                // reply's msg as the error.
                if ("0".equals(regionsJson.getString("code"))) {
                    JSONObject dataJson = regionsJson.getJSONObject("data");
                    String url = dataJson.getString("url");
                    // 接口返回的是内网地址，替换为外网地址
                    if (url.contains(NW_IP)) {
                        // replace swaps every occurrence of the host in the URL, not just the
                        // first.
                        String modifiedUrl = url.replace(NW_IP, WW_IP);
                        vo.setUrl(modifiedUrl);
                    } else {
                        vo.setUrl(url);
                    }
                    vo.setMonitorPointInfoId(monitorPointInfoId);
                    vo.setStatus(true);
                } else {
                    vo.setMonitorPointInfoId(monitorPointInfoId);
                    vo.setStatus(false);
                    vo.setErrMessage(regionsJson.getString("msg"));
                }
            } catch (Exception e) {
                // Any exception, from the call itself or from reading the reply, becomes a failed
                // entry carrying the exception message.
                vo.setMonitorPointInfoId(monitorPointInfoId);
                vo.setStatus(false);
                vo.setErrMessage(e.getMessage());
            }
            urlVOs.add(vo);
        }
        // The overall result is always marked successful; the outcome for each camera is in its
        // VO's status.
        return new CommonResult<>(true, "获取成功！", urlVOs);
    }

    @Override
    public List<BizVideoMonitorPointInfo> getMonitorPointInfosByIds(List<String> ids) {
        LambdaQueryWrapper<BizVideoMonitorPointInfo> queryWrapper = new LambdaQueryWrapper<>();
        // An IN query on the primary key; ids with no row are simply absent from the result.
        queryWrapper.in(BizVideoMonitorPointInfo::getId, ids);
        return this.list(queryWrapper);
    }

    @Override
    public List<VideoMonitorPointCountDTO> getCountGroupByUnitIndexCode() {
        // Supplies the counts that BizVideoAreaInfoManagerImpl merges into the area tree.
        return this.baseMapper.getCountGroupByUnitIndexCode();
    }

    /**
     * 移除名称包含渝字且为车载、云台、布控球的监控点，无锡数据
     *
     * @param list For/***项目监控点信息模型集合
     */
    public void addPosAndCarWs(List<BizVideoMonitorPointInfo> list) {
        // Removes in place: a name containing "-渝" and "云台" is dropped, while a name with "-渝" but
        // none of the three keywords, or a null name, stays.
        list.removeIf(pointInfo -> {
            String name = pointInfo.getName();
            return Objects.nonNull(name) && name.contains("-渝") && (name.contains("车载") || name.contains("云台") || name.contains("布控球"));
        });
    }

    /**
     * 仅保留名称包含渝字且为车载、云台、布控球的监控点，重庆数据
     *
     * @param list For/***项目监控点信息模型集合
     */
    public void addPosAndCarCq(List<BizVideoMonitorPointInfo> list) {
        list.removeIf(pointInfo -> {
            String name = pointInfo.getName();
            // Because && binds tighter than ||, a point is removed when its name is null, lacks
            // "-渝", or contains none of the three keywords; so "A-渝车载" stays and "A-渝" goes, the
            // mirror of addPosAndCarWs.
            return Objects.isNull(name) || !name.contains("-渝") || !name.contains("车载") && !name.contains("云台") && !name.contains("布控球");
        });
    }
}
