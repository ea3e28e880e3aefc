package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseOutCompany;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-外委公司 Dao 接口
 *
 */
public interface BizBaseOutCompanyDao extends BaseMapper<BizBaseOutCompany> {

}
