package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseOutCompany;

/**
 * <p>
 * 外协公司 服务类
 * </p>
 *
 */
public interface BizBaseOutCompanyManager extends BaseManager<BizBaseOutCompany> {


}
