/*
 * MyBatis-Plus mapper for warning call records, adding one lookup by road.
 */
package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizEarlyWarningCallManagement;
import com.alrania.rescue.monitor.vo.CallBaseVO;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * 预警呼叫管理数据库操作的抽象方法类
 */
public interface BizEarlyWarningCallManagementDao extends BaseMapper<BizEarlyWarningCallManagement> {

    /**
     * Returns a single result for the road id, which is bound as roadId.
     */
    CallBaseVO getCallBase(@Param("roadId") String roadId);
}
