/*
 * MyBatis-Plus mapper for warning records, with inherited CRUD plus two added queries that are
 * both filtered by a road id bound as roadId.
 */
package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizEarlyWarningManagement;
import com.alrania.rescue.monitor.vo.MonitorRegionalVo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 预警信息管理数据库操作的抽象方法类
 */
public interface BizEarlyWarningManagementDao extends BaseMapper<BizEarlyWarningManagement> {

    /**
     * Yields a list of regional rows for that road.
     */
    List<MonitorRegionalVo> getRegional(@Param("roadId") String roadId);

    List<BizEarlyWarningManagement> intoJy(@Param("roadId") String roadId);
}
