/*
 * A MyBatis-Plus mapper for monitoring point records that adds one custom query to the inherited
 * CRUD methods.
 */
package com.alrania.rescue.video.dao;

import com.alrania.rescue.video.dto.VideoMonitorPointCountDTO;
import com.alrania.rescue.video.model.BizVideoMonitorPointInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

/**
 * <p>
 * 视频监控点信息表 Mapper 接口
 * </p>
 */
public interface BizVideoMonitorPointInfoDao extends BaseMapper<BizVideoMonitorPointInfo> {

    /**
     * A grouped count query that takes no parameters, where each returned DTO is the row for one
     * group.
     */
    List<VideoMonitorPointCountDTO> getCountGroupByUnitIndexCode();
}
