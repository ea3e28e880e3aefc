package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizEventUpload;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 事故上传信息表 Mapper 接口
 * </p>
 *
 */
public interface BizEventUploadDao extends BaseMapper<BizEventUpload> {

}
