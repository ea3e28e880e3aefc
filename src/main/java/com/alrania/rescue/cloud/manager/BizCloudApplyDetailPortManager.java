package com.alrania.rescue.cloud.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.cloud.model.BizCloudApplyDetailPort;

/**
 * <p>
 * 私有云申请端口明细信息 服务类
 * </p>
 *
 */
public interface BizCloudApplyDetailPortManager extends BaseManager<BizCloudApplyDetailPort> {

}
