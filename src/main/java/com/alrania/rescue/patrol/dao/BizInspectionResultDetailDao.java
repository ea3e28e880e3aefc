/*
 * Maps inspection result detail rows. Alongside BaseMapper's CRUD it reads details by result id,
 * task id or task id list, pages them with caller-built wrappers, and builds reporting views: an
 * IssuePatrolVO summary over a date range and org list, and ResultLedgerVO rows for a list of
 * tasks.
 */
package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.alrania.rescue.patrol.vo.IssuePatrolVO;
import com.alrania.rescue.patrol.vo.ResultLedgerVO;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：巡查结果明细 Dao接口
 * </pre>
 */
public interface BizInspectionResultDetailDao extends BaseMapper<BizInspectionResultDetail> {

    /**
     * Returns all details under one result.
     */
    List<BizInspectionResultDetail> findByResultId(@Param("resultId") String resultId);

    /**
     * Takes a task id, not a result id, so details can be fetched without first loading the
     * result.
     */
    List<BizInspectionResultDetail> findByTaskId(@Param("taskId")String taskId);

    /**
     * The wrapper goes under Constants.WRAPPER for the statement to read, and the IPage argument
     * carries the paging request.
     */
    IPage<BizInspectionResultDetail> findByPage(IPage<BizInspectionResultDetail> page, @Param(Constants.WRAPPER) QueryWrapper<BizInspectionResultDetail> wrapper);

    /**
     * Returns one detail, so the id must match at most one row.
     */
    BizInspectionResultDetail findById(@Param("id") String id);

    /**
     * Has the same parameter as findByTaskId but is a separate statement.
     */
    List<BizInspectionResultDetail> findByList(@Param("taskId") String taskId);

    /**
     * 根据查询条件, 统计用户时间内下发的所有任务的所有巡路问题及关联的评论
     * @param startTime
     * @param endTime
     * @param orgList
     */
    IssuePatrolVO issuePatrol(@Param("startTime") LocalDate startTime, @Param("endTime") LocalDate endTime,
                              @Param("orgList") List<String> orgList);

    /**
     * 根据查询条件, 分页查询巡路问题
     * @param page
     * @param wrapper
     */
    IPage<BizInspectionResultDetail> issuePatrolList(IPage<BizInspectionResultDetail> page, @Param(Constants.WRAPPER) Wrapper<BizInspectionResultDetail> wrapper);


    /**
     * Takes a list of task ids in one call and returns ledger views rather than entities.
     */
    List<ResultLedgerVO> getResultDetails(@Param("taskIds")List<String> taskIds);
}
