/*
 * Keeps the per point inspection records of a video patrol task. It lists a task's records by
 * rank, and it marks a batch as being inspected for a time window. It also records an abnormality
 * with its uploaded files and loads one record with those files. The inspector is the given user
 * or the current user, and inspect looks up the full name through the user center client.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.context.BaseContext;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.feign.UCFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.JsonUtil;
import com.alrania.base.util.StringUtil;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.rescue.patrol.dao.BizInspectionVideoDao;
import com.alrania.rescue.patrol.dto.VideoInspectErrorDTO;
import com.alrania.rescue.patrol.manager.BizInspectionVideoManager;
import com.alrania.rescue.patrol.model.BizInspectionVideo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 巡查任务单点位记录表 服务实现类
 * </p>
 *
 */
@Service
public class BizInspectionVideoManagerImpl extends BaseManagerImpl<BizInspectionVideoDao, BizInspectionVideo> implements BizInspectionVideoManager {
    @Resource
    private BaseContext baseContext;
    @Resource
    private BizRescueFileCommonManager rescueFileManager;
    @Resource
    private FileManager fileManager;
    @Resource
    private UCFeignService feignService;

    private static final String FILE_TYPE = "video_abnormal";

    /**
     * All records of one task, highest rank first; an unknown task id gives an empty list.
     */
    @Override
    public List<BizInspectionVideo> getVideoTaskStatus(String taskId) {
        LambdaQueryWrapper<BizInspectionVideo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BizInspectionVideo::getTaskId, taskId);
        queryWrapper.orderByDesc(BizInspectionVideo::getRank);
        return this.list(queryWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> inspect(String userId, Integer time, List<String> ids) {
        // An explicit userId takes precedence; null or empty falls back to the current request
        // user.
        String inspectUserId;
        if (StringUtil.isNotEmpty(userId)) {
            inspectUserId = userId;
        } else {
            inspectUserId = baseContext.getCurrentUserId();
        }
        // The full name is read from the remote user record's "fullname" field.
        CommonResult<JsonNode> userNode = feignService.getUserById(inspectUserId);
        JsonNode user = userNode.getValue();
        String inspectUserName = JsonUtil.getString(user, "fullname");
        LambdaQueryWrapper<BizInspectionVideo> queryWrapper = new LambdaQueryWrapper<>();
        // Records are matched with an IN on ids; ids with no row are silently skipped.
        queryWrapper.in(BizInspectionVideo::getId, ids);
        List<BizInspectionVideo> inspectionVideos = this.list(queryWrapper);
        // One timestamp is shared, so every record gets the same window; time is in seconds and
        // unboxed, so it must not be null. For example, time 300 at 10:00:00 gives an end of
        // 10:05:00.
        LocalDateTime now = LocalDateTime.now();
        inspectionVideos.forEach(videoResult -> {
            videoResult.setInspectUserId(inspectUserId);
            videoResult.setInspectUserName(inspectUserName);
            videoResult.setStartTime(now);
            videoResult.setEndTime(now.plusSeconds(time));
            // Task status becomes 1 and inspection status 0, while inspectError sets both to 1.
            videoResult.setTaskStatus(1);
            videoResult.setInspecetStatus(0);
        });
        boolean result = this.updateBatchById(inspectionVideos);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> inspectError(VideoInspectErrorDTO dto) {
        String inspectUserId = baseContext.getCurrentUserId();
        String inspectUserName = baseContext.getCurrentUserName();
        BizInspectionVideo inspectionVideoInfo = this.getById(dto.getId());
        inspectionVideoInfo.setInspectUserId(inspectUserId);
        inspectionVideoInfo.setInspectUserName(inspectUserName);
        inspectionVideoInfo.setInspecetStatus(1);
        inspectionVideoInfo.setTaskStatus(1);
        inspectionVideoInfo.setAbnormalTime(dto.getAbnormalTime());
        inspectionVideoInfo.setInspectInfo(dto.getInspectInfo());
        List<String> fileIds = dto.getFileList().stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
        this.fileManager.updateFileBizIdByIds(fileIds, inspectionVideoInfo.getId());
        boolean result = this.updateById(inspectionVideoInfo);
        if (!result) {
            return new CommonResult<String>(ResponseErrorEnums.FAIL_OPTION, "更新实体失败");
        }
        return new CommonResult<String>();
    }

    /**
     * Unknown ids return an empty entity rather than null, so callers need not null-check.
     */
    @Override
    public BizInspectionVideo getInfoById(String id) {
        BizInspectionVideo inspectionVideoInfo = getById(id);
        if (Objects.isNull(inspectionVideoInfo)) {
            return new BizInspectionVideo();
        }
        List<BizRescueFileCommon> fileList = rescueFileManager.getFileByCommonId(inspectionVideoInfo.getId());
        inspectionVideoInfo.setFileList(fileList);
        return inspectionVideoInfo;
    }
}
