package com.alrania.rescue.monitor.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.monitor.dao.BizComplaintManagementDao;
import com.alrania.rescue.monitor.manager.BizComplaintManagementManager;
import com.alrania.rescue.monitor.model.BizComplaintManagement;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：投诉信息管理 管理层接口实现类
 * </pre>
 */
@Service
public class BizComplaintManagementManagerImpl extends BaseManagerImpl<BizComplaintManagementDao, BizComplaintManagement> implements BizComplaintManagementManager {

}
