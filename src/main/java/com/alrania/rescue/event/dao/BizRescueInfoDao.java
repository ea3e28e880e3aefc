/*
 * Mapper for BizRescueInfo rows with paged wrapper queries, a status update, a lookup by id and an
 * unpaged ledger list.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.event.vo.RescueLedgerVO;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 救援单信息表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueInfoDao extends BaseMapper<BizRescueInfo> {

    /**
     * The int is the affected-row count, and status and acceptUserId are passed separately from
     * id.
     */
    int updateByStatus(@Param(value = "id") String id, @Param(value = "status") String status, @Param(value = "acceptUserId") String acceptUserId);

    /**
     * The statement receives "userId" alongside the wrapper conditions and the page.
     */
    IPage<BizRescueInfo> queryByPower(IPage<BizRescueInfo> basePage, @Param(Constants.WRAPPER) Wrapper<BizRescueInfo> queryWrapper, @Param(value = "userId") String userId);

    IPage<BizRescueInfo> queryByNo(IPage<BizRescueInfo> page, @Param(Constants.WRAPPER) Wrapper<BizRescueInfo> queryWrapper);

    /**
     * queryByNo, queryByAppraise and queryByWorkbench share one signature, so only their mapped
     * statements tell them apart.
     */
    IPage<BizRescueInfo> queryByAppraise(IPage<BizRescueInfo> page, @Param(Constants.WRAPPER) Wrapper<BizRescueInfo> queryWrapper);

    IPage<BizRescueInfo> queryByWorkbench(IPage<BizRescueInfo> page, @Param(Constants.WRAPPER) Wrapper<BizRescueInfo> queryWrapper);

    /**
     * This returns one row or null, and more than one row makes MyBatis throw.
     */
    BizRescueInfo findById(@Param(value = "id") String id);

    /**
     * There is no page argument, so every matching row comes back in one list.
     */
    List<RescueLedgerVO> rescueLedger(@Param(Constants.WRAPPER) Wrapper<BizRescueInfo> queryWrapper);

}
