/*
 * Declares the MyBatis mapper for monitoring queries. Each @Param name is the key its mapped
 * statement reads, so renaming one breaks the matching SQL.
 */
package com.alrania.rescue.open.dao;

import com.alrania.rescue.open.dto.OpenBaseQueryDTO;
import com.alrania.rescue.open.vo.EventTypeVO;
import com.alrania.rescue.open.vo.RankUserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @ClassName OpenMonitorDao
 * @Description 三方接口，运行监测
 **/
public interface OpenMonitorDao {

    /**
     * The whole userIds list is bound under a single key.
     */
    List<RankUserVO> getRankUserByUserIds(@Param("userIds") List<String> userIds);

    List<EventTypeVO> getEventCount(@Param("dto") OpenBaseQueryDTO dto);

    Integer getRescueCount(@Param("dto") OpenBaseQueryDTO dto);

    Integer getInspectCount(@Param("dto") OpenBaseQueryDTO dto);
}
