/*
 * Turns a reported upload into a rescue record inside one transaction. isAffirm loads the upload
 * and marks it through updateByStatus. It then copies the upload into a new BizRescueInfo numbered
 * by the config service, saves it, and adds a 登记 handle node that saveUser builds from the current
 * user's context. updateByStatus is public on its own and writes only the status column.
 */
package com.alrania.rescue.event.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alrania.base.feign.SystemConfigFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.BeanUtils;
import com.alrania.rescue.event.dao.BizRescueUploadDao;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.manager.BizRescueUploadManager;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.model.BizRescueUpload;
import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;

import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 事件（事故）表 服务实现类
 * </p>
 *
 */
@Service
public class BizRescueUploadManagerImpl extends BaseManagerImpl<BizRescueUploadDao, BizRescueUpload> implements BizRescueUploadManager {

    /**
     * Supplies the next serial number for a new rescue record; its reply is a JSON string that is
     * read for its value key.
     */
    @Resource
    SystemConfigFeignService systemConfigFeignService;

    @Resource
    BizRescueInfoManager rescueInfoManager;

    @Resource
    BizRescueHandleManager handleManager;

    /**
     * 核实方法
     *
     * @param id
     * @return
     */
    @Override
    @Transactional
    public boolean isAffirm(String id) throws InvocationTargetException, IllegalAccessException {
        // A missing upload stops the flow here: Spring's Assert throws IllegalArgumentException
        // with this message before any write.
        BizRescueUpload rescueUpload = baseMapper.selectById(id);
        Assert.notNull(rescueUpload, "请核实该事件是否存在");
        //更改上报状态
        boolean update = updateByStatus(id, 2);
        // When no row is updated, nothing is copied and the caller gets false instead of an
        // exception.
        if (!update) {
            return false;
        }
        //将上报信息保存到事故信息
        BizRescueInfo rescueInfo = new BizRescueInfo();
        String serNumber = systemConfigFeignService.getNextIdByAlias("lsdjh");
        // The reply must be a JSON object with a value key; otherwise get returns null and
        // toString throws.
        String rescueNo = JSON.parseObject(serNumber).get("value").toString();
        BeanUtils.copyNotNullProperties(rescueInfo, rescueUpload);
        rescueInfo.setRescueStatus(-1);
        rescueInfo.setRescueNo(rescueNo);
        // Clears any id carried over by the copy so save inserts a new row instead of reusing the
        // upload's key; the id generated by save is then read back for the handle node.
        rescueInfo.setId(null);
        rescueInfoManager.save(rescueInfo);
        //保存核实节点信息
        int handleCount = handleManager.countNode(rescueInfo.getId(), "登记");
        // Adds the 登记 node only when this record has none yet, so it is not written twice.
        if (handleCount < 1) {
            BizRescueHandle handle = saveUser(rescueInfo.getId(), "登记");
            handleManager.save(handle);
        }
        return true;
    }

    /**
     * 更新上报状态
     *
     * @param id
     * @param status
     * @return
     */
    @Override
    @Transactional
    public boolean updateByStatus(String id, Integer status) {
        // A null id or status returns false without touching the database.
        if (id == null || status == null) return false;
        LambdaUpdateWrapper<BizRescueUpload> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BizRescueUpload::getId, id)
                .set(BizRescueUpload::getStatus, status);
        // The MyBatis-Plus update returns true only when at least one row matched the id.
        return this.update(updateWrapper);
    }

    // 根据当前用户生成处理节点记录
    BizRescueHandle saveUser(String id, String node) {
        // Builds the node but does not save it; the caller does. For node 登记 the info text is the
        // user's name followed by 进行登记.
        BizRescueHandle handle = new BizRescueHandle();
        //为模型各字段赋值
        handle.setRescueId(id);
        handle.setHandleUserId(ContextUtil.getCurrentUserId());
        handle.setHandleUserName(ContextUtil.getCurrentUserName());
        handle.setHandleTeamId(ContextUtil.getCurrentOrgId());
        handle.setHandleTeamName(ContextUtil.getCurrentOrgName());
        handle.setHandleTime(LocalDateTime.now());
        handle.setRescueNode(node);
        handle.setHandleInfo(ContextUtil.getCurrentUserName() + "进行" + node);
        return handle;
    }
}
