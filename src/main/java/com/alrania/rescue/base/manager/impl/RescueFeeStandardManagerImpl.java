/*
 * Manages rescue fee standards together with their benchmark and additional detail rows, which are
 * stored separately and keyed by the standard's id. Reads assemble a standard with both child
 * lists and its file info. save and updateById write the parent row, then replace each supplied
 * child list wholesale. Deletes remove the parent rows and their child rows within the same
 * transactional call. get, create, update, remove and removeByIds(String...) delegate to these
 * methods, and only removeByIds(String...) passes the boolean result on, as a void.
 */
package com.alrania.rescue.base.manager.impl;

import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.rescue.base.dao.RescueFeeStandardDao;
import com.alrania.rescue.base.manager.RescueFeeStandardDetailsAdditionalManager;
import com.alrania.rescue.base.manager.RescueFeeStandardDetailsBenchmarkManager;
import com.alrania.rescue.base.manager.RescueFeeStandardManager;
import com.alrania.rescue.base.model.RescueFeeStandard;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RescueFeeStandardManagerImpl extends BaseManagerImpl<RescueFeeStandardDao, RescueFeeStandard> implements RescueFeeStandardManager {
    @Resource
    private RescueFeeStandardDetailsAdditionalManager rescueFeeStandardDetailsAdditionalManager;
    @Resource
    private RescueFeeStandardDetailsBenchmarkManager rescueFeeStandardDetailsBenchmarkManager;
    @Resource
    private BizRescueFileCommonManager fileCommonManager;
    @Resource
    private SysIdentityManager sysIdentityManager;

    private static final String FILE_TYPE = "RescueFeeStandard";

    @Override
    public RescueFeeStandard get(Serializable id) {
        return this.getById(id);
    }

    @Override
    public RescueFeeStandard getById(Serializable id) {
        // Returns null when no row matches; the child lists and file info are loaded only for a
        // found standard.
        RescueFeeStandard rescueFeeStandard = baseMapper.selectById(id);
        if (null != rescueFeeStandard) {
            rescueFeeStandard.setRescueFeeStandardDetailsBenchmarkList(rescueFeeStandardDetailsBenchmarkManager.queryListByRescueFeeStandardId(rescueFeeStandard.getId()));
            rescueFeeStandard.setRescueFeeStandardDetailsAdditionalList(rescueFeeStandardDetailsAdditionalManager.queryListByRescueFeeStandardId(rescueFeeStandard.getId()));
            rescueFeeStandard.setFileInfo(fileCommonManager.getFileByCommonId(rescueFeeStandard.getId()));
        }
        return rescueFeeStandard;
    }

    @Override
    @Transactional
    public boolean save(RescueFeeStandard t) {
        // Each new standard gets the next sn, a code from the RescueFeeStandardNo identity
        // sequence and status 0 before it is inserted.
        t.setSn(this.getNextSequence(null));
        t.setCode(sysIdentityManager.nextId("RescueFeeStandardNo"));
        t.setStatus(0);
        // The parent insert runs before the child loops because both loops read t.getId() as the
        // rows' foreign key.
        Integer result = baseMapper.insert(t);

        // A null or empty benchmark list skips this whole block, so no existing benchmark rows are
        // removed.
        if (t.getRescueFeeStandardDetailsBenchmarkList() != null && t.getRescueFeeStandardDetailsBenchmarkList().size() > 0) {
            HashMap<String, Object> map = new HashMap<>(1);
            // The map limits the sn lookup to detail rows that belong to this standard.
            map.put("RESCUE_FEE_STANDARD_ID_", t.getId());
            t.getRescueFeeStandardDetailsBenchmarkList().forEach(e -> {
                e.setRescueFeeStandardId(t.getId());
                e.setSn(rescueFeeStandardDetailsBenchmarkManager.getNextSequence(map));
            });
            // Existing rows for the standard are deleted before the batch insert, so the supplied
            // list replaces them rather than merging with them.
            rescueFeeStandardDetailsBenchmarkManager.removeByRescueFeeStandardId(t.getId());
            rescueFeeStandardDetailsBenchmarkManager.saveBatch(t.getRescueFeeStandardDetailsBenchmarkList());
        }
        if (t.getRescueFeeStandardDetailsAdditionalList() != null && t.getRescueFeeStandardDetailsAdditionalList().size() > 0) {
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("RESCUE_FEE_STANDARD_ID_", t.getId());
            t.getRescueFeeStandardDetailsAdditionalList().forEach(e -> {
                e.setRescueFeeStandardId(t.getId());
                // An additional row without its own upper limit inherits the standard's
                // upperLimit.
                if (null == e.getUpperLimit()) {
                    e.setUpperLimit(t.getUpperLimit());
                }
                e.setSn(rescueFeeStandardDetailsAdditionalManager.getNextSequence(map));
            });
            rescueFeeStandardDetailsAdditionalManager.removeByRescueFeeStandardId(t.getId());
            rescueFeeStandardDetailsAdditionalManager.saveBatch(t.getRescueFeeStandardDetailsAdditionalList());
        }
        t.getFileInfo();
        // True only if the parent insert affected at least one row; the child writes do not change
        // the result.
        return null != result && result >= 1;
    }

    @Override
    @Transactional
    public void create(RescueFeeStandard t) {
        this.save(t);
    }

    @Override
    @Transactional
    public void update(RescueFeeStandard t) {
        this.updateById(t);
    }

    @Override
    @Transactional
    public boolean updateById(RescueFeeStandard t) {
        Integer result = baseMapper.updateById(t);
        // Same replacement logic as save; a null or empty list here leaves the stored detail rows
        // unchanged, so an update cannot clear them this way.
        if (t.getRescueFeeStandardDetailsBenchmarkList() != null && t.getRescueFeeStandardDetailsBenchmarkList().size() > 0) {
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("RESCUE_FEE_STANDARD_ID_", t.getId());
            t.getRescueFeeStandardDetailsBenchmarkList().forEach(e -> {
                e.setRescueFeeStandardId(t.getId());
                e.setSn(rescueFeeStandardDetailsBenchmarkManager.getNextSequence(map));
            });
            rescueFeeStandardDetailsBenchmarkManager.removeByRescueFeeStandardId(t.getId());
            rescueFeeStandardDetailsBenchmarkManager.saveBatch(t.getRescueFeeStandardDetailsBenchmarkList());
        }
        if (t.getRescueFeeStandardDetailsAdditionalList() != null && t.getRescueFeeStandardDetailsAdditionalList().size() > 0) {
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("RESCUE_FEE_STANDARD_ID_", t.getId());
            t.getRescueFeeStandardDetailsAdditionalList().forEach(e -> {
                e.setRescueFeeStandardId(t.getId());
                if (null == e.getUpperLimit()) {
                    e.setUpperLimit(t.getUpperLimit());
                }
                e.setSn(rescueFeeStandardDetailsAdditionalManager.getNextSequence(map));
            });
            rescueFeeStandardDetailsAdditionalManager.removeByRescueFeeStandardId(t.getId());
            rescueFeeStandardDetailsAdditionalManager.saveBatch(t.getRescueFeeStandardDetailsAdditionalList());
        }
        t.getFileInfo();
        return null != result && result >= 1;
    }

    @Override
    @Transactional
    public void remove(Serializable id) {
        this.removeById(id);
    }

    @Override
    @Transactional
    public boolean removeById(Serializable id) {
        Integer result = baseMapper.deleteById(id);
        // Child rows are removed by the id's string form whether or not the parent delete matched
        // a row.
        rescueFeeStandardDetailsBenchmarkManager.removeByRescueFeeStandardId(id.toString());
        rescueFeeStandardDetailsAdditionalManager.removeByRescueFeeStandardId(id.toString());

        return null != result && result >= 1;
    }

    @Transactional
    public void removeByIds(String... ids) {
        // Converts the varargs to a list and uses the list overload, so this path removes child
        // rows too.
        List<String> idList = Arrays.asList(ids);
        this.removeByIds(idList);
    }

    @Override
    @Transactional
    public boolean removeByIds(List<String> idList) {
        Integer result = baseMapper.deleteBatchIds(idList);
        rescueFeeStandardDetailsBenchmarkManager.removeByRescueFeeStandardIds(idList);
        rescueFeeStandardDetailsAdditionalManager.removeByRescueFeeStandardIds(idList);

        // The result reflects only the parent delete count.
        return null != result && result >= 1;
    }

    @Override
    @Transactional
    public void updateFlag(String ids,Integer status) {
        // ids is a comma-separated string; for example "a,b" sets STATUS_ to status on the rows
        // whose ID_ is a or b.
        List<String> idsList = Arrays.asList(ids.split(","));
        UpdateWrapper<RescueFeeStandard> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("STATUS_", status).in("ID_", idsList);
        this.update(updateWrapper);
    }

}
