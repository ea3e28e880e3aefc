package com.alrania.rescue.video.manager;

import com.alibaba.fastjson.JSONArray;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.video.dto.VideoMonitorPointCountDTO;
import com.alrania.rescue.video.dto.VideoMonitorPointInfoUrlDTO;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.alrania.rescue.video.vo.VideoMonitorPointInfoUrlVO;

import java.util.List;

/**
 * <p>
 * For/***项目监控点信息 服务类
 * </p>
 *
 */
public interface BizVideoMonitorPointInfoManager extends BaseManager<BizVideoMonitorPointInfo> {
    /**
     * 同步海康威视监控点信息
     *
     * @param jsonArray For/***项目监控点信息集合
     * @param type      同步类型 1 表示重庆项目，2 表示无锡项目
     */
    void saveSynchronizationInfo(JSONArray jsonArray, Integer type);

    /**
     * 预览获取海康威视监控点url
     *
     * @param monitorPointInfoIds 监控点信息列表
     * @return 监控点url
     */
    CommonResult<List<VideoMonitorPointInfoUrlVO>> previewURLs(VideoMonitorPointInfoUrlDTO monitorPointInfoIds);

    /**
     * 根据id集合获取监控点数据
     *
     * @param ids id集合
     * @return 监控点数据
     */
    List<BizVideoMonitorPointInfo> getMonitorPointInfosByIds(List<String> ids);

    /**
     * 通过区域索引分组计数获取监控点列表
     *
     * @return 监控点列表
     */
    List<VideoMonitorPointCountDTO> getCountGroupByUnitIndexCode();
}
