/*
 * Keeps the approval trail of a cloud resource application as versioned records, one per workflow
 * node, and links uploaded attachments to them through AccessoryManager under a fixed group code.
 * applyStart writes the submitter's record plus a pending record for the chosen reviewer.
 * applyAgree, applyReject and applyComplete call setProcess, which closes the records still
 * pending (approval result -1); only applyAgree then appends the next pending node. Each workflow
 * step ends by passing the new status and an opinion text to BizCloudApplyManager.updateStatus.
 * The version field carries the order of records, and getRecord sorts on it.
 */
package com.alrania.rescue.cloud.manager.impl;

import com.alrania.base.context.BaseContext;
import com.alrania.base.entity.BizDelModel;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.DateUtils;
import com.alrania.rescue.accessory.manager.AccessoryManager;
import com.alrania.rescue.accessory.model.Accessory;
import com.alrania.rescue.cloud.dao.BizCloudApplyApprovalRecordDao;
import com.alrania.rescue.cloud.dto.CloudApplyApprovalRecordDTO;
import com.alrania.rescue.cloud.enums.CloudApplyStatusEnum;
import com.alrania.rescue.cloud.manager.BizCloudApplyApprovalRecordManager;
import com.alrania.rescue.cloud.manager.BizCloudApplyManager;
import com.alrania.rescue.cloud.model.BizCloudApplyApprovalRecord;
import com.alrania.rescue.cloud.vo.ApprovalRecordVO;
import com.alrania.rescue.context.UserContextUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class BizCloudApplyApprovalRecordManagerImpl extends BaseManagerImpl<BizCloudApplyApprovalRecordDao, BizCloudApplyApprovalRecord> implements BizCloudApplyApprovalRecordManager {

    @Resource
    private BaseContext baseContext;
    @Resource
    private UserContextUtil userContextUtil;
    @Resource
    private BizCloudApplyManager cloudApplyManager;
    @Resource
    private AccessoryManager accessoryManager;

    /**
     * Group tag set on every attachment saved for an approval record.
     */
    private static final String FILE_CODE = "cloudApplyRecord";

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizCloudApplyApprovalRecord cloudApplyApprovalRecord) {
        // The record is saved before its attachments, and its id is read only afterwards, so each
        // attachment carries the id the record holds once saved; a null or empty attachment list
        // saves the record alone.
        boolean saveResult = save(cloudApplyApprovalRecord);

        // 附件关联
        if (CollectionUtils.isNotEmpty(cloudApplyApprovalRecord.getApplyRecordFile())) {
            // 将附件关联信息保存到数据库
            String sourceId = cloudApplyApprovalRecord.getId();

            List<Accessory> list = cloudApplyApprovalRecord.getApplyRecordFile();
            list.forEach(e -> {
                e.setSourceId(sourceId);
                e.setGroup(FILE_CODE);
            });
            accessoryManager.saveBatch(list);
        }
        return saveResult;
    }

    @Override
    public boolean updateInfo(BizCloudApplyApprovalRecord cloudApplyApprovalRecord) {
        // Attachments are replaced, not merged: all attachments under this record's id are deleted
        // first and the current list is saved again, so a record passed with a null or empty list
        // ends up with none.
        boolean result = updateById(cloudApplyApprovalRecord);

        // 先删除
        accessoryManager.delAccessoryBySourceId(cloudApplyApprovalRecord.getId());
        // 附件关联
        if (CollectionUtils.isNotEmpty(cloudApplyApprovalRecord.getApplyRecordFile())) {
            // 将附件关联信息保存到数据库
            String sourceId = cloudApplyApprovalRecord.getId();

            List<Accessory> list = cloudApplyApprovalRecord.getApplyRecordFile();
            list.forEach(e -> {
                e.setSourceId(sourceId);
                e.setGroup(FILE_CODE);
            });
            accessoryManager.saveBatch(list);
        }

        return result;
    }

    @Override
    public PageList<BizCloudApplyApprovalRecord> queryInfoPage(QueryFilter<BizCloudApplyApprovalRecord> cloudApplyApprovalRecordQueryFilter) {
        // Loads the attachments for the whole page in one call, groups them by sourceId and sets
        // each group on its record in place; records without attachments keep the list they
        // already had, and an empty page skips the lookup.
        PageList<BizCloudApplyApprovalRecord> query = query(cloudApplyApprovalRecordQueryFilter);

        if (CollectionUtils.isNotEmpty(query.getRows())) {
            List<BizCloudApplyApprovalRecord> cloudApplyApprovalRecordList = query.getRows();
            // 根据父ID，查询关联附件
            List<String> sourceIds = cloudApplyApprovalRecordList.stream().map(BizCloudApplyApprovalRecord::getId)
                    .collect(Collectors.toList());
            List<Accessory> accessoryList = accessoryManager.getAccessoryBySourceIds(sourceIds);
            // 分组数据
            if (CollectionUtils.isNotEmpty(accessoryList)) {
                Map<String, List<Accessory>> collect = accessoryList.stream()
                        .collect(Collectors.groupingBy(Accessory::getSourceId));
                cloudApplyApprovalRecordList.forEach(e -> {
                    if (collect.containsKey(e.getId())) {
                        List<Accessory> accessories = collect.get(e.getId());
                        e.setApplyRecordFile(accessories);
                    }
                });
                // 设置返回
                query.setRows(cloudApplyApprovalRecordList);
            }
        }

        return query;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void applyStart(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO) {
        // The application id drives both the version count and the status update, so a blank id is
        // refused before anything is written.
        Assert.hasText(cloudApplyApprovalRecordDTO.getPrivateCloudApplyId(), "云资源申请ID不能为空！");

        // 更新版本号
        LambdaQueryWrapper<BizCloudApplyApprovalRecord> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BizCloudApplyApprovalRecord::getPrivateCloudApplyId, cloudApplyApprovalRecordDTO.getPrivateCloudApplyId());
        queryWrapper.eq(BizDelModel::getIsDele, "0");
        // Counts the application's non-deleted records so that new versions continue the sequence:
        // a first submission counts 0 and gets versions 1 and 2, and a resubmission after a
        // rejected round that left 2 records gets 3 and 4.
        Integer version = baseMapper.selectCount(queryWrapper);

        BizCloudApplyApprovalRecord applyStart = new BizCloudApplyApprovalRecord();
        BeanUtils.copyProperties(cloudApplyApprovalRecordDTO, applyStart);
        // The submitter's record is stamped with the current user and org from BaseContext rather
        // than from the DTO, because the DTO's approval user id names the reviewer of the second
        // record.
        applyStart.setApprovalUserId(baseContext.getCurrentUserId());
        applyStart.setApprovalUserName(baseContext.getCurrentUserName());
        applyStart.setApprovalUserAccount(baseContext.getCurrentUserAccout());
        applyStart.setApprovalNode("提交申请");
        applyStart.setApprovalOrgId(baseContext.getCurrentOrgId());
        applyStart.setApprovalOrgName(baseContext.getCurrentOrgName());
        applyStart.setApprovalCompanyId(baseContext.getCurrentDeptId());
        applyStart.setApprovalCompanyName(userContextUtil.getCurrentDeptNameByUserId(baseContext.getCurrentUserId()));
        applyStart.setApprovalDate(LocalDateTime.now());
        applyStart.setProcessingTime(0L);
        // Result 3 is written on the submitter's record, which keeps it out of setProcess and
        // getApplyIdByApprovalUserId, since both match only -1.
        applyStart.setApprovalResult(3);
        // networkPort and portPurpose receive status codes from CloudApplyStatusEnum, here 0
        // (draft) and 10 (pending approval).
        applyStart.setNetworkPort(CloudApplyStatusEnum.DRAFT.getStatus());
        applyStart.setPortPurpose(CloudApplyStatusEnum.TODO.getStatus());
        applyStart.setVersion((long) (version + 1));

        /*****************************************保存申请流程***********************************************/
        this.saveInfo(applyStart);

        // Second record: the pending node for the reviewer whose id comes from the DTO, with that
        // reviewer's org and dept looked up by the id rather than taken from the current user.
        BizCloudApplyApprovalRecord applyAgreeRecord = new BizCloudApplyApprovalRecord();
        BeanUtils.copyProperties(cloudApplyApprovalRecordDTO, applyAgreeRecord);
        String approvalUserId = applyAgreeRecord.getApprovalUserId();
        applyAgreeRecord.setApprovalNode("主管单位审核");
        applyAgreeRecord.setApprovalOrgId(userContextUtil.getCurrentOrgIdByUserId(approvalUserId));
        applyAgreeRecord.setApprovalOrgName(userContextUtil.getCurrentOrgNameByUserId(approvalUserId));
        applyAgreeRecord.setApprovalCompanyId(userContextUtil.getCurrentDeptIdByUserId(approvalUserId));
        applyAgreeRecord.setApprovalCompanyName(userContextUtil.getCurrentDeptNameByUserId(approvalUserId));
        //清空上一步的数据
        applyAgreeRecord.setApplyRecordFile(null);
        applyAgreeRecord.setApprovalDate(null);
        applyAgreeRecord.setProcessingTime(null);
        applyAgreeRecord.setApprovalResult(-1);
        applyAgreeRecord.setNetworkPort(CloudApplyStatusEnum.TODO.getStatus());
        applyAgreeRecord.setPortPurpose(null);
        applyAgreeRecord.setVersion((long) (version + 2));

        /*****************************************保存流程待执行***********************************************/
        this.saveInfo(applyAgreeRecord);

        // 更新云资源申请状态
        String opinion = baseContext.getCurrentUserName() + "<br/>" + DateUtils.now();
        // The opinion is the submitter's name and the current time joined by an HTML line break,
        // and the application moves to status 10.
        cloudApplyManager.updateStatus(cloudApplyApprovalRecordDTO.getPrivateCloudApplyId(),
                CloudApplyStatusEnum.TODO.getStatus(), opinion);

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void applyAgree(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO) {

        // Closes the pending node with the DTO's decision and returns that node's version; the new
        // node's version adds 1 to it, so a pending record must exist, because setProcess returns
        // null when it finds none.
        Long version = setProcess(cloudApplyApprovalRecordDTO);

        BizCloudApplyApprovalRecord applyAgreeRecord = new BizCloudApplyApprovalRecord();
        BeanUtils.copyProperties(cloudApplyApprovalRecordDTO, applyAgreeRecord);
        String approvalUserId = applyAgreeRecord.getApprovalUserId();
        // The next node is execution by the operations unit, assigned to the DTO's approval user
        // id; intranetPort is cleared because the DTO's intranetPort text belongs to the node just
        // closed and to the opinion.
        applyAgreeRecord.setApprovalNode("运维单位执行");
        applyAgreeRecord.setApprovalOrgId(userContextUtil.getCurrentOrgIdByUserId(approvalUserId));
        applyAgreeRecord.setApprovalOrgName(userContextUtil.getCurrentOrgNameByUserId(approvalUserId));
        applyAgreeRecord.setApprovalCompanyId(userContextUtil.getCurrentDeptIdByUserId(approvalUserId));
        applyAgreeRecord.setApprovalCompanyName(userContextUtil.getCurrentDeptNameByUserId(approvalUserId));
        //清空上一步的数据
        applyAgreeRecord.setApplyRecordFile(null);
        applyAgreeRecord.setApprovalDate(null);
        applyAgreeRecord.setProcessingTime(null);
        applyAgreeRecord.setIntranetPort(null);
        applyAgreeRecord.setApprovalResult(-1);
        // The new node starts with status codes 30 (awaiting execution) and 40 (executed).
        applyAgreeRecord.setNetworkPort(CloudApplyStatusEnum.TO_BE_EXECUTE.getStatus());
        applyAgreeRecord.setPortPurpose(CloudApplyStatusEnum.EXECUTE.getStatus());
        applyAgreeRecord.setVersion(version + 1);

        /*****************************************保存流程待执行***********************************************/
        this.saveInfo(applyAgreeRecord);

        // 更新云资源申请状态
        String opinion = cloudApplyApprovalRecordDTO.getIntranetPort() + "<br/>" + baseContext.getCurrentUserName() + "<br/>" + DateUtils.now();
        // The opinion joins the DTO's intranetPort text, the current user's name and the time with
        // HTML line breaks, showing as three lines, and the application moves to 30.
        cloudApplyManager.updateStatus(cloudApplyApprovalRecordDTO.getPrivateCloudApplyId(),
                CloudApplyStatusEnum.TO_BE_EXECUTE.getStatus(), opinion);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void applyReject(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO) {
        // 设置流程审核不通过
        setProcess(cloudApplyApprovalRecordDTO);

        // 更新云资源申请状态
        String opinion = cloudApplyApprovalRecordDTO.getIntranetPort() + "<br/>" + baseContext.getCurrentUserName() + "<br/>" + DateUtils.now();
        // The application moves to 20, with the same three-part opinion as applyAgree.
        cloudApplyManager.updateStatus(cloudApplyApprovalRecordDTO.getPrivateCloudApplyId(),
                CloudApplyStatusEnum.FAIL_AUDIT.getStatus(), opinion);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void applyComplete(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO) {
        // Closes the pending execution node; the application moves to 40 with a null opinion, and
        // no further node is added.
        setProcess(cloudApplyApprovalRecordDTO);

        // 更新云资源申请状态
        cloudApplyManager.updateStatus(cloudApplyApprovalRecordDTO.getPrivateCloudApplyId(),
                CloudApplyStatusEnum.EXECUTE.getStatus(), null);
    }

    /**
     * 获取自己待办的申请ID
     */
    @Override
    public List<String> getApplyIdByApprovalUserId(String userId, String node) {
        // Matches records still pending (-1) for this user at this exact node name, for example
        // "主管单位审核" or "运维单位执行"; an application id appears once per matching record, so duplicates
        // are kept, and no match gives an empty list.
        LambdaQueryWrapper<BizCloudApplyApprovalRecord> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizCloudApplyApprovalRecord::getApprovalUserId, userId);
        wrapper.eq(BizCloudApplyApprovalRecord::getApprovalResult, -1);
        wrapper.eq(BizCloudApplyApprovalRecord::getApprovalNode, node);
        wrapper.eq(BizDelModel::getIsDele, "0");
        List<BizCloudApplyApprovalRecord> list = list(wrapper);
        if (CollectionUtils.isEmpty(list)){
            return new ArrayList<>();
        }else {
            return list.stream().map(BizCloudApplyApprovalRecord::getPrivateCloudApplyId).collect(Collectors.toList());
        }

    }

    @Override
    @Transactional(readOnly = true)
    public CommonResult<List<ApprovalRecordVO>> getRecord(String privateCloudApplyId) {
        // Each non-deleted record is copied to a VO in ascending version order, so the list reads
        // as the workflow history from submission onward.
        Assert.hasText(privateCloudApplyId, "云资源申请ID不能为空！");

        List<ApprovalRecordVO> vo = new ArrayList<>();

        LambdaQueryWrapper<BizCloudApplyApprovalRecord> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BizCloudApplyApprovalRecord::getPrivateCloudApplyId, privateCloudApplyId);
        queryWrapper.eq(BizDelModel::getIsDele, "0");
        queryWrapper.orderByAsc(BizCloudApplyApprovalRecord::getVersion);
        List<BizCloudApplyApprovalRecord> list = list(queryWrapper);

        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach(e -> {
                ApprovalRecordVO applyRecordVo = new ApprovalRecordVO();
                BeanUtils.copyProperties(e, applyRecordVo);
                vo.add(applyRecordVo);
            });

            // Attachments for all records come back in one call and are grouped by sourceId onto
            // the matching VOs; an application with no records returns a successful result with an
            // empty list.
            List<String> sourceIds = list.stream().map(BizCloudApplyApprovalRecord::getId).collect(Collectors.toList());
            // 查询附件
            List<Accessory> accessoryList = accessoryManager.getAccessoryBySourceIds(sourceIds);

            if (CollectionUtils.isNotEmpty(accessoryList)) {
                Map<String, List<Accessory>> collect = accessoryList.stream()
                        .collect(Collectors.groupingBy(Accessory::getSourceId));

                vo.forEach(e -> {
                    if (collect.containsKey(e.getId())) {
                        List<Accessory> accessories = collect.get(e.getId());
                        if (accessories != null) {
                            e.setApplyRecordFile(accessories);
                        }
                    }
                });
            }

        }

        return new CommonResult<>(true, "查询成功", vo);
    }

    /**
     * 流程操作设置
     *
     * @param cloudApplyApprovalRecordDTO 流程操作参数
     * @return 旧流程的版本号
     */
    private Long setProcess(CloudApplyApprovalRecordDTO cloudApplyApprovalRecordDTO) {

        // Stays null when no pending record is found; otherwise it ends as the version of the last
        // pending record in the list.
        Long version = null;
        // 找到待审批的节点
        LambdaQueryWrapper<BizCloudApplyApprovalRecord> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BizCloudApplyApprovalRecord::getPrivateCloudApplyId, cloudApplyApprovalRecordDTO.getPrivateCloudApplyId());
        // Only records still at -1 are closed, so a decided node is not picked up again unless the
        // DTO's result is itself -1.
        wrapper.eq(BizCloudApplyApprovalRecord::getApprovalResult, -1);
        wrapper.eq(BizDelModel::getIsDele, "0");
        List<BizCloudApplyApprovalRecord> list = list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            for (BizCloudApplyApprovalRecord e : list) {
                version = e.getVersion();
                e.setApprovalResult(cloudApplyApprovalRecordDTO.getApprovalResult());
                e.setIntranetPort(cloudApplyApprovalRecordDTO.getIntranetPort());
                // The DTO's attachments replace the node's existing ones through updateInfo.
                e.setApplyRecordFile(cloudApplyApprovalRecordDTO.getApplyRecordFile());
                e.setApprovalDate(LocalDateTime.now());
                // The duration is approval time minus creation time, both converted by
                // DateUtils.localDateTimeToLong, so its unit follows that helper.
                long processingTime = DateUtils.localDateTimeToLong(e.getApprovalDate()) - DateUtils.localDateTimeToLong(e.getCreateTime());
                e.setProcessingTime(processingTime);
                e.setNetworkPort(CloudApplyStatusEnum.TODO.getStatus());
                // Result 0 maps portPurpose to 20 (rejected), 1 maps it to 30 (awaiting
                // execution), and any other value maps it to 40 (executed); networkPort is set to
                // 10 here in every case.
                e.setPortPurpose(cloudApplyApprovalRecordDTO.getApprovalResult() == 0 ? CloudApplyStatusEnum.FAIL_AUDIT.getStatus() :
                        (cloudApplyApprovalRecordDTO.getApprovalResult() == 1 ? CloudApplyStatusEnum.TO_BE_EXECUTE.getStatus() : CloudApplyStatusEnum.EXECUTE.getStatus()));
                updateInfo(e);
            }
        }
        return version;
    }
}
