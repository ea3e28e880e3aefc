package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.patrol.dao.BizInspectionTaskDetailsDao;
import com.alrania.rescue.patrol.manager.BizInspectionTaskDetailsManager;
import com.alrania.rescue.patrol.model.BizInspectionTaskDetails;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 任务分配 业务实现类
 * </pre>
 */
@Service
public class BizInspectionTaskDetailsManagerImpl extends BaseManagerImpl<BizInspectionTaskDetailsDao, BizInspectionTaskDetails> implements BizInspectionTaskDetailsManager {

}
