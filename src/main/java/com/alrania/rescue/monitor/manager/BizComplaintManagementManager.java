package com.alrania.rescue.monitor.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.monitor.model.BizComplaintManagement;

/**
 * 报警投诉管理管理的抽象方法类
 */
public interface BizComplaintManagementManager extends BaseManager<BizComplaintManagement> {


}
