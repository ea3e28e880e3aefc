package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseOutCompanyDao;
import com.alrania.rescue.base.manager.BizBaseOutCompanyManager;
import com.alrania.rescue.base.model.BizBaseOutCompany;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 外协公司 服务实现类
 * </p>
 *
 */
@Service
public class BizBaseOutCompanyManagerImpl extends BaseManagerImpl<BizBaseOutCompanyDao, BizBaseOutCompany> implements BizBaseOutCompanyManager {
}
