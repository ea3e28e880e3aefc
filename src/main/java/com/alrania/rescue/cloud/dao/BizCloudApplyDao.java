package com.alrania.rescue.cloud.dao;

import com.alrania.rescue.cloud.model.BizCloudApply;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 私有云资源申请信息表 Mapper 接口
 * </p>
 *
 */
public interface BizCloudApplyDao extends BaseMapper<BizCloudApply> {

}
