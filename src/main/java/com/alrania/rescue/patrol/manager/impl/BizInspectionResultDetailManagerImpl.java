/*
 * Handles the per-point inspection detail records and the task lifecycle steps around them.
 * accept() binds a car log, creates the task's result header if none exists, and sets task status
 * 2. saveInfo() stores one point report, sets status 3, may broadcast an alarm, and updates the
 * parent result's counters and time spent. end() records the end mileage on the newest in-use car
 * log and sets status 4. The read methods load details and attach file previews, matching each
 * file's commonId to a detail id. Uploaded files are re-linked to a business id only after the
 * owning row is saved, because the generated id is needed.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.conf.NettyConfig;
import com.alrania.base.exception.ApplicationException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.base.manager.BizCarTaskLogManager;
import com.alrania.rescue.base.model.BizCarTaskLog;
import com.alrania.rescue.event.dto.InspectionInfoDto;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.rescue.patrol.dao.BizInspectionResultDao;
import com.alrania.rescue.patrol.dao.BizInspectionResultDetailDao;
import com.alrania.rescue.patrol.dao.BizInspectionTaskDao;
import com.alrania.rescue.patrol.manager.BizInspectionResultDetailManager;
import com.alrania.rescue.patrol.manager.BizInspectionResultManager;
import com.alrania.rescue.patrol.model.BizInspectionResult;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.alrania.rescue.patrol.vo.ResultLedgerVO;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.alrania.uc.api.model.IUser;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 巡检结果明细 业务实现类
 * </pre>
 */
@Service
public class BizInspectionResultDetailManagerImpl extends BaseManagerImpl<BizInspectionResultDetailDao, BizInspectionResultDetail> implements BizInspectionResultDetailManager {

    @Resource
    BizInspectionTaskDao taskDao;

    @Resource
    BizInspectionResultDao resultDao;

    @Resource
    BizRescueFileCommonManager fileCommonManager;

    @Resource
    BizInspectionResultManager inspectionResultManager;

    @Resource
    BizCarTaskLogManager logManager;

    @Resource
    FileManager fileManager;

    @Override
    public List<BizInspectionResultDetail> findByResultId(String resultId) {
        // Files for all details are fetched in one batch call, grouped by commonId, and then
        // matched back to each detail's id.
        List<BizInspectionResultDetail> result = this.baseMapper.findByResultId(resultId);
        if (result != null && !result.isEmpty()) {
            List<String> idList = result.stream().map(BizInspectionResultDetail::getId).collect(Collectors.toList());
            List<BizRescueFileCommon> list = fileCommonManager.getFilePreviewLikeCommonIds(idList);
            Map<String, List<BizRescueFileCommon>> fileMap = list.stream().collect(Collectors.groupingBy(BizRescueFileCommon::getCommonId));

            result.forEach(d -> {
                List<BizRescueFileCommon> files = fileMap.get(d.getId());
                // Details with no matching files keep whatever files value the mapper gave them.
                // findByList differs here: it overwrites them with null.
                if (files != null) {
                    d.setFiles(files);
                }
            });
        }

        return result;
    }

