/*
 * Mapper for BizEventInfo rows, covering paged lists, a status update, single-row lookups, counts
 * and report rows. The paged methods take an IPage first and a Wrapper bound under
 * Constants.WRAPPER, so callers build conditions with MyBatis-Plus wrappers. When the pagination
 * interceptor is registered, it adds the count and limit. The count methods take one FilterDto
 * bound as "dto" and return one VO per result row.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizEventInfo;
import com.alrania.rescue.event.vo.CountEventNumVO;
import com.alrania.rescue.event.vo.CountIncidentNumVO;
import com.alrania.rescue.event.vo.CountOtIncidentNumVO;
import com.alrania.rescue.event.vo.CountRoadOrderNumVO;
import com.alrania.rescue.event.vo.CountRoadTypeNumVO;
import com.alrania.rescue.event.vo.CountTrafficCongestionNumVO;
import com.alrania.rescue.event.vo.CountTrafficControlNumVO;
import com.alrania.rescue.event.vo.EventInfoVO;
import com.alrania.rescue.event.vo.EventLedgerVO;
import com.alrania.rescue.event.vo.EventNumVO;
import com.alrania.rescue.event.vo.PushTaskVO;
import com.alrania.rescue.event.vo.TrafficControlIlboVO;
import com.alrania.rescue.event.vo.TrafficControlMonthReportVO;
import com.alrania.rescue.report.dto.FilterDto;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 事故信息表 Mapper 接口
 * </p>
 *
 */
public interface BizEventInfoDao extends BaseMapper<BizEventInfo> {

    /**
     * Rows map to EventInfoVO, while the page argument is typed to the entity.
     */
    IPage<EventInfoVO> queryByPage(IPage<BizEventInfo> basePage, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    /**
     * The statement receives a "userId" value alongside the wrapper conditions and the page.
     */
    IPage<BizEventInfo> queryByPower(IPage<BizEventInfo> basePage, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper, @Param(value = "userId") String userId);

    /**
     * This method shares one signature shape with queryByNo, pushTaskList and eventList, so only
     * the statement mapped to each name sets it apart.
     */
    IPage<BizEventInfo> queryByIPage(IPage<BizEventInfo> page, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    IPage<BizEventInfo> queryByNo(IPage<BizEventInfo> page, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    /**
     * The int is the affected-row count, and 0 means the statement changed nothing.
     */
    int updateByStatus(@Param(value = "id") String id, @Param(value = "status") String status, @Param(value = "acceptUserId") String acceptUserId);

    /**
     * The range is given as LocalDate, and orgList is bound as a list for the statement to
     * iterate. Because a single VO comes back, more than one row makes MyBatis throw.
     */
    PushTaskVO pushTaskNum(@Param(value = "startTime") LocalDate startTime, @Param(value = "endTime") LocalDate endTime, @Param(value = "orgList") List<String> orgList);

    /**
     * It takes the same parameters as pushTaskNum and also has a single-row result.
     */
    EventNumVO eventNum(@Param(value = "startTime") LocalDate startTime, @Param(value = "endTime") LocalDate endTime, @Param(value = "orgList") List<String> orgList);

    IPage<BizEventInfo> pushTaskList(IPage<BizEventInfo> page, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    IPage<BizEventInfo> eventList(IPage<BizEventInfo> page, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    /**
     * A single object comes back: no row gives null, and several rows make MyBatis throw
     * TooManyResultsException.
     */
    EventInfoVO findById(@Param(value = "id") String id);

    /**
     * The statement reaches FilterDto fields through the "dto" prefix, as in dto.field.
     */
    List<CountIncidentNumVO> incidentNumCount(@Param(value = "dto") FilterDto dto);

    List<CountOtIncidentNumVO> otEventNumCount(@Param(value = "dto") FilterDto dto);

    List<CountTrafficControlNumVO> trafficControlNumCount(@Param(value = "dto") FilterDto dto);

    List<CountTrafficCongestionNumVO> trafficCongestionNumCount(@Param(value = "dto") FilterDto dto);

    List<CountEventNumVO> eventNumCount(@Param(value = "dto") FilterDto dto);

    /**
     * There is no page argument, so every row matching the wrapper is loaded at once.
     */
    List<EventLedgerVO> eventLedger(@Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    List<CountRoadOrderNumVO> roadOrderCount(@Param(value = "dto") FilterDto dto);

    List<CountRoadTypeNumVO> roadOrderTypeCount(@Param(value = "dto") FilterDto dto);

    /**
     * Paged rows map to TrafficControlIlboVO.
     */
    IPage<TrafficControlIlboVO> runInfoIlbo(IPage<BizEventInfo> page, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    IPage<TrafficControlMonthReportVO> runInfoMonthReport(IPage<BizEventInfo> page, @Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

    /**
     * It takes the same wrapper type as runInfoMonthReport but no page, and returns a single row.
     */
    TrafficControlMonthReportVO runInfoTotalReport(@Param(Constants.WRAPPER) Wrapper<BizEventInfo> queryWrapper);

}
