/*
 * Manages private cloud resource applications: create, update, delete, paged and single reads,
 * status changes, the start of approval, and PDF export. Each application owns attachment rows
 * whose sourceId is its id, and use-detail rows keyed by its id. Writes touch the application row
 * first and then add or replace these child rows in the same transaction, and reads fill the
 * attachments into the loaded applications afterwards. saveAndApply and cloudApplySave build on
 * saveInfo and reuse the id it returns. Export gathers the application, its use details and its
 * port rows into a VO, fills an Excel template, converts the workbook to PDF and streams the
 * result to the HTTP response.
 */
package com.alrania.rescue.cloud.manager.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alrania.base.context.BaseContext;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryField;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.HttpUtil;
import com.alrania.base.util.StringUtil;
import com.alrania.rescue.accessory.manager.AccessoryManager;
import com.alrania.rescue.accessory.model.Accessory;
import com.alrania.rescue.cloud.dao.BizCloudApplyDao;
import com.alrania.rescue.cloud.dto.CloudApplyAndSaveDTO;
import com.alrania.rescue.cloud.dto.CloudApplyPortDTO;
import com.alrania.rescue.cloud.dto.CloudApplySaveDTO;
import com.alrania.rescue.cloud.enums.CloudApplyStatusEnum;
import com.alrania.rescue.cloud.manager.BizCloudApplyApprovalRecordManager;
import com.alrania.rescue.cloud.manager.BizCloudApplyDetailManager;
import com.alrania.rescue.cloud.manager.BizCloudApplyManager;
import com.alrania.rescue.cloud.manager.BizCloudApplyUseDetailedManager;
import com.alrania.rescue.cloud.model.BizCloudApply;
import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;
import com.alrania.rescue.cloud.vo.CloudApplyExportVO;
import com.alrania.rescue.context.UserContextUtil;
import com.alrania.rescue.utils.ExcelToPdfUtil;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * <p>
 * 私有云资源申请 业务实现类。</p>
 *
 */
@Service
public class BizCloudApplyManagerImpl extends BaseManagerImpl<BizCloudApplyDao, BizCloudApply> implements BizCloudApplyManager {

    /**
     * Stores and deletes the attachment rows linked to an application by sourceId.
     */
    @Resource
    private AccessoryManager accessoryManager;
    /**
     * Starts approval and returns the application ids a user must handle at a named approval step.
     */
    @Resource
    private BizCloudApplyApprovalRecordManager cloudApplyApprovalRecordManager;
    /**
     * Issues the next application code from the sequence keyed by APPLY_CODE.
     */
    @Resource
    private SysIdentityManager sysIdentityManager;
    /**
     * Supplies the current user's id and name.
     */
    @Resource
    private BaseContext baseContext;
    /**
     * Used only to check whether the current user is an admin.
     */
    @Resource
    private UserContextUtil userContextUtil;
    /**
     * Reads, saves and deletes the use-detail rows keyed by application id.
     */
    @Resource
    private BizCloudApplyUseDetailedManager cloudApplyUseDetailedManager;
    /**
     * Used only by export, to load port rows for the PDF.
     */
    @Resource
    private BizCloudApplyDetailManager cloudApplyDetailManager;


    /**
     * Group value stamped on every attachment saved by this class.
     */
    private static final String FILE_CODE = "cloudApply";

    /**
     * Key passed to the identity manager to draw the next application code.
     */
    private static final String APPLY_CODE = "cloud_code";

