package com.alrania.rescue.cloud.dao;

import com.alrania.rescue.cloud.model.BizCloudApplyDetailPort;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 私有云资源申请明细端口映射 Mapper 接口
 * </p>
 *
 */
public interface BizCloudApplyDetailPortDao extends BaseMapper<BizCloudApplyDetailPort> {

}
