package com.alrania.rescue.monitor.dao;

import com.alrania.rescue.monitor.model.BizRankInfo;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 排班信息数据库操作的抽象方法类
 */
public interface BizRankInfoDao extends BaseMapper<BizRankInfo> {

    /**
     * Takes a list of organisation ids, bound under the name orgIds.
     */
    List<BizRankInfo> getRankInfosByNowTime(@Param("orgIds") List<String> orgIds);
}
