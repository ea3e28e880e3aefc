/*
 * Defines the approval trail of a cloud resource application. It offers plain save, update and
 * paged query of approval records together with their attachments. It also offers the workflow
 * steps start, agree, reject and complete, which add or close records and move the application's
 * status. Start must run first, so that agree, reject or complete have a pending record to act on.
 */
package com.alrania.rescue.cloud.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.cloud.dto.CloudApplyApprovalRecordDTO;
import com.alrania.rescue.cloud.model.BizCloudApplyApprovalRecord;
import com.alrania.rescue.cloud.vo.ApprovalRecordVO;

import java.util.List;

public interface BizCloudApplyApprovalRecordManager extends BaseManager<BizCloudApplyApprovalRecord> {

	/**
	 * 保存云资源申请审核记录流转信息
	 * @param cloudApplyApprovalRecord 申请审核记录
	 * @return 是否保存成功
	 */
	boolean saveInfo(BizCloudApplyApprovalRecord cloudApplyApprovalRecord);

	/**
	 * 修改云资源申请审核记录流转信息
	 * @param cloudApplyApprovalRecord 申请审核记录
	 * @return 是否修改成功
	 */
	boolean updateInfo(BizCloudApplyApprovalRecord cloudApplyApprovalRecord);

	/**
	 * 根据条件分页查询云资源申请审核记录
	 * @param cloudApplyApprovalRecordQueryFilter 查询条件
	 * @return 数据分页
	 */
	PageList<BizCloudApplyApprovalRecord> queryInfoPage(QueryFilter<BizCloudApplyApprovalRecord> cloudApplyApprovalRecordQueryFilter);


	/**
	 * 开始
	 * @param cloudApplyApprovalRecordDTO
	 */
	void applyStart(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO);

	/**
	 * 同意
	 * @param cloudApplyApprovalRecordDTO
	 */
	void applyAgree(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO);

	/**
	 * 驳回
	 * @param cloudApplyApprovalRecordDTO
	 */
	void applyReject(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO);

	/**
	 * 完成
	 * @param cloudApplyApprovalRecordDTO
	 */
	void applyComplete(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO);

	/**
	 * 获取自己待办的申请ID
	 */
	List<String> getApplyIdByApprovalUserId(String userId, String node);

	/**
	 * Returns every non-deleted record of one application in ascending version order, each with
	 * its attachments, wrapped in a success result.
	 */
	CommonResult<List<ApprovalRecordVO>> getRecord(String privateCloudApplyId);
}
