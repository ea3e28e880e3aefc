/*
 * Stores the links between a patrol configuration and its video points, and can fetch all links of
 * one configuration.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.patrol.dao.BizTaskConfVideoDao;
import com.alrania.rescue.patrol.manager.BizTaskConfVideoManager;
import com.alrania.rescue.patrol.model.BizTaskConfVideo;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 巡更配置任务关联表 Manager实现
 * 
 */
@Service
public class BizTaskConfVideoManagerImpl extends BaseManagerImpl<BizTaskConfVideoDao, BizTaskConfVideo> implements BizTaskConfVideoManager {

    /**
     * Returns every link whose taskConfId equals the argument; an unknown id gives an empty list.
     */
    @Override
    public List<BizTaskConfVideo> getInfoListByTaskConfId(String taskConfId) {
        LambdaQueryWrapper<BizTaskConfVideo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BizTaskConfVideo::getTaskConfId, taskConfId);
        return this.list(queryWrapper);
    }

}
