package com.alrania.rescue.external.dao;

import com.alrania.rescue.external.model.BizDataReceive;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <pre>
 * 第三方推送数据表 Mapper 接口
 * </pre>
 *
 */
public interface BizDataReceiveDao extends BaseMapper<BizDataReceive> {

}
