package com.alrania.rescue.cloud.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.rescue.cloud.dto.CloudApplyAndSaveDTO;
import com.alrania.rescue.cloud.dto.CloudApplySaveDTO;
import com.alrania.rescue.cloud.model.BizCloudApply;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 云资源申请 服务类
 * </p>
 *
 */
public interface BizCloudApplyManager extends BaseManager<BizCloudApply> {


    /**
     * 云资源申请信息保存
     * @param bizCloudApply
     * @return
     */
    CommonResult<String> saveInfo(BizCloudApply bizCloudApply);

    /**
     * 分页查询云资源申请信息
     * @param queryFilter
     * @return
     */
    PageList<BizCloudApply> queryInfoPage(QueryFilter<BizCloudApply> queryFilter);

    /**
     * 通过ID获取云资源申请信息
     * @param id
     * @return
     */
    BizCloudApply getInfoById(String id);

    /**
     * 通过ID更新云资源申请信息
     * @return
     */
    CommonResult<String> updateInfoById(BizCloudApply bizCloudApply);

    /**
     * 通过ID删除云资源申请信息
     * @param id
     * @return
     */
    CommonResult<String> deleteInfoById(String id);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    CommonResult<String> deleteInfoByIds(List<String> ids);

    CommonResult<String> saveAndApply(CloudApplyAndSaveDTO dto);

    void updateStatus(String privateCloudApplyId, Integer todo, String opinion);

    PageList<BizCloudApply> queryTodoPage(QueryFilter<BizCloudApply> queryFilter);

    /**
     * 保存申请信息
     * @param cloudApplySaveDTO
     * @return
     */
    CommonResult<String> cloudApplySave(CloudApplySaveDTO cloudApplySaveDTO);

    /**
     * 保存修改信息
     * @param cloudApplySaveDTO
     * @return
     */
    CommonResult<String> cloudApplyUpdate(CloudApplySaveDTO cloudApplySaveDTO);

    /**
     * 通过ID获取申请信息
     * @param id
     * @return
     */
    CloudApplySaveDTO getCloudApplyInfo(String id);

    /**
     * 通过ID导出云资源申请信息
     * @param id
     */
    void export(String id, HttpServletResponse response);

}
