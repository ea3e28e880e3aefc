/*
 * Mapper for application detail rows that adds to the inherited MyBatis-Plus CRUD one custom query
 * listing port DTOs for an application.
 */
package com.alrania.rescue.cloud.dao;

import com.alrania.rescue.cloud.dto.CloudApplyPortDTO;
import com.alrania.rescue.cloud.model.BizCloudApplyDetail;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 私有云资源申请明细 Mapper 接口
 * </p>
 *
 */
public interface BizCloudApplyDetailDao extends BaseMapper<BizCloudApplyDetail> {

    List<CloudApplyPortDTO> getCloudApplyPortDTOList(@Param("privateCloudApplyId") String privateCloudApplyId);
}
