package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizComplaintManagement;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 报警投诉管理数据库操作的抽象方法类
 */
public interface BizComplaintManagementDao extends BaseMapper<BizComplaintManagement> {

}
