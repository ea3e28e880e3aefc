/*
 * Persists and reads cloud-apply detail rows together with their child port rows. Details go
 * through the inherited base manager and ports through the injected port manager. The save and
 * update paths write the detail first, then stamp its id onto every submitted port as the parent
 * link before batch-writing the ports. The read path runs two queries, the details of one
 * application and then all their ports in one IN query, and joins them in memory by detail id.
 * Each write method runs in a single transaction that rolls back on any exception.
 */
package com.alrania.rescue.cloud.manager.impl;

import com.alrania.base.entity.BizDelModel;
import com.alrania.base.enums.ResponseErrorEnums;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.model.CommonResult;
import com.alrania.rescue.cloud.dao.BizCloudApplyDetailDao;
import com.alrania.rescue.cloud.dto.CloudApplyDetailSaveDTO;
import com.alrania.rescue.cloud.dto.CloudApplyPortDTO;
import com.alrania.rescue.cloud.manager.BizCloudApplyDetailManager;
import com.alrania.rescue.cloud.manager.BizCloudApplyDetailPortManager;
import com.alrania.rescue.cloud.model.BizCloudApplyDetail;
import com.alrania.rescue.cloud.model.BizCloudApplyDetailPort;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
* <p>
* 业务实现类
*
*/
@Service
public class BizCloudApplyDetailManagerImpl extends BaseManagerImpl<BizCloudApplyDetailDao, BizCloudApplyDetail> implements BizCloudApplyDetailManager {

    /**
     * Port manager used both to batch-write ports and to query them by parent detail id.
     */
    @Resource
    private BizCloudApplyDetailPortManager cloudApplyDetailPortManager;



    /**
     * 批量保存
     *
     * @param cloudApplyDetailList 实体类列表
     * @return 执行结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveList(List<BizCloudApplyDetail> cloudApplyDetailList) {
        // saveOrUpdateBatch decides per entity by its id whether to insert or update. A false
        // result is reported through CommonResult instead of by throwing, so it does not by itself
        // trigger a rollback.
        boolean result = saveOrUpdateBatch(cloudApplyDetailList);
        if (!result){
            return new CommonResult<>(false, "保存失败");
        }
        return new CommonResult<>(true,"保存成功");
    }

    /**
     * 保存信息
     *
     * @param dto 实体类DTO
     * @return 执行结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> saveInfo(CloudApplyDetailSaveDTO dto) {
        // 保存云应用明细
        BizCloudApplyDetail detail = dto.getCloudApplyDetail();
        boolean result = save(detail);

        // 保存云应用端口
        boolean portResult = true;
        // The id is read after save, so an id assigned during the insert is the one stamped onto
        // the ports.
        String detailId = detail.getId();
        if (CollectionUtils.isNotEmpty(dto.getCloudApplyDetailPorts())) {
            List<BizCloudApplyDetailPort> list = dto.getCloudApplyDetailPorts();
            // The DTO's own port list is modified in place, so the batch save below sees the
            // stamped parent ids.
            list.forEach(e -> e.setPrivateCloudApplyDetailedId(detailId));
            portResult = cloudApplyDetailPortManager.saveBatch(dto.getCloudApplyDetailPorts());
        }

        // Success needs both the detail insert and the port batch to succeed; with no ports,
        // portResult stays true and only the detail insert counts.
        if (result && portResult) {
            return new CommonResult<>(true, "新增成功",detailId);
        }

        return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
    }

    /**
     * 更新信息
     *
     * @param dto 实体类DTO
     * @return 执行结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult<String> updateInfo(CloudApplyDetailSaveDTO dto) {
        // 更新云应用明细
        BizCloudApplyDetail detail = dto.getCloudApplyDetail();
        boolean result = updateById(detail);
        // The outcome reflects only the detail update; ports are not saved when it fails.
        if (!result) {
            return new CommonResult<>(ResponseErrorEnums.FAIL_OPTION, null);
        }


        // 保存云应用端口
        if (CollectionUtils.isNotEmpty(dto.getCloudApplyDetailPorts())) {
            // saveOrUpdateBatch lets one request add new ports and change existing ones; ports
            // left out of the list are not deleted.
            String detailId = detail.getId();
            List<BizCloudApplyDetailPort> list = dto.getCloudApplyDetailPorts();
            list.forEach(e -> e.setPrivateCloudApplyDetailedId(detailId));
            cloudApplyDetailPortManager.saveOrUpdateBatch(list);
        }

        return new CommonResult<>(true, "修改成功", detail.getId());
    }

    /**
     * 根据云应用ID获取列表
     *
     * @param privateCloudApplyId 云应用ID
     * @return 列表
     */
    @Override
    @Transactional(readOnly = true)
    public CommonResult<List<CloudApplyDetailSaveDTO>> getListByPrivateCloudApplyId(String privateCloudApplyId) {
        // Assert.hasText throws IllegalArgumentException for a null, empty or blank id before any
        // query runs.
        Assert.hasText(privateCloudApplyId, "云资源申请ID不能为空！");
        List<CloudApplyDetailSaveDTO> list = new ArrayList<>();
        LambdaQueryWrapper<BizCloudApplyDetail> queryDetailWrapper = new LambdaQueryWrapper<>();
        queryDetailWrapper.eq(BizCloudApplyDetail::getPrivateCloudApplyId, privateCloudApplyId);
        // Only rows whose delete flag equals "0" are read, and the port query applies the same
        // filter.
        queryDetailWrapper.eq(BizDelModel::getIsDele, "0");
        List<BizCloudApplyDetail> detailList = list(queryDetailWrapper);
        if (CollectionUtils.isNotEmpty(detailList)) {
            // This branch runs only when at least one detail exists, so the IN list below is never
            // empty. All ports are loaded in one query rather than one per detail.
            List<String> detailIds = detailList.stream().map(BizCloudApplyDetail::getId).collect(Collectors.toList());
            LambdaQueryWrapper<BizCloudApplyDetailPort> queryDetailPortWrapper = new LambdaQueryWrapper<>();
            queryDetailPortWrapper.in(BizCloudApplyDetailPort::getPrivateCloudApplyDetailedId, detailIds);
            queryDetailPortWrapper.eq(BizDelModel::getIsDele, "0");
            List<BizCloudApplyDetailPort> detailPortList = cloudApplyDetailPortManager.list(queryDetailPortWrapper);
            // Groups ports by parent detail id; for example, ports P1 and P2 on D1 and P3 on D2
            // give {D1:[P1,P2], D2:[P3]}.
            Map<String, List<BizCloudApplyDetailPort>> map = detailPortList.stream().collect(Collectors.groupingBy(BizCloudApplyDetailPort::getPrivateCloudApplyDetailedId));
            detailList.forEach(e -> {
                CloudApplyDetailSaveDTO dto = new CloudApplyDetailSaveDTO();
                dto.setCloudApplyDetail(e);
                // A detail without ports ends up with an empty list, never null.
                dto.setCloudApplyDetailPorts(new ArrayList<>());
                if (map.containsKey(e.getId())) {
                    dto.setCloudApplyDetailPorts(map.get(e.getId()));
                }
                list.add(dto);
            });
        }
        // An application with no details still returns success, with an empty list.
        return new CommonResult<>(true, "查询成功", list);
    }

    @Override
    public List<CloudApplyPortDTO> getCloudApplyPortDTOList(String privateCloudApplyId) {
        // Passes straight through to the DAO query, with no delete-flag filter or grouping added
        // here.
        return baseMapper.getCloudApplyPortDTOList(privateCloudApplyId);
    }
}
