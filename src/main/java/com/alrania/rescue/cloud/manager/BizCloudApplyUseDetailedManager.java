/*
 * Defines the usage detail rows of cloud resource applications: batch save, reading the latest
 * entries, listing by one application id, and deleting rows for several application ids.
 */
package com.alrania.rescue.cloud.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;

import java.util.List;

public interface BizCloudApplyUseDetailedManager extends BaseManager<BizCloudApplyUseDetailed> {

    CommonResult<String> saveList(List<BizCloudApplyUseDetailed> bizCloudApplyUseDetailList);

    CommonResult<List<BizCloudApplyUseDetailed>> getLatest();

    List<BizCloudApplyUseDetailed> getListByCloudApplyId(String id);

    void deleListByCloudApplyId(List<String> ids);
}
