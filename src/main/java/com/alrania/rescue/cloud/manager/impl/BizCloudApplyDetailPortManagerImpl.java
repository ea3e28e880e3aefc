package com.alrania.rescue.cloud.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.cloud.dao.BizCloudApplyDetailPortDao;
import com.alrania.rescue.cloud.manager.BizCloudApplyDetailPortManager;
import com.alrania.rescue.cloud.model.BizCloudApplyDetailPort;

import org.springframework.stereotype.Service;

/**
* <p>
* 业务实现类
*
*/
@Service
public class BizCloudApplyDetailPortManagerImpl extends BaseManagerImpl<BizCloudApplyDetailPortDao, BizCloudApplyDetailPort> implements BizCloudApplyDetailPortManager {

}
