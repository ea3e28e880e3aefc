/*
 * Records the steps of a rescue as handle entries and applies each step's side effects to the
 * rescue, its costs, car, dispatch staff and files. saveInfo stamps the current user and team and
 * inserts the entry. It then binds the entry's attachment files to the entry id and maps the node
 * code to a rescue status update, a cost record, or both. accept performs order taking in one
 * transaction: status "2", the car, a replacement set of dispatch rows and a node "3" entry.
 * setHands builds a prefilled entry for other managers to finish and save, and countNode counts
 * live entries.
 */
package com.alrania.rescue.event.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.exception.ApplicationException;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.BeanUtils;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.event.dao.BizRescueHandleDao;
import com.alrania.rescue.event.dao.BizRescueInfoDao;
import com.alrania.rescue.event.dto.RescueInfoDto;
import com.alrania.rescue.event.manager.BizRescueCarManager;
import com.alrania.rescue.event.manager.BizRescueCostManager;
import com.alrania.rescue.event.manager.BizRescueDispatchManager;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.model.BizRescueCar;
import com.alrania.rescue.event.model.BizRescueCost;
import com.alrania.rescue.event.model.BizRescueDispatch;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.alrania.uc.api.model.IUser;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 救援-事件处理表 业务实现类
 */
@Service
public class BizRescueHandleManagerImpl extends BaseManagerImpl<BizRescueHandleDao, BizRescueHandle> implements BizRescueHandleManager {

    @Resource
    FileManager fileManager;

    @Resource
    BizRescueInfoDao rescueInfoDao;

    @Resource
    BizRescueCostManager costManager;

    @Resource
    BizRescueDispatchManager dispatchManager;

    @Resource
    BizRescueCarManager carManager;


