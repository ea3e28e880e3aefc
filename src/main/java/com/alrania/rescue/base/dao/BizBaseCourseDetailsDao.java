package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseCourseDetails;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-道路线形数据明细 Dao 接口
 *
 */
public interface BizBaseCourseDetailsDao extends BaseMapper<BizBaseCourseDetails> {

}
