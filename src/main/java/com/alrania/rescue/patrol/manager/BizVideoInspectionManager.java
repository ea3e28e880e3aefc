/*
 * Declares bulk handling of BizVideoInspection records: a list save, an import from an uploaded
 * file that returns a list of records in its CommonResult, and an export that writes records
 * selected by a QueryFilter to the servlet response.
 */
package com.alrania.rescue.patrol.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.patrol.model.BizVideoInspection;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 巡视视频点位表 服务类
 * </p>
 */
public interface BizVideoInspectionManager extends BaseManager<BizVideoInspection> {
    CommonResult<String> batchSave(List<BizVideoInspection> bizVideoInspectionList);

    CommonResult<List<BizVideoInspection>> importVideoInspection(MultipartFile file);

    void exportVideoInspection(QueryFilter<BizVideoInspection> queryFilter, HttpServletResponse response);
}