    /**
     * 保存
     *
     * @param cloudApply
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveInfo(BizCloudApply cloudApply) {
        // A fresh code is drawn before the insert, and the status is forced to DRAFT whatever the
        // caller set.
        String applyCode = sysIdentityManager.nextId(APPLY_CODE);
        cloudApply.setApplyCode(applyCode);
        cloudApply.setStatus(CloudApplyStatusEnum.DRAFT.getStatus());
        boolean result = save(cloudApply);
        // Attachments are written only after the insert succeeds, because they need the new id as
        // their sourceId.
        if (!result) {
            return new CommonResult<>(false, ResponseErrorEnums.FAIL_OPTION.getMessage(), null);
        }
        if (CollectionUtils.isNotEmpty(cloudApply.getCloudApplyFile())) {
            String sourceId = cloudApply.getId();
            List<Accessory> list = cloudApply.getCloudApplyFile();
            list.forEach(e ->{
                e.setSourceId(sourceId);
                e.setGroup(FILE_CODE);
            });
            accessoryManager.saveBatch(list);
        }
        return new CommonResult<>(true, ResponseErrorEnums.SUCCESS_OPTION.getMessage(),cloudApply.getId());
    }

    /**
     * 分页条件查询
     *
     * @param queryFilter
     * @return
     */
    @Transactional(readOnly = true)
    @Override
    public PageList<BizCloudApply> queryInfoPage(QueryFilter<BizCloudApply> queryFilter) {
        // Runs the page query first, then loads the attachments for every row on the page in one
        // call and hangs each group on its row by id. Rows with no attachments are left unchanged.
        PageList<BizCloudApply> cloudApplyPage = query(queryFilter);
        if (CollectionUtils.isNotEmpty(cloudApplyPage.getRows())) {
            List<BizCloudApply> cloudApplies = cloudApplyPage.getRows();
            List<String> sourceIds = cloudApplies.stream().map(BizCloudApply::getId).collect(Collectors.toList());
            List<Accessory> accessoryList = accessoryManager.getAccessoryBySourceIds(sourceIds);
            if (CollectionUtils.isNotEmpty(accessoryList)) {
                // For example, attachments A1 and A2 with sourceId X and A3 with sourceId Y give
                // {X:[A1,A2], Y:[A3]}.
                Map<String, List<Accessory>> collect = accessoryList.stream().collect(Collectors.groupingBy(Accessory::getSourceId));
                cloudApplies.forEach(e -> {
                    if (collect.containsKey(e.getId())) {
                        List<Accessory> accessories = collect.get(e.getId());
                        e.setCloudApplyFile(accessories);
                    }
                });
                // The rows were already modified in place; this sets the same list object back
                // onto the page.
                cloudApplyPage.setRows(cloudApplies);
            }
        }
        return cloudApplyPage;
    }

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    @Transactional(readOnly = true)
    @Override
    public BizCloudApply getInfoById(String id) {
        // Attachments are set only when at least one exists; otherwise cloudApplyFile keeps the
        // value from the loaded entity.
        BizCloudApply bizCloudApply = this.getById(id);
        List<Accessory> accessoryList = accessoryManager.getAccessoryBySourceId(id);
        if (CollectionUtils.isNotEmpty(accessoryList)) {
            bizCloudApply.setCloudApplyFile(accessoryList);
        }
        return bizCloudApply;
    }

