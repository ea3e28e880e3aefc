package com.alrania.rescue.video.dao;

import com.alrania.rescue.video.model.BizVideoAreaInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * <p>
 * 视频区域信息表 Mapper 接口
 * </p>
 */
public interface BizVideoAreaInfoDao extends BaseMapper<BizVideoAreaInfo> {

}
