/*
 * Declares BizInspectionVideo operations: status and record lookups by id, starting an inspection
 * from a road, an Integer inspArr value and a list of ids, and reporting an inspection error
 * through a DTO.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.patrol.dto.VideoInspectErrorDTO;
import com.alrania.rescue.patrol.model.BizInspectionVideo;

import java.util.List;

/**
 * <p>
 * 视频巡检 服务类
 * </p>
 */
public interface BizInspectionVideoManager extends BaseManager<BizInspectionVideo> {
    List<BizInspectionVideo> getVideoTaskStatus(String id);

    CommonResult<String> inspect(String road, Integer inspArr, List<String> ids);

    CommonResult<String> inspectError(VideoInspectErrorDTO videoInspectErrorDTO);

    BizInspectionVideo getInfoById(String id);
}