    /**
     * 根据id修改信息
     *
     * @param cloudApply
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> updateInfoById(BizCloudApply cloudApply) {
        boolean result = updateById(cloudApply);
        if (!result) {
            return new CommonResult<>(false, ResponseErrorEnums.FAIL_OPTION.getMessage(), null);
        }
        // After a successful update, all existing attachments are deleted and the submitted list
        // is saved, so the request must carry the full attachment set. A null or empty list leaves
        // the application with no attachments.
        accessoryManager.delAccessoryBySourceId(cloudApply.getId());
        if (CollectionUtils.isNotEmpty(cloudApply.getCloudApplyFile())) {
            String sourceId = cloudApply.getId();
            List<Accessory> list = cloudApply.getCloudApplyFile();
            list.forEach(e ->{
                e.setSourceId(sourceId);
                e.setGroup(FILE_CODE);
            });
            accessoryManager.saveBatch(list);
        }
        return new CommonResult<>(true, ResponseErrorEnums.SUCCESS_OPTION.getMessage(), cloudApply.getId());
    }

    /**
     * 根据id删除信息
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> deleteInfoById(String id) {
        // Child rows are removed only when the application row was removed; attachments and use
        // details are deleted by the application id.
        boolean result = removeById(id);
        if (!result) {
            return new CommonResult<>(false, ResponseErrorEnums.FAIL_OPTION.getMessage(), null);
        }
        accessoryManager.delAccessoryBySourceId(id);
        cloudApplyUseDetailedManager.deleListByCloudApplyId(Collections.singletonList(id));
        return new CommonResult<>(true, ResponseErrorEnums.SUCCESS_OPTION.getMessage(), id);
    }

    /**
     * 根据ids批量删除信息
     *
     * @param ids
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> deleteInfoByIds(List<String> ids) {
        // If removeByIds returns false, the attachment and use-detail deletes are skipped and a
        // failed result is returned.
        boolean result = removeByIds(ids);
        if (!result) {
            return new CommonResult<>(false, ResponseErrorEnums.FAIL_OPTION.getMessage(), null);
        }
        accessoryManager.delAccessoryBySourceIds(ids);
        cloudApplyUseDetailedManager.deleListByCloudApplyId(ids);
        return new CommonResult<>(true, ResponseErrorEnums.SUCCESS_OPTION.getMessage(), null);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveAndApply(CloudApplyAndSaveDTO dto) {
        // saveInfo assigns the code and DRAFT status, and its id is then handed to the approval
        // DTO before approval starts. Both steps share this transaction, so an exception in
        // applyStart also rolls back the insert.
        BizCloudApply cloudApply = dto.getCloudApply();
        CommonResult<String> result = saveInfo(cloudApply);
        String cloudApplyId = result.getValue();
        dto.getApprovalRecordDto().setPrivateCloudApplyId(cloudApplyId);
        cloudApplyApprovalRecordManager.applyStart(dto.getApprovalRecordDto());
        return result;
    }

    /**
     * 更新状态
     *
     * @param id
     * @param status
     */
    @Override
    public void updateStatus(String id, Integer status, String opinion) {
        BizCloudApply cloudApply = getById(id);
        if (StringUtil.isNotEmpty(opinion)) {
            if (CloudApplyStatusEnum.TO_BE_EXECUTE.getStatus().equals(status)
                    || CloudApplyStatusEnum.FAIL_AUDIT.getStatus().equals(status)) {
                cloudApply.setManagerUnitOpinion(opinion);
            }
        }
        if (StringUtil.isNotEmpty(opinion)) {
            if (CloudApplyStatusEnum.TODO.getStatus().equals(status)) {
                cloudApply.setApplyUnitOpinion(opinion);
            }
        }
        cloudApply.setStatus(status);
        updateById(cloudApply);
    }

    @Transactional(readOnly = true)
    @Override
    public PageList<BizCloudApply> queryTodoPage(QueryFilter<BizCloudApply> queryFilter) {
        // 系统管理员可以查看所有
        if (userContextUtil.isAdmin(baseContext.getCurrentUserId())) return queryInfoPage(queryFilter);
        // 非管理员只能查看自己审批节点的待办
        for (QueryField query : queryFilter.getQuerys()) {
            if ("STATUS_".equals(query.getProperty()) && CloudApplyStatusEnum.TODO.getStatus().equals(query.getValue())) {
                List<String> ids = cloudApplyApprovalRecordManager.getApplyIdByApprovalUserId(baseContext.getCurrentUserId(), "主管单位审核");
                if (CollectionUtils.isEmpty(ids)){
                    // An empty id list is replaced with a one-element list, so the IN filter is
                    // always given a value.
                    ids = Collections.singletonList("");
                }
                queryFilter.addFilter("ID_", ids, QueryOP.IN, FieldRelation.AND,"main");
            } else if ("STATUS_".equals(query.getProperty())
                    && CloudApplyStatusEnum.TO_BE_EXECUTE.getStatus().equals(query.getValue())) {
                List<String> ids = cloudApplyApprovalRecordManager.getApplyIdByApprovalUserId(baseContext.getCurrentUserId(), "运维单位执行");
                if (CollectionUtils.isEmpty(ids)){
                    ids = Collections.singletonList("");
                }
                queryFilter.addFilter("ID_", ids, QueryOP.IN, FieldRelation.AND,"main");
            }
        }
        return queryInfoPage(queryFilter);
    }

