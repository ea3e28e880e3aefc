/*
 * Mapper for BizCompensationInfo rows that adds a decimal aggregate and a paged query whose rows
 * map to CompensationInfoVO rather than to the entity.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizCompensationInfo;
import com.alrania.rescue.event.vo.CompensationInfoVO;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 理赔信息表 Mapper 接口
 * </p>
 *
 */
public interface BizCompensationInfoDao extends BaseMapper<BizCompensationInfo> {

    /**
     * There is one unannotated parameter, so MyBatis lets the statement refer to it by any
     * placeholder name.
     */
    BigDecimal sumLoss(String eventId);

    /**
     * Wrapper conditions reach the statement under Constants.WRAPPER; with an IPage first
     * argument, a registered pagination interceptor adds count and limit.
     */
    IPage<CompensationInfoVO> queryByPage(IPage<BizCompensationInfo> page, @Param(Constants.WRAPPER) Wrapper<BizCompensationInfo> queryWrapper);
}
