/*
 * Mapper for organization-to-road links, adding one parameterless query.
 */
package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizOrgReflection;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

/**
 * 基础信息-组织和道路关联关系 Dao 接口
 *
 */
public interface BizOrgReflectionDao extends BaseMapper<BizOrgReflection> {

    /**
     * No arguments are passed, so the statement receives no filter from the caller.
     */
    List<BizOrgReflection> getRoad();

}
