/*
 * Manages private cloud application usage detail records on a MyBatis-Plus base manager. It
 * batch-saves them, returns the latest rows through the mapper's own query, and finds or removes
 * rows by application id. The lookup and removal both only touch rows whose IsDele flag is "0".
 */
package com.alrania.rescue.cloud.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.cloud.dao.BizCloudApplyUseDetailedDao;
import com.alrania.rescue.cloud.manager.BizCloudApplyUseDetailedManager;
import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 私有云申请使用情况详细管理类实现类
 */
@Service
public class BizCloudApplyUseDetailedManagerImpl extends BaseManagerImpl<BizCloudApplyUseDetailedDao, BizCloudApplyUseDetailed> implements BizCloudApplyUseDetailedManager {

    /**
     * rollbackFor covers checked exceptions as well, so any failure inside the batch undoes every
     * row; a false result returns failure without throwing, so rows already written are not rolled
     * back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResult<String> saveList(List<BizCloudApplyUseDetailed> cloudApplyUseDetailedList) {
        boolean result = saveOrUpdateBatch(cloudApplyUseDetailedList);
        if (!result) {
            return new CommonResult<>(false,"保存失败");
        }
        return new CommonResult<>(true,"保存成功");
    }

    @Override
    public CommonResult<List<BizCloudApplyUseDetailed>> getLatest() {
        // The query itself lives in the mapper; the result is always reported as success, even
        // when the list is empty.
        List<BizCloudApplyUseDetailed> list = baseMapper.getLatest();
        return new CommonResult<>(true, "查询成功", list);
    }

    @Override
    public List<BizCloudApplyUseDetailed> getListByCloudApplyId(String cloudApplyId) {
        LambdaQueryWrapper<BizCloudApplyUseDetailed> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BizCloudApplyUseDetailed::getPrivateCloudApplyId,cloudApplyId);
        queryWrapper.eq(BizCloudApplyUseDetailed::getIsDele,"0");
        return list(queryWrapper);
    }

    @Override
    public void deleListByCloudApplyId(List<String> cloudApplyIds) {
        LambdaQueryWrapper<BizCloudApplyUseDetailed> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(BizCloudApplyUseDetailed::getPrivateCloudApplyId, cloudApplyIds);
        // Rows with any other IsDele value are left untouched by this removal.
        queryWrapper.eq(BizCloudApplyUseDetailed::getIsDele,"0");
        remove(queryWrapper);
    }
}
