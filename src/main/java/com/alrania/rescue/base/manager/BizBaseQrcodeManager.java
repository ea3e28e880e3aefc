package com.alrania.rescue.base.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.base.model.BizBaseQrcode;

/**
 * <p>
 * 二维码管理 服务类
 * </p>
 *
 */
public interface BizBaseQrcodeManager extends BaseManager<BizBaseQrcode> {


}
