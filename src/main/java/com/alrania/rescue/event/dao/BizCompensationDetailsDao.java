/*
 * Mapper for BizCompensationDetails rows: BaseMapper CRUD plus one custom list query.
 */
package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizCompensationDetails;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 理赔信息明细表 Mapper 接口
 * </p>
 *
 */
public interface BizCompensationDetailsDao extends BaseMapper<BizCompensationDetails> {

    /**
     * The argument is bound as "id" in the statement, and the result is a list rather than a
     * single row.
     */
    List<BizCompensationDetails> getCompensationId(@Param(value = "id") String id);
}
