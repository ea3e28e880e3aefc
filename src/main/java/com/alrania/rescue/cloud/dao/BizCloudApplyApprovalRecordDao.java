package com.alrania.rescue.cloud.dao;

import com.alrania.rescue.cloud.model.BizCloudApplyApprovalRecord;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface BizCloudApplyApprovalRecordDao extends BaseMapper<BizCloudApplyApprovalRecord> {

}
