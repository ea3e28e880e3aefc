/*
 * Query interface for file records, with parameter names bound through MyBatis @Param.
 */
package com.alrania.rescue.file.dao;

import com.alrania.rescue.file.model.BizRescueFileCommon;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 文件公共Dao
 * </p>
 *
 */
public interface BizRescueFileCommonDao {

    List<BizRescueFileCommon> getFiles(@Param("ids") List<String> ids);

    List<BizRescueFileCommon> getSysFiles(@Param("companyId") String companyId);

    /**
     * Keyed by user id, returns at most one record.
     */
    BizRescueFileCommon viewQrCode(@Param("userId") String userId);
}
