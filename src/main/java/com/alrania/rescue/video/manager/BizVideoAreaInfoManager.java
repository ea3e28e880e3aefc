package com.alrania.rescue.video.manager;

import com.alibaba.fastjson.JSONArray;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.video.model.BizVideoAreaInfo;
import com.alrania.rescue.video.vo.VideoAreaInfoTreeVO;

import java.util.List;

/**
 * <p>
 * For/***项目基地信息模型 服务类
 * </p>
 *
 */
public interface BizVideoAreaInfoManager extends BaseManager<BizVideoAreaInfo> {
    /**
     * 同步海康威视域信息
     *
     * @param jsonArray /***项目基地信息模型集合
     */
    void saveSynchronizationInfo(JSONArray jsonArray);

    /**
     * 获取区域树
     *
     * @return 区域树
     */
    CommonResult<List<VideoAreaInfoTreeVO>> getTree();
}
