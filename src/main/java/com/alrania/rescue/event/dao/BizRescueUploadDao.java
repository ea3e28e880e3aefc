package com.alrania.rescue.event.dao;

import com.alrania.rescue.event.model.BizRescueUpload;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 救援单上传信息表 Mapper 接口
 * </p>
 *
 */
public interface BizRescueUploadDao extends BaseMapper<BizRescueUpload> {

}
