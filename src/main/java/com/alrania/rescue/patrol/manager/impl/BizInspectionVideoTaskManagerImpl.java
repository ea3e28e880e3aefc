/*
 * Builds the detail view of one patrol task from its point records, which getVideoTaskStatus
 * returns in descending rank. The task's rank becomes the highest rank among records with task
 * status 1, or 0 when none has it. Each record is joined to its monitor point through videoId, and
 * records without a matching point are dropped. The views come out in ascending rank order; with
 * no records, the task is returned without rank or point views.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.patrol.dao.BizInspectionVideoTaskDao;
import com.alrania.rescue.patrol.manager.BizInspectionVideoManager;
import com.alrania.rescue.patrol.manager.BizInspectionVideoTaskManager;
import com.alrania.rescue.patrol.model.BizInspectionVideo;
import com.alrania.rescue.patrol.model.BizInspectionVideoTask;
import com.alrania.rescue.patrol.vo.VideoMonitorPointInfoVO;
import com.alrania.rescue.video.manager.BizVideoMonitorPointInfoManager;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 巡查任务单 服务实现类
 * </p>
 *
 */
@Service
public class BizInspectionVideoTaskManagerImpl extends BaseManagerImpl<BizInspectionVideoTaskDao, BizInspectionVideoTask> implements BizInspectionVideoTaskManager {

    @Resource
    private BizInspectionVideoManager inspectionVideoManager;
    @Resource
    private BizVideoMonitorPointInfoManager videoMonitorPointInfoManager;

    /**
     * 根据ID获取巡视任务信息
     */
    @Override
    @Transactional(readOnly = true)
    public BizInspectionVideoTask getInfoById(String id) {
        BizInspectionVideoTask bizInspectionVideoTask = super.getById(id);
        List<BizInspectionVideo> videoTaskResultList = inspectionVideoManager.getVideoTaskStatus(id);
        if (CollectionUtils.isNotEmpty(videoTaskResultList)) {
            // For example, records ranked 3, 2 and 1 with task statuses 0, 1 and 1 give the task
            // rank 2.
            Optional<BizInspectionVideo> maxRankTask = videoTaskResultList.stream()
                    .filter(task -> task.getTaskStatus() == 1).max(Comparator.comparingInt(BizInspectionVideo::getRank));
            bizInspectionVideoTask.setRank(maxRankTask.map(BizInspectionVideo::getRank).orElse(0));
            List<String> videoIds = videoTaskResultList.stream()
                    .map(BizInspectionVideo::getVideoId)
                    .collect(Collectors.toList());
            List<BizVideoMonitorPointInfo> taskVideos = videoMonitorPointInfoManager.getMonitorPointInfosByIds(videoIds);
            // Keyed by point id; Collectors.toMap throws IllegalStateException if the lookup
            // returns the same id twice.
            Map<String, BizVideoMonitorPointInfo> videoMap = taskVideos.stream()
                    .collect(Collectors.toMap(BizVideoMonitorPointInfo::getId, Function.identity()));
            List<VideoMonitorPointInfoVO> vos = videoTaskResultList.stream().map(taskVideo -> {
                BizVideoMonitorPointInfo videoMonitorPointInfo = videoMap.get(taskVideo.getVideoId());
                if (!Objects.isNull(videoMonitorPointInfo)) {
                    VideoMonitorPointInfoVO vo = new VideoMonitorPointInfoVO();
                    // The view's id is the inspection record's id, not the monitor point's, so
                    // actions on it address the record.
                    vo.setId(taskVideo.getId());
                    vo.setCameraIndexCode(videoMonitorPointInfo.getCameraIndexCode());
                    vo.setName(videoMonitorPointInfo.getName());
                    vo.setTransType(videoMonitorPointInfo.getTransType());
                    vo.setStatus(videoMonitorPointInfo.getStatus());
                    vo.setRank(taskVideo.getRank());
                    vo.setTaskStatus(taskVideo.getTaskStatus());
                    vo.setInspecetStatus(videoMonitorPointInfo.getStatus());
                    return vo;
                }
                return null;
            }).filter(Objects::nonNull)
                    .sorted(Comparator.comparing(VideoMonitorPointInfoVO::getRank))
                    .collect(Collectors.toList());
            bizInspectionVideoTask.setTaskVideo(vos);
        }

        return bizInspectionVideoTask;
    }
}
