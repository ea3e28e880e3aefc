package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.BizBaseQrcodeDao;
import com.alrania.rescue.base.manager.BizBaseQrcodeManager;
import com.alrania.rescue.base.model.BizBaseQrcode;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 二维码 服务类实现类
 * </p>
 */

@Service
public class BizBaseQrcodeManagerImpl extends BaseManagerImpl<BizBaseQrcodeDao, BizBaseQrcode> implements BizBaseQrcodeManager {

}