    /**
     * 云资源申请保存
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> cloudApplySave(CloudApplySaveDTO dto) {
        // Saves the application through saveInfo, then stamps every use-detail with the new
        // application id, one shared creation time and the current user's id and name. The
        // use-detail list must be non-null, because forEach is called on it without a check.
        BizCloudApply  apply = dto.getCloudApply();
        CommonResult<String> result = saveInfo(apply);
        String cloudApplyId = result.getValue();

        // 保存申请明细表
        LocalDateTime createTime = LocalDateTime.now();
        String createName = baseContext.getCurrentUserName();
        String createId = baseContext.getCurrentUserId();
        dto.getCloudApplyUseDetailedList().forEach(e ->{
            e.setPrivateCloudApplyId(cloudApplyId);
            e.setCreateTime(createTime);
            e.setCreateBy(createId);
            e.setCreateName(createName);
        });
        cloudApplyUseDetailedManager.saveList(dto.getCloudApplyUseDetailedList());

        return result;
    }

    /**
     * 云资源申请修改
     * @param dto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> cloudApplyUpdate(CloudApplySaveDTO dto) {

        // Updates the application and replaces its attachments, then updates the use-detail rows
        // matched by their ids. This path only updates use-detail rows and never inserts them.
        CommonResult<String> result = updateInfoById(dto.getCloudApply());
        // 更新明细信息
        cloudApplyUseDetailedManager.updateBatchById(dto.getCloudApplyUseDetailedList());
        return result;
    }

    /**
     * 获取云资源申请信息
     *
     * @param id
     * @return
     */
    @Override
    @Transactional(readOnly = true)
    public CloudApplySaveDTO getCloudApplyInfo(String id) {
        // Combines getInfoById (the application plus its attachments) with the application's
        // use-detail rows in one DTO.
        CloudApplySaveDTO dto = new CloudApplySaveDTO();
        // 查询云资源申请表
        BizCloudApply cloudApply = getInfoById(id);
        //查询申请明细表
        List<BizCloudApplyUseDetailed> list = cloudApplyUseDetailedManager.getListByCloudApplyId(id);
        dto.setCloudApply(cloudApply);
        dto.setCloudApplyUseDetailedList(list);
        return dto;
    }

    @Override
    public void export(String id, HttpServletResponse response) {
        Assert.hasText(id, "云资源申请ID不能为空！");
        CloudApplyExportVO vo = new CloudApplyExportVO();
        BizCloudApply cloudApply = getById(id);
        // 基本申请信息
        List<String> value = new ArrayList<>(Arrays.asList("cloudType", "status", "applyUnitOpinion","managerUnitOpinion"));
        BeanUtils.copyPropertiesIgnoringField(cloudApply, vo, value);
        // cloudType 1 maps to the first fixed label, and any other value maps to the second.
        vo.setCloudType(cloudApply.getCloudType() == 1 ? "XSKY" : "Zstack");
        vo.setStatus(CloudApplyStatusEnum.getValueByStatus(cloudApply.getStatus()));
        // 申请单位 申请意见[执行人 执行时间]
        if (StringUtil.isNotEmpty(cloudApply.getApplyUnitOpinion())) {
            // Opinions are stored as segments joined by "<br/>". The first segment is the opinion
            // text and the last is the time, so "A<br/>U<br/>T" gives the opinion "A" and the time
            // "T".
            List<String> applyUnitOpinion = Arrays.asList(cloudApply.getApplyUnitOpinion().split("<br/>"));
            vo.setApplyUnitOpinion(applyUnitOpinion.get(0));
            vo.setApplyUnitOpinionTime(applyUnitOpinion.get(applyUnitOpinion.size() - 1));
        }
        // 主管单位意见[执行人 执行时间]
        if (StringUtil.isNotEmpty(cloudApply.getManagerUnitOpinion())) {
            List<String> managerUnitOpinion = Arrays.asList(cloudApply.getManagerUnitOpinion().split("<br/>"));
            vo.setManagerUnitOpinion(managerUnitOpinion.get(0));
            // The second-to-last segment is taken as the user, so "A<br/>U<br/>T" fills the
            // opinion "A", the user "U" and the time "T".
            vo.setManagerUnitOpinionUser(managerUnitOpinion.get(managerUnitOpinion.size() - 2));
            vo.setManagerUnitOpinionTime(managerUnitOpinion.get(managerUnitOpinion.size() - 1));
        }

        // 获取云资源使用申请情况
        List<BizCloudApplyUseDetailed> listByCloudApplyId = cloudApplyUseDetailedManager.getListByCloudApplyId(id);
        // Each use-detail is routed into one of four VO slots; if two rows map to the same slot,
        // the later one overwrites the earlier.
        listByCloudApplyId.forEach(e -> processCloudApplyUse(e, vo));

        // 获取云资源端口申请情况
        List<CloudApplyPortDTO> list = cloudApplyDetailManager.getCloudApplyPortDTOList(id);
        vo.setList(list);

        // 待写入模板的数据
        Map<String, Object> map = new HashMap<>();
        // The template data map has the single key "vo".
        map.put("vo", vo);
        // 导出文件名称
        String fileName = cloudApply.getApplyUnitContacts() + "的私有云资源申请表";
        // 导出模板
        TemplateExportParams params = new TemplateExportParams("file/私有云申请表导出模板.xlsx", true);
        // The file name starts with applyUnitContacts, and the template is read from the path
        // given above.
        exportExcelToPdf(fileName, params, map, response);
    }


