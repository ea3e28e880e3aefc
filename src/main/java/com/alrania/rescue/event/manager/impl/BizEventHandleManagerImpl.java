/*
 * Records handling steps for events and keeps each event's status in step with them. accept moves
 * an event to status "2" and saves its dispatch rows plus a node "3" handle record. saveInfo,
 * savePcInfo and saveEndInfo stamp the current user and team onto a handle, insert it, and bind
 * its uploaded files through saveAttachments; the first two then map certain node values to an
 * event status. Because the writing methods are transactional, an ApplicationException thrown
 * after an insert undoes that insert. getHands and getHandInfo read handle rows and attach file
 * previews grouped by common id, and batchFinish feeds saveInfo one node "9" handle per event id.
 */
package com.alrania.rescue.event.manager.impl;

import cn.hutool.core.lang.Assert;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.entity.AutoFillModel;
import com.alrania.base.entity.BizDelModel;
import com.alrania.base.exception.ApplicationException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.BeanUtils;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.event.dao.BizEventHandleDao;
import com.alrania.rescue.event.dao.BizEventInfoDao;
import com.alrania.rescue.event.dto.EventInfoDto;
import com.alrania.rescue.event.manager.BizEventDispatchManager;
import com.alrania.rescue.event.manager.BizEventHandleManager;
import com.alrania.rescue.event.model.BizEventDispatch;
import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.vo.HandInfoVO;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.alrania.uc.api.model.IUser;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BizEventHandleManagerImpl extends BaseManagerImpl<BizEventHandleDao, BizEventHandle> implements BizEventHandleManager {

    @Resource BizRescueFileCommonManager fileCommonManager;
    @Resource FileManager fileManager;
    /**
     * updateByStatus returns an affected-row count, and every caller in this class treats 0 as
     * failure and throws.
     */
    @Resource BizEventInfoDao eventInfoDao;
    @Resource BizEventDispatchManager dispatchManager;
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean accept(EventInfoDto dto) {
        // Both checks run before any write, so a missing handle or dispatch list fails without
        // touching the database.
        Assert.notNull(dto.getHandle(), "处置环节不能为空");
        Assert.notNull(dto.getDispatches(), "派遣人员不能为空");
        String id = dto.getId();

        JSONObject team = ContextUtil.getCurrentTeam();
        // These default to empty strings, so without a team context the status update at 64
        // receives "" as the user id and the team fields of the handle stay unset.
        String teamId = "";
        String teamName = "";
        String userId = "";
        if (team != null) {
            teamId = team.getString("teamId");
            teamName = team.getString("teamName");
            userId = team.getString("userId");
        }
        // The event status is updated before any insert, so a count of 0 stops the method before
        // dispatch rows are written.
        int update = eventInfoDao.updateByStatus(id, "2", userId);
        if (update == 0) {
            throw new ApplicationException("事件信息更新失败");
        }
        List<BizEventDispatch> dispatches = dto.getDispatches();
        // Each dispatch gets the event id and its own now() call, so timestamps can differ
        // slightly across rows.
        dispatches.forEach(e -> {
            e.setEventId(id);
            e.setDispatchTime(LocalDateTime.now());
        });
        // A false result throws, and the rollback also undoes the status update from 64.
        boolean dispatchSave = dispatchManager.saveBatch(dispatches);
        if (!dispatchSave) {
            throw new ApplicationException("处置人员保存失败");
        }
        BizEventHandle handle = dto.getHandle();
        handle.setEventId(id);
        handle.setEventNode("3");
        // The user name comes from ContextUtil, separately from the team JSON's userId that was
        // passed to the status update.
        handle.setHandleInfo(ContextUtil.getCurrentUserName() + "已接收任务");
        handle.setHandleTime(LocalDateTime.now());
        handle.setHandleUserId(ContextUtil.getCurrentUserId());
        handle.setHandleUserName(ContextUtil.getCurrentUserName());
        if (team != null) {
            handle.setHandleTeamId(teamId);
            handle.setHandleTeamName(teamName);
        }
        // Unlike the other save paths, a failed insert here returns false instead of throwing.
        return save(handle);
    }

    @Override
    public int countNode(String eventId, String nodeName) {
        LambdaQueryWrapper<BizEventHandle> handleWrapper = new LambdaQueryWrapper<>();
        // When nodeName is empty the node condition is skipped, so a null nodeName counts every
        // non-deleted handle of the event.
        handleWrapper.eq(BizEventHandle::getEventId, eventId)
                .eq(BeanUtils.isNotEmpty(nodeName), BizEventHandle::getEventNode, nodeName)
                .eq(BizDelModel::getIsDele, "0");
        return super.count(handleWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizEventHandle entity) {
        // With no user or team in context, the caller's own values for these fields are kept.
        IUser user = ContextUtil.getCurrentUser();
        if (user != null) {
            entity.setHandleUserId(user.getUserId());
            entity.setHandleUserName(user.getFullname());
        }
        JSONObject team = ContextUtil.getCurrentTeam();
        if (team != null) {
            entity.setHandleTeamId(team.getString("teamId"));
            entity.setHandleTeamName(team.getString("teamName"));
        }
        // The insert must come before saveAttachments, which binds files to entity.getId().
        boolean save = save(entity);
        if (!save) {
            throw new ApplicationException("处置环节操作失败");
        }
        saveAttachments(entity);
        //等待处置
        if(entity.getEventNode().equals("8")){
            int update = eventInfoDao.updateByStatus(entity.getEventId(), "3", null);
            if (update == 0) {
                throw new ApplicationException("事件信息更新失败");
            }
            //已处置
        }else  if(entity.getEventNode().equals("9")){
            int update = eventInfoDao.updateByStatus(entity.getEventId(), "4", null);
            if (update == 0) {
                throw new ApplicationException("事件信息更新失败");
            }
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean savePcInfo(BizEventHandle entity) {
        IUser user = ContextUtil.getCurrentUser();
        if (user != null) {
            entity.setHandleUserId(user.getUserId());
            entity.setHandleUserName(user.getFullname());
        }
        JSONObject team = ContextUtil.getCurrentTeam();
        if (team != null) {
            entity.setHandleTeamId(team.getString("teamId"));
            entity.setHandleTeamName(team.getString("teamName"));
        }
        boolean save = save(entity);
        if (!save) {
            throw new ApplicationException("处置环节操作失败");
        }

        saveAttachments(entity);
        // Unlike saveInfo, nodes "3" through "7" also reset the event to status "2"; for example,
        // node "5" gives status "2".
        List<String> statusList = Arrays.asList("3", "4", "5", "6", "7");
        if(statusList.contains(entity.getEventNode())){
            int update = eventInfoDao.updateByStatus(entity.getEventId(), "2", null);
            if (update == 0) {
                throw new ApplicationException("事件信息更新失败");
            }
            //等待处置
        }else  if(entity.getEventNode().equals("8")){
            int update = eventInfoDao.updateByStatus(entity.getEventId(), "3", null);
            if (update == 0) {
                throw new ApplicationException("事件信息更新失败");
            }
           //已处置
        }else  if(entity.getEventNode().equals("9")) {
            int update = eventInfoDao.updateByStatus(entity.getEventId(), "4", null);
            if (update == 0) {
                throw new ApplicationException("事件信息更新失败");
            }
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveEndInfo(BizEventHandle entity) {
        IUser user = ContextUtil.getCurrentUser();
        if (user != null) {
            entity.setHandleUserId(user.getUserId());
            entity.setHandleUserName(user.getFullname());
        }
        JSONObject team = ContextUtil.getCurrentTeam();
        if (team != null) {
            entity.setHandleTeamId(team.getString("teamId"));
            entity.setHandleTeamName(team.getString("teamName"));
        }
        boolean save = save(entity);
        if (!save) {
            throw new ApplicationException("处置环节操作失败");
        }
        saveAttachments(entity);
        return true;
    }




    /**
     * A null or empty file list is skipped. Otherwise every listed file id is rebound to this
     * handle's id.
     */
    private void saveAttachments(BizEventHandle entity) {
        List<BizRescueFileCommon> files = entity.getFiles();
        if (CollectionUtils.isNotEmpty(files)) {
            List<String> fileIds = files.stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            fileManager.updateFileBizIdByIds(fileIds, entity.getId());
        }
    }

    @Override
    @Transactional
    public boolean updateInfo(BizEventHandle entity) {
        // rule throws when the newest stored node is numerically above the new one. Without
        // rollbackFor, only runtime exceptions roll this transaction back.
        rule(entity.getEventId(), entity.getEventNode());
        boolean update = updateById(entity);
        // On a failed update the method returns false without binding attachments.
        if (!update) {
            return update;
        }
        saveAttachments(entity);
        return true;
    }

    @Override
    public List<HandInfoVO> getHands(String eventId) {
        // A null result becomes an empty list; an empty result passes through with no file lookup.
        List<HandInfoVO> list = baseMapper.findHandInfo(eventId);
        if(list == null){
            return new ArrayList<>(8);
        }
        List<String> fileCommonIds = list.stream().map(HandInfoVO::getId).collect(Collectors.toList());
        if (!fileCommonIds.isEmpty()) {
            // Files are grouped by commonId, so a handle with no files gets null from map.get, not
            // an empty list.
            Map<String, List<BizRescueFileCommon>> map = fileCommonManager.getFilePreviewLikeCommonIds(fileCommonIds).stream().collect(Collectors.groupingBy(BizRescueFileCommon::getCommonId));
            list.forEach(file -> {
                file.setFiles(map.get(file.getId()));
            });
        }
        return list;
    }

    @Override
    public List<HandInfoVO> getHandInfo(String id) {
        // Spring's Assert throws IllegalArgumentException on a null id; after that the logic
        // matches getHands.
        org.springframework.util.Assert.notNull(id, "id不能为空");
        List<HandInfoVO> list = baseMapper.findHandInfo(id);
        if(list == null){
            return new ArrayList<>(8);
        }

        List<String> fileCommonIds = list.stream().map(HandInfoVO::getId).collect(Collectors.toList());
        if (!fileCommonIds.isEmpty()) {
            Map<String, List<BizRescueFileCommon>> map = fileCommonManager.getFilePreviewLikeCommonIds(fileCommonIds).stream().collect(Collectors.groupingBy(BizRescueFileCommon::getCommonId));
            list.forEach(file -> {
                file.setFiles(map.get(file.getId()));
            });
        }
        return list;
    }

    //批量完结
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> batchFinish(List<String> ids) {
        // A null or empty list is rejected before any write.
        Assert.isTrue(CollectionUtils.isNotEmpty(ids), "无法完结，未选中事件！");
        for (String id : ids) {
            BizEventHandle eventHandle = new BizEventHandle();
            eventHandle.setEventId(id);
            eventHandle.setEventNode("9");
            eventHandle.setHandleTime(LocalDateTime.now());
            // Each id passes through saveInfo, so each event gets status "4". This self-call runs
            // inside batchFinish's transaction, so one failure rolls back every earlier id in the
            // batch.
            this.saveInfo(eventHandle);
        }
        return new CommonResult<>(true,"操作成功！");
    }

    /**
     *
     * @param eventId
     * @param node 当前处理环节
     */
    void rule(String eventId, String node) {
        // Selects the newest non-deleted handle of the event by createTime; "limit 1" is appended
        // as raw SQL.
        LambdaQueryWrapper<BizEventHandle> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizDelModel::getIsDele, "0")
                .eq(BizEventHandle::getEventId, eventId)
                .orderByDesc(AutoFillModel::getCreateTime)
                .last("limit 1");
        BizEventHandle handle = getOne(wrapper);
        // Nodes are compared as integers. For example, a latest node of "9" with a new node of "8"
        // throws, while equal nodes pass. A non-numeric node throws NumberFormatException.
        if (Integer.parseInt(handle.getEventNode()) > Integer.parseInt(node)) {
            throw new IllegalStateException("当前处置环节不能小于已处理环节");
        }
    }
}
