/*
 * Handles inspection result headers. saveInfo and updateInfo write the header and then replace all
 * of its detail rows. findById attaches the details, and findByPage fills team names from the
 * user-center service. replaceCar closes the current car log (isUse 0, end mileage) and opens a
 * new in-use one. It copies the new car's fields onto the task's result, so the detail manager's
 * end() later picks the new log.
 */
package com.alrania.rescue.patrol.manager.impl;

import com.alrania.base.feign.UCFeignService;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.util.BeanUtils;
import com.alrania.base.util.JsonUtil;
import com.alrania.rescue.base.manager.BizCarTaskLogManager;
import com.alrania.rescue.base.model.BizCarTaskLog;
import com.alrania.rescue.patrol.dao.BizInspectionResultDao;
import com.alrania.rescue.patrol.dto.ReplaceCarVO;
import com.alrania.rescue.patrol.manager.BizInspectionResultDetailManager;
import com.alrania.rescue.patrol.manager.BizInspectionResultManager;
import com.alrania.rescue.patrol.model.BizInspectionResult;
import com.alrania.rescue.patrol.model.BizInspectionResultDetail;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <pre>
 * 巡检结果 业务实现类
 * </pre>
 */
@Service
public class BizInspectionResultManagerImpl extends BaseManagerImpl<BizInspectionResultDao, BizInspectionResult> implements BizInspectionResultManager {

    @Resource
    BizInspectionResultDetailManager inspectionResultDetailManager;

    @Resource
    private UCFeignService ucFeignService;

    @Resource
    BizCarTaskLogManager carTaskLogManager;

    /**
     * Detail rows are rewritten only when the header save reports success. The transaction covers
     * both steps.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean saveInfo(BizInspectionResult t) {
        boolean save = this.save(t);
        if (save) {
            processDetail(t);
        }
        return save;
    }

    /**
     * Delete-then-insert: all existing details for this result id are removed, and then the
     * supplied list is inserted. A null or empty list therefore clears every detail.
     */
    private void processDetail(BizInspectionResult t) {
        LambdaQueryWrapper<BizInspectionResultDetail> queryWrapper = new LambdaQueryWrapper<BizInspectionResultDetail>()
                .eq(BizInspectionResultDetail::getResultId, t.getId());
        inspectionResultDetailManager.remove(queryWrapper);
        if (CollectionUtils.isEmpty(t.getResultDetails())) {
            return;
        }
        // resultId comes from the header's id, which is filled in only after save or update.
        // processDetail must therefore run after that step.
        t.getResultDetails().forEach(detail -> detail.setResultId(t.getId()));
        inspectionResultDetailManager.saveBatch(t.getResultDetails());
    }

    @Override
    public BizInspectionResult findById(String id) {
        // A missing header yields an empty object rather than null. Callers must check its fields,
        // not test for null.
        BizInspectionResult result = this.baseMapper.findById(id);
        if (null == result) {
            return new BizInspectionResult();
        }
        List<BizInspectionResultDetail> list = inspectionResultDetailManager.findByResultId(id);
        if (list != null && !list.isEmpty()) {
            result.setResultDetails(list);
        }
        return result;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean updateInfo(BizInspectionResult t) {
        // Updating with no resultDetails deletes the result's existing details, through the same
        // processDetail path.
        boolean save = this.updateById(t);
        if (save) {
            processDetail(t);
        }
        return save;
    }

    @Override
    public PageList<BizInspectionResult> findByPage(QueryFilter<BizInspectionResult> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        IPage<BizInspectionResult> result = this.baseMapper.findByPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        // teamId values are sent as org ids in one comma-joined remote call per page. An empty
        // page sends an empty string.
        List<String> orgIds = result.getRecords().stream().map(BizInspectionResult::getTeamId).collect(Collectors.toList());

        ArrayNode orgArrayNode = ucFeignService.getOrgsByIds(String.join(",", orgIds));
        Map<String, String> map = Maps.newHashMap();
        // Builds an id-to-name map from the returned org nodes. Records whose team is not in the
        // map keep their existing teamName.
        if (BeanUtils.isNotEmpty(orgArrayNode)) {
            for (JsonNode orgNode : orgArrayNode) {
                String name = JsonUtil.getString(orgNode, "name");
                String id = JsonUtil.getString(orgNode, "id");
                map.put(id, name);
            }
        }
        result.getRecords().forEach(detail -> {
            if (CollectionUtils.isEmpty(map)) {
                // This return only skips the current record inside the lambda. It does not leave
                // findByPage.
                return;
            }
            if (null != map.get(detail.getTeamId())) {
                detail.setTeamName(map.get(detail.getTeamId()));
            }
        });
        return new PageList<>(result);
    }

    @Override
    public PageList<BizInspectionResult> queryByPage(QueryFilter<BizInspectionResult> queryFilter) {
        PageBean pageBean = queryFilter.getPageBean();
        // Uses the mapper's page query without filling in team names.
        IPage<BizInspectionResult> result = this.baseMapper.page(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean replaceCar(ReplaceCarVO carVO) {
        //修改原车辆结束里程
        BizCarTaskLog bthModel = carVO.getBthModel();
        // The old log is matched by id. isUse is set to 0 and the end mileage recorded, and taskId
        // is also overwritten from the submitted model. The update result is not checked.
        LambdaUpdateWrapper<BizCarTaskLog> updateWrapper = new LambdaUpdateWrapper<BizCarTaskLog>()
                .eq(BizCarTaskLog::getId, bthModel.getId())
                .set(BizCarTaskLog::getTaskId, bthModel.getTaskId())
                .set(BizCarTaskLog::getIsUse, 0)
                .set(BizCarTaskLog::getEndMileage, bthModel.getEndMileage());
        carTaskLogManager.update(updateWrapper);
        //新车辆信息
        BizCarTaskLog thModel = carVO.getThModel();
        // The new log is flagged in use so that the detail manager's end() selects it as the
        // task's newest in-use row.
        thModel.setIsUse(1);
        boolean save = carTaskLogManager.save(thModel);
        if (!save){
            // Returning false does not throw, so the earlier update of the old log still commits.
            return false;
        }
        //更新巡检任务车辆信息
        LambdaUpdateWrapper<BizInspectionResult> wrapper = new LambdaUpdateWrapper<>();
        // Results are matched by taskId, so every result row of the task receives the new car's
        // code and check fields.
        wrapper.eq(BizInspectionResult::getTaskId,thModel.getTaskId());
        wrapper.set(BizInspectionResult::getCarCode,thModel.getCarCode());
        wrapper.set(BizInspectionResult::getCarAppearance,thModel.getCarAppearance());
        wrapper.set(BizInspectionResult::getCarEngine,thModel.getCarEngine());
        wrapper.set(BizInspectionResult::getCarFfe,thModel.getCarFfe());
        wrapper.set(BizInspectionResult::getCarLight,thModel.getCarLight());
        wrapper.set(BizInspectionResult::getCarOp,thModel.getCarOp());
        return update(wrapper);
    }
}
