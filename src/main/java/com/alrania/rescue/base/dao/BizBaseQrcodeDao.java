package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizBaseQrcode;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-二维码管理 Dao 接口
 *
 */
public interface BizBaseQrcodeDao extends BaseMapper<BizBaseQrcode> {

}