    @Override
    public PageList<BizInspectionResultDetail> findByPage(QueryFilter<BizInspectionResultDetail> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<BizInspectionResultDetail> result = this.baseMapper.findByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public BizInspectionResultDetail findById(String id) {
        // A single-record lookup uses the exact common id rather than the batch preview query used
        // by the list methods.
        BizInspectionResultDetail resultDetail = this.baseMapper.findById(id);
        if (null != resultDetail) {
            List<BizRescueFileCommon> files = fileCommonManager.getFileByCommonId(id);
            resultDetail.setFiles(files);
        }
        return resultDetail;
    }

    @Override
    public List<BizInspectionResultDetail> findByList(String taskId) {
        List<BizInspectionResultDetail> resultDetails = this.baseMapper.findByList(taskId);
        // A null mapper result becomes an empty list. An empty list skips the file query because
        // idList is then empty.
        if(resultDetails == null){
            return new ArrayList<>();
        }
        List<String> idList = resultDetails.stream().map(BizInspectionResultDetail::getId).collect(Collectors.toList());
        if (!idList.isEmpty()) {
            Map<String, List<BizRescueFileCommon>> map = fileCommonManager.getFilePreviewLikeCommonIds(idList).stream()
                    .collect(Collectors.groupingBy(BizRescueFileCommon::getCommonId));
            // Details without files are set to null here, not left unchanged.
            resultDetails.forEach(d -> d.setFiles(map.get(d.getId())));
        }
        return resultDetails;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean accept(InspectionInfoDto t) {
        String id = t.getId();
        // 接单
        BizInspectionResult result = t.getResult();
        // The DTO id is the task id. A missing task aborts the call before any row is written.
        BizInspectionTask task = taskDao.selectById(id);
        if (task == null) {
            throw new ApplicationException("未查询到相关任务信息");
        }
        //绑定车辆
        BizCarTaskLog carTaskLog = new BizCarTaskLog();
        carTaskLog.setIsUse(1);
        carTaskLog.setTaskId(id);
        carTaskLog.setCarCode(result.getCarCode());
        carTaskLog.setStartMileage(result.getStartMileage());
        carTaskLog.setCarAppearance(result.getCarAppearance());
        carTaskLog.setCarFfe(result.getCarFfe());
        carTaskLog.setCarEngine(result.getCarEngine());
        carTaskLog.setCarLight(result.getCarLight());
        carTaskLog.setCarOp(result.getCarOp());

        logManager.save(carTaskLog);
        //补录文件id
        List<BizRescueFileCommon> files = t.getFiles();
        if (files != null && !files.isEmpty()) {
            List<String> fileIds = files.stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            // Uploaded files are re-pointed to the car log's id. This relies on save having filled
            // in the generated id.
            fileManager.updateFileBizIdByIds(fileIds, carTaskLog.getId());
        }
        // The result header is created only once per task. On a repeated accept the existing
        // header is kept, and the submitted result is used only for the car log.
        BizInspectionResult existingResult = resultDao.findByTaskId(id);
        if (existingResult == null) {
            result.setPlanId(task.getPlanId());
            result.setTaskId(task.getId());
            result.setType(task.getPlanType());
            result.setWorkclass(task.getWorkclass());
            result.setInspectType(task.getInspectType());
            result.setRoadId(task.getRoadId());
            result.setRoadName(task.getRoadName());
            result.setRoadCode(task.getRoadCode());
            result.setStartPatrolId(task.getStartPatrolId());
            result.setStartPatrolName(task.getStartPatrolName());
            result.setEndPatrolId(task.getEndPatrolId());
            result.setEndPatrolName(task.getEndPatrolName());
            result.setTeamId(task.getTeamId());
            // linkStartTime is the baseline that saveInfo measures elapsed seconds from, so it
            // starts equal to startTime.
            result.setStartTime(LocalDateTime.now());
            result.setLinkStartTime(LocalDateTime.now());
            int resultSave = resultDao.insert(result);
            if (resultSave == 0) {
                throw new ApplicationException("新增失败");
            }
        }
        // The acting user id comes from the current team's "userId" entry, and is an empty string
        // when there is no team.
        JSONObject team = ContextUtil.getCurrentTeam();
        String userId = "";
        if (team != null) {
            userId = team.getString("userId");
        }
        // A zero row count throws. Because rollbackFor covers Exception, the car log insert, the
        // file re-linking and the result insert are all rolled back.
        int update = taskDao.updateByStatus(id, 2, userId);
        if (update == 0) {
            throw new ApplicationException("接单状态修改失败");
        }
        return true;
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean end(InspectionInfoDto t) {
        String id = t.getId();
        //根据任务补录结束里程数
        BizInspectionResult result = t.getResult();
        BigDecimal endMileage = result.getEndMileage();
        // Selects the newest in-use log for the task: isUse 1, ordered by createTime descending,
        // with LIMIT 1 appended as raw SQL. A prior accept or replaceCar must have created this
        // row.
        LambdaQueryWrapper<BizCarTaskLog> wrapper = new LambdaQueryWrapper<BizCarTaskLog>()
                .eq(BizCarTaskLog::getTaskId, id)
                .eq(BizCarTaskLog::getIsUse, 1)
                .orderByDesc(BizCarTaskLog::getCreateTime)
                .last("LIMIT 1");
        BizCarTaskLog taskLog = logManager.getOne(wrapper);

        taskLog.setEndMileage(endMileage);
        boolean update = logManager.updateById(taskLog);
        if (!update) {
            throw new ApplicationException("修改状态失败");
        }
        //补录文件id
        List<BizRescueFileCommon> files = t.getFiles();
        if (files != null && !files.isEmpty()) {
            List<String> fileIds = files.stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            // End-stage files are linked to the same car log row that received the end mileage.
            fileManager.updateFileBizIdByIds(fileIds, taskLog.getId());
        }
        // The row counts of these two updates are not checked, so zero matched rows does not roll
        // back the transaction.
        resultDao.updateEndMileage(id);
        taskDao.updateByStatus(id, 4, null);
        return true;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean saveInfo(BizInspectionResultDetail entity) {
        // The handler fields are set only when a user is present. The other context values are
        // assigned unconditionally.
        IUser user = ContextUtil.getCurrentUser();
        if (user != null) {
            entity.setHandleUser(user.getUserId());
            entity.setHandleUserName(user.getFullname());
        }
        entity.setHandleTime(LocalDateTime.now());
        entity.setTeamId(ContextUtil.getCurrentTeamId());
        entity.setInspectUserId(ContextUtil.getCurrentUserId());
        entity.setInspectUserName(ContextUtil.getCurrentUserName());
        entity.setInspectTime(LocalDateTime.now());
        // The detail is saved first so that entity.getId() is available for file re-linking below.
        boolean save = this.save(entity);
        if (!save) {
            throw new ApplicationException("巡检结果生成失败");
        }
        // Each point report sets the task status to 3. A zero row count throws and rolls back the
        // detail insert.
        int update = taskDao.updateByStatus(entity.getTaskId(), 3, null);
        if (update == 0) {
            throw new ApplicationException("修改状态失败");
        }
        //补录文件id
        List<BizRescueFileCommon> files = entity.getFiles();
        if (files != null && !files.isEmpty()) {
            List<String> fileIds = files.stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            fileManager.updateFileBizIdByIds(fileIds, entity.getId());
        }
        try {
            //推送告警
            if (entity.getInspectStatus() != null && entity.getHandleType() != null && entity.getInspectStatus().equals("0") && entity.getHandleType().equals("2")) {
                JSONObject message = new JSONObject();
                message.put("messageType", "alarm");
                message.put("data", entity);
                message.put("orgId", ContextUtil.getCurrentOrgId());
                NettyConfig.getChannelGroup().writeAndFlush(new TextWebSocketFrame(message.toJSONString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //新增明细加一个点位
        LambdaQueryWrapper<BizInspectionResult> wrapper = new LambdaQueryWrapper<BizInspectionResult>()
                .eq(BizInspectionResult::getId, entity.getResultId());
        // The parent result is looked up by the detail's resultId. If it is absent, the counters
        // are skipped and the method still returns true.
        BizInspectionResult inspectionResult = inspectionResultManager.getOne(wrapper);
        if (!Objects.isNull(inspectionResult)) {
            inspectionResult.setReportingPoint(inspectionResult.getReportingPoint() + 1);
            // The outlier count rises whenever inspectStatus is "0", whatever the handleType.
            if ("0".equals(entity.getInspectStatus())) {
                inspectionResult.setOutlierPoint(inspectionResult.getOutlierPoint() + 1);
            }
            // 计算两个时间之间的间隔（秒）
            long seconds = ChronoUnit.SECONDS.between(inspectionResult.getLinkStartTime(), LocalDateTime.now());
            inspectionResult.setTimeSpent(inspectionResult.getTimeSpent() + seconds);
            inspectionResult.setLinkStartTime(LocalDateTime.now());
            inspectionResultManager.updateById(inspectionResult);
        }
        return true;
    }

    @Override
    public PageList<BizInspectionResultDetail> issuePatrolList(QueryFilter<BizInspectionResultDetail> queryFilter) {
        // A paged query through a dedicated mapper method. Files are not attached, unlike the list
        // lookups.
        IPage<BizInspectionResultDetail> iPage = this.baseMapper.issuePatrolList(convert2IPage(queryFilter.getPageBean()),
                convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(iPage);
    }

    @Override
    public List<ResultLedgerVO> getResultDetails(List<String> taskIds) {
        // A pass-through to the mapper. It returns ledger rows for the given task ids without
        // attaching files.
        return this.baseMapper.getResultDetails(taskIds);
    }


}
