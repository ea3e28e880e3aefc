/*
 * Defines the detail lines of a cloud resource application: batch and single save, update from a
 * save DTO, listing by application id and reading port data for an id, with the save-side calls
 * reporting through CommonResult.
 */
package com.alrania.rescue.cloud.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.cloud.dto.CloudApplyDetailSaveDTO;
import com.alrania.rescue.cloud.dto.CloudApplyPortDTO;
import com.alrania.rescue.cloud.model.BizCloudApplyDetail;

import java.util.List;

public interface BizCloudApplyDetailManager extends BaseManager<BizCloudApplyDetail> {


    CommonResult<String> saveList(List<BizCloudApplyDetail> bizCloudApplyDetailList);

    CommonResult<String> saveInfo(CloudApplyDetailSaveDTO dto);

    CommonResult<String> updateInfo(CloudApplyDetailSaveDTO dto);

    CommonResult<List<CloudApplyDetailSaveDTO>> getListByPrivateCloudApplyId(String privateCloudApplyId);

    List<CloudApplyPortDTO> getCloudApplyPortDTOList(String id);
}