    /**
     * 填充私有云资源申请表参数
     * @param e 单个云资源申请情况
     * @param vo 申请表VO
     */
    private void processCloudApplyUse(BizCloudApplyUseDetailed e, CloudApplyExportVO vo) {
        // cloudType 1 selects the X slots and useType 1 selects the suf slots; any other value
        // falls to Z and pre. For example, cloudType 2 with useType 1 sets sufZ.
        boolean isXSKY = (e.getCloudType() == 1);
        boolean isAfterAllocation = (e.getUseType() == 1);
        if (isXSKY) {
            if (isAfterAllocation) {
                vo.setSufX(e);
            } else {
                vo.setPreX(e);
            }
        } else {
            if (isAfterAllocation) {
                vo.setSufZ(e);
            } else {
                vo.setPreZ(e);
            }
        }
    }



    /**
     * 导出excel数据转pdf下载
     *
     * @param fileName excel文件名
     * @param params   模板信息
     * @param map      待写入数据
     * @param response 响应
     */
    private void exportExcelToPdf(String fileName, TemplateExportParams params, Map<String, Object> map,
                                  HttpServletResponse response) {
        // Writes the filled workbook to a temporary .xlsx, converts it to a temporary .pdf, then
        // streams the PDF to the response as fileName plus ".pdf". The finally block closes the
        // stream and then deletes both temporary files.
        File tempPdfFile = null;
        File tempExcelFile = null;
        OutputStream os = null;
        try {
            // File.createTempFile needs a prefix of at least three characters; fileName serves as
            // the prefix, and a generated part is added to it.
            tempExcelFile = File.createTempFile(fileName, ".xlsx");
            tempPdfFile = File.createTempFile(fileName, ".pdf");
            os = Files.newOutputStream(tempExcelFile.toPath());
            // try-with-resources closes the workbook, while os stays open until the finally block.
            try (Workbook workbook = ExcelExportUtil.exportExcel(params, map)) {
                workbook.write(os);
            }
            ExcelToPdfUtil.excelToPdf(tempExcelFile.getPath(), tempPdfFile.getPath(), false);
            HttpUtil.downLoadFile(response, tempPdfFile.getPath(), fileName + ".pdf");
        } catch (Exception e) {
            // Any failure, checked or unchecked, is rethrown as a RuntimeException that keeps the
            // cause.
            throw new RuntimeException("导出失败", e);
        } finally {
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    // A failure to close the stream also leaves this method.
                    throw new RuntimeException("文件流关闭失败！");
                }
            }

            // The boolean results of delete are not checked.
            if (tempExcelFile != null) {
                tempExcelFile.delete();
            }
            if (tempPdfFile != null) {
                tempPdfFile.delete();
            }
        }
    }
}
