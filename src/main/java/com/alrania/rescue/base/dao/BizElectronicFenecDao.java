package com.alrania.rescue.base.dao;

import com.alrania.rescue.base.model.BizElectronicFenec;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 基础信息-电子围栏 Dao 接口
 *
 */
public interface BizElectronicFenecDao extends BaseMapper<BizElectronicFenec> {

}
