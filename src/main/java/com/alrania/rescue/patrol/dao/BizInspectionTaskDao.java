/*
 * Maps inspection task rows and adds paged listings, a status update and reporting queries. Most
 * methods take a caller-built wrapper bound under Constants.WRAPPER, so the filter is built in
 * Java. The two count methods at the end instead take a FilterDto bound as "dto". Paged methods
 * take an IPage first, and the count methods return either per-group lists or a single summary
 * row.
 */
package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.dto.CountByContentToUserDTO;
import com.alrania.rescue.patrol.dto.CountByUserDTO;
import com.alrania.rescue.patrol.model.BizInspectionTask;
import com.alrania.rescue.patrol.vo.BaseTaskLedgerVO;
import com.alrania.rescue.patrol.vo.CountByContentVO;
import com.alrania.rescue.patrol.vo.CountByRoadVO;
import com.alrania.rescue.patrol.vo.TaskSummaryVO;
import com.alrania.rescue.report.dto.FilterDto;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：巡查任务 Dao接口
 * </pre>
 */
public interface BizInspectionTaskDao extends BaseMapper<BizInspectionTask> {

    /**
     * Besides the wrapper, the userId goes in as a separate named parameter, so the statement can
     * filter by it apart from the wrapper's conditions.
     */
    IPage<BizInspectionTask> queryByPower(IPage<BizInspectionTask> bizInspectionTaskIPage, @Param(Constants.WRAPPER) Wrapper<BizInspectionTask> wrapper, @Param("userId") String userId);

    /**
     * Returns the affected row count, so a caller can detect that no task matched the id (0).
     */
    int updateByStatus(@Param("id") String id, @Param("status") Integer status, @Param("acceptUserId") String acceptUserId);

    /**
     * Paged listing filtered only by the wrapper, with no user id.
     */
    IPage<BizInspectionTask> queryPage(IPage<BizInspectionTask> bizInspectionTaskIPage, @Param(Constants.WRAPPER) Wrapper<BizInspectionTask> wrapper);

    /**
     * Returns one task, so the id must match at most one row.
     */
    BizInspectionTask findById(@Param("id") String id);

    IPage<BizInspectionTask> queryByWorkbench(IPage<BizInspectionTask> bizInspectionTaskIPage, @Param(Constants.WRAPPER) Wrapper<BizInspectionTask> wrapper);

    /**
     * Returns the full ledger list with no paging.
     */
    List<BaseTaskLedgerVO> taskLedger(@Param(Constants.WRAPPER) Wrapper<BizInspectionTask> wrapper);

    List<CountByRoadVO> selectCountByRoad(@Param(Constants.WRAPPER)Wrapper<BizInspectionTask> wrapper);

    /**
     * Returns a single CountByRoadVO, a summary row next to the per-road list from
     * selectCountByRoad.
     */
    CountByRoadVO salesSummaryByRoad(@Param(Constants.WRAPPER)Wrapper<BizInspectionTask> wrapper);


    /**
     * Returns per-user counts as DTOs.
     */
    List<CountByUserDTO> selectCountByUser(@Param(Constants.WRAPPER) Wrapper<BizInspectionTask> wrapper);

    List<CountByContentVO> selectCountContent(@Param(Constants.WRAPPER)Wrapper<BizInspectionTask> wrapper);

    /**
     * Returns one summary row to go with the per-content list from selectCountContent.
     */
    CountByContentVO summaryCountContent(@Param(Constants.WRAPPER)Wrapper<BizInspectionTask> wrapper);

    List<CountByContentToUserDTO> selectCountContentToUser(@Param(Constants.WRAPPER) Wrapper<BizInspectionTask> wrapper);


    /**
     * Takes a FilterDto bound as "dto" instead of a wrapper, so the statement reads its filter
     * fields by name.
     */
    List<TaskSummaryVO> countTaskGroup(@Param("dto")FilterDto filterDto);

    /**
     * Same filter as countTaskGroup but returns one summary row.
     */
    TaskSummaryVO countTaskSummary(@Param("dto")FilterDto filterDto);
}
