/*
 * Sets the status column of uploaded events and builds handle records for them. isAffirm checks
 * that the row exists and then calls updateByStatus with status 2. saveUser builds a
 * BizEventHandle stamped with the current user, org and time, but only returns it without saving.
 */
package com.alrania.rescue.event.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.event.dao.BizEventUploadDao;
import com.alrania.rescue.event.manager.BizEventHandleManager;
import com.alrania.rescue.event.manager.BizEventInfoManager;
import com.alrania.rescue.event.manager.BizEventUploadManager;
import com.alrania.rescue.event.model.BizEventHandle;
import com.alrania.rescue.event.model.BizEventUpload;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;

import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 事件上报 manager实现类
 *
 */
@Service
public class BizEventUploadManagerImpl extends BaseManagerImpl<BizEventUploadDao, BizEventUpload> implements BizEventUploadManager {

    @Resource
    BizEventInfoManager bizEventInfoManager;
    @Resource BizEventHandleManager handleManager;

    @Override
    @Transactional
    public boolean isAffirm(String id) throws InvocationTargetException, IllegalAccessException {
        BizEventUpload bizEventUpload = baseMapper.selectById(id);
        // A missing row throws IllegalArgumentException before any update is tried.
        Assert.notNull(bizEventUpload, "请核实该事件是否存在");
        return updateByStatus(id, 2);
    }

    /**
     * The node value is used both as the event node and in the handle text; for example, node "3"
     * gives the current user name plus "进行3". The team fields take the org id and name from the
     * context, not a team object.
     */
    BizEventHandle saveUser(String id, String node) {
        BizEventHandle handle = new BizEventHandle();
        handle.setEventId(id);
        handle.setHandleUserId(ContextUtil.getCurrentUserId());
        handle.setHandleUserName(ContextUtil.getCurrentUserName());
        handle.setHandleTeamId(ContextUtil.getCurrentOrgId());
        handle.setHandleTeamName(ContextUtil.getCurrentOrgName());
        handle.setHandleTime(LocalDateTime.now());
        handle.setEventNode(node);
        handle.setHandleInfo(ContextUtil.getCurrentUserName()+"进行"+ node);
        return handle;
    }

    @Override
    @Transactional
    public boolean updateByStatus(String id, Integer status) {
        // A null id or status returns false without any database write.
        if (id == null || status == null) {
            return false;
        }
        LambdaUpdateWrapper<BizEventUpload> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BizEventUpload::getId, id)
                .set(BizEventUpload::getStatus, status);
        // Only the status column of the row with the matching id is set; the result of the update
        // is returned as is.
        return update(updateWrapper);
    }
}