    @Override
    public int countNode(String rescueId, String nodeName) {
        // An empty nodeName drops the node condition, so all non-deleted entries of the rescue are
        // counted.
        LambdaQueryWrapper<BizRescueHandle> handleWrapper = new LambdaQueryWrapper<>();
        handleWrapper
                .eq(BizRescueHandle::getRescueId, rescueId)
                .eq(BeanUtils.isNotEmpty(nodeName), BizRescueHandle::getRescueNode, nodeName)
                .eq(BizRescueHandle::getIsDele, "0");
        return super.count(handleWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizRescueHandle entity) {
        // User and team fields are set only when the context has them; otherwise the values
        // already on the incoming entity stay.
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
        boolean save = this.save(entity);
        if (!save) {
            throw new ApplicationException("处置信息保存失败");
        }
        // Runs after save because the files are bound to the id the entry holds once inserted.
        saveAttachments(entity);

        String rescueNode = entity.getRescueNode();
        String status = null;
        String costType = null;
        // A null node code makes the switch throw NullPointerException, and codes not listed
        // change neither status nor cost. For example, node "100" sets status "6" and saves a cost
        // of type "2", while node "10" saves a cost of type "1" without touching the status.
        switch (rescueNode) {
            case "100":
                status = "6";
                costType = "2";
                break;
            case "99":
                status = "4";
                break;
            case "10":
                costType = "1";
                break;
            case "11":
                status = "5";
                break;
            case "101":
                status = "3";
                break;
        }

        if (status != null) {
            rescueInfoDao.updateByStatus(entity.getRescueId(), status, null);
        }

        if (costType != null) {
            BizRescueCost cost = entity.getCost();
            // A cost is recorded only for nodes 10 and 100 and only when the entity carries one;
            // its rescue id is taken from the entity.
            if (cost != null) {
                cost.setRescueId(entity.getRescueId());
                this.setCost(entity.getCost(), costType);
            }
        }

        return true;
    }

    private void saveAttachments(BizRescueHandle entity) {
        List<BizRescueFileCommon> files = entity.getFiles();
        if (CollectionUtils.isNotEmpty(files)) {
            List<String> fileIds = files.stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            // No bizCode is passed here; the files are tied to the handle entry's id alone.
            fileManager.updateFileBizIdByIds(fileIds, entity.getId());
        }
    }

    void setCost(BizRescueCost cost, String costType) {
        if (cost != null) {
            cost.setCostTime(LocalDateTime.now());
            cost.setCostType(costType);
            // For type "2" the trailing mileage, when present, is copied into the total mileage
            // before saving.
            if (costType.equals("2")) {
                if (BeanUtils.isNotEmpty(cost.getTrailingMileage())) {
                    cost.setTotalMileage(cost.getTrailingMileage());
                }
            }
            boolean save = costManager.save(cost);
            // Throwing here rolls back the handle entry and status change saved earlier in
            // saveInfo, since both run in its transaction.
            if (!save) {
                throw new ApplicationException("花费金额记录失败");
            }
        }
    }

    @Override
    @Transactional
    public boolean updateInfo(BizRescueHandle entity) {
        boolean update = this.updateById(entity);
        if (!update) {
            return false;
        }

        this.saveAttachments(entity);

        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean accept(RescueInfoDto dto) {
        LocalDateTime now = LocalDateTime.now();
        String currentUserId = ContextUtil.getCurrentUserId();
        String currentUserName = ContextUtil.getCurrentUserName();

        // 更新事件状态
        String id = dto.getId();
        JSONObject team = ContextUtil.getCurrentTeam();
        // Without a team in context, these stay empty strings, and those are what the status
        // update, dispatch rows and handle entry receive.
        String teamId = "";
        String teamName = "";
        String userId = "";
        if (team != null) {
            teamId = team.getString("teamId");
            teamName = team.getString("teamName");
            userId = team.getString("userId");
        }
        // Status "2" is written together with the team's userId taken from the context.
        rescueInfoDao.updateByStatus(id, "2", userId);

        // 更新车辆信息
        BizRescueCar car = dto.getCar();
        // The dto must carry a car and a handle, as both are dereferenced without a null check; a
        // dispatch time that is already set is kept.
        if (car.getDispatchTime() == null) {
            car.setDispatchTime(now);
        }
        car.setRescueId(id);
        boolean carSave = carManager.saveOrUpdate(car);
        if (!carSave) {
            throw new ApplicationException("车辆信息保存失败");
        }

        // 人员
        List<BizRescueDispatch> dispatches = dto.getDispatches();
        // Staff are replaced only when a non-empty list arrives. The rescue's live dispatch rows
        // are removed, then each new row gets the rescue id, time, the car's code and type and the
        // team name. A null or empty list keeps the current rows.
        if (dispatches != null && !dispatches.isEmpty()) {
            LambdaQueryWrapper<BizRescueDispatch> deleWrapper = new LambdaQueryWrapper<>();
            deleWrapper.eq(BizRescueDispatch::getRescueId, id)
                    .eq(BizRescueDispatch::getIsDele, "0");
            dispatchManager.remove(deleWrapper);
            for (BizRescueDispatch d : dispatches) {
                d.setRescueId(id);
                d.setDispatchTime(now);
                d.setDispatchCarCode(car.getDispatchCarCode());
                d.setDispatchCarType(car.getDispatchCarType());
                d.setDispatchTeamName(teamName);
            }
            boolean saveOrUpdateBatch = dispatchManager.saveOrUpdateBatch(dispatches);
            if (!saveOrUpdateBatch) {
                throw new ApplicationException("人员信息保存失败");
            }
        }

        // 接单节点
        BizRescueHandle handle = dto.getHandle();
        handle.setRescueId(id);
        handle.setHandleUserId(currentUserId);
        handle.setHandleUserName(currentUserName);
        handle.setHandleTeamId(teamId);
        handle.setHandleTeamName(teamName);
        handle.setHandleTime(now);
        handle.setHandleInfo(currentUserName + "已接单");
        // Node "3" marks order taking, and its text is built from the current user's name.
        handle.setRescueNode("3");

        boolean handleSave = this.save(handle);
        if (!handleSave) {
            throw new ApplicationException("事件环节保存失败");
        }

        return true;
    }

    @Override
    public BizRescueHandle setHands() {
        BizRescueHandle handle = new BizRescueHandle();
        LocalDateTime now = LocalDateTime.now();
        IUser user = ContextUtil.getCurrentUser();
        if (user != null) {
            handle.setHandleUserId(user.getUserId());
            handle.setHandleUserName(user.getFullname());
        }
        JSONObject team = ContextUtil.getCurrentTeam();
        if (team != null) {
            handle.setHandleTeamId(team.getString("teamId"));
            handle.setHandleTeamName(team.getString("teamName"));
        }
        handle.setHandleTime(now);
        return handle;
    }

    /**
     * Blocks skipped steps. With getMaxHandle returning 3, node 4 passes and node 5 throws. Nodes
     * 99 and 100 bypass the check, and a null result throws on unboxing.
     */
    void chooseNode(int node, String rescueId) {
        Integer hand = this.baseMapper.getMaxHandle(rescueId);
        if (node != 100 && node != 99) {
            int i = node - hand;
            if (i > 1) {
                throw new BaseException("请勿跳过流程,进行操作");
            }
        }
    }
}
