package com.alrania.rescue.patrol.dao;

import com.alrania.rescue.patrol.model.BizInspectRankInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 描述：轮巡排班明细 Dao接口
 * </pre>
 */
public interface BizInspectRankInfoDao extends BaseMapper<BizInspectRankInfo> {

    /**
     * 根据现在日期查询排班信息
     * @param orgIds
     * @return
     */
    List<BizInspectRankInfo> getRankInfosByNowTime(@Param(value = "orgIds") List<String> orgIds);
}
