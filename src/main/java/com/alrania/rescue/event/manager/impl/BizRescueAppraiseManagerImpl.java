/*
 * Stores rescue appraisal (revisit) records with their attached files, and writes a node "12"
 * handle entry that records the revisit result. saveInfo and updateInfo both run dataGovern first
 * and then persist the row. They then rebind two file groups to the row's id under the bizCodes
 * "rescueCost" and "rescueAppraise", and getInfo reads the files back by splitting on those same
 * codes. getRescueFileCommons gathers cost files from node 10 and 11 handle entries. bathRatings
 * inserts default appraisals, each with a system-authored handle entry.
 */
package com.alrania.rescue.event.manager.impl;

import com.alrania.base.cache.CacheManager;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.StringUtil;
import com.alrania.file.model.DefaultFile;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.event.dao.BizRescueAppraiseDao;
import com.alrania.rescue.event.manager.BizRescueAppraiseManager;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.model.BizRescueAppraise;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.alrania.sysConfig.persistence.manager.SysDictionaryDetailManager;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 救援-评价记录表 业务实现类
 */
@Service
public class BizRescueAppraiseManagerImpl extends BaseManagerImpl<BizRescueAppraiseDao, BizRescueAppraise> implements BizRescueAppraiseManager {

    @Resource
    BizRescueHandleManager handleManager;
    @Resource
    SysDictionaryDetailManager sysDictionaryDetailManager;
    @Resource
    FileManager fileManager;
    @Resource
    BizRescueFileCommonManager fileCommonManager;
    @Autowired
    CacheManager cacheManager;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveInfo(BizRescueAppraise t) {
        // dataGovern rejects a null revisit result before anything is written, which also keeps
        // the toString call on it below from failing.
        t = dataGovern(t);
        boolean save = save(t);
        // A failed insert throws rather than returning false, so the transaction, which rolls back
        // on any Exception, leaves nothing behind.
        if (!save) {
            throw new BaseException("评价记录失败");
        }
        // setHands supplies the current user, team and time; only the node, rescue id and text are
        // added here.
        BizRescueHandle handle = handleManager.setHands();
        handle.setRescueNode("12");
        String rescueId = t.getRescueId();
        // Without a rescue id no handle entry is written, but the file steps below still run.
        if (rescueId != null) {
            handle.setRescueId(rescueId);
            try {
                // The numeric revisit result is turned into display text through the "hfjg"
                // dictionary before it is stored in the handle text.
                String text = sysDictionaryDetailManager.getTextByValue("hfjg", t.getRevisitResult().toString());
                handle.setHandleInfo("回访结果：" + text);
                boolean b = handleManager.save(handle);
                if (!b) {
                    throw new BaseException("回访记录失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Files are bound after the insert so that t.getId() is read once save has run; cost files
        // go through specialFiles because they may belong to other records, appraisal files
        // through commonFiles.
        List<BizRescueFileCommon> rescueFiles = t.getRescueFiles();
        specialFiles(rescueFiles, t.getId(), "rescueCost");
        List<BizRescueFileCommon> appraiseFiles = t.getAppraiseFiles();
        commonFiles(appraiseFiles, t.getId(), "rescueAppraise");
        return true;
    }

    /**
     * 已关联其他记录的文件拷贝一份绑定到当前业务;未关联的文件更新bizId和bizCode,没有则删除文件
     */
    private void specialFiles(List<BizRescueFileCommon> specialFiles, String bizId, String bizCode) {
        // As in commonFiles, a null or empty list removes the files for that bizId and bizCode.
        if (!CollectionUtils.isEmpty(specialFiles)) {
            // Entries with a commonId point at files owned by another record. Those file rows are
            // duplicated rather than moved, so the other record keeps its files. Files already
            // bound to this record are left as they are.
            List<String> existFileIds = specialFiles.stream().filter(f -> !StringUtil.isEmpty(f.getCommonId()) && !f.getCommonId().equals(bizId)).map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            if (!existFileIds.isEmpty()) {
                List<DefaultFile> existFiles = fileManager.list(new LambdaQueryWrapper<DefaultFile>().in(DefaultFile::getId, existFileIds));
                existFiles.forEach(f -> {
                    // Clearing the id makes saveBatch insert each copy as a new file row tied to
                    // this bizId and bizCode.
                    f.setId(null);
                    f.setBizCode(bizCode);
                    f.setBizId(bizId);
                });
                fileManager.saveBatch(existFiles);
            }
            // Entries with no commonId are files not yet bound to any record, so their rows are
            // repointed instead of copied.
            List<String> unboundFileIds = specialFiles.stream().filter(f -> StringUtil.isEmpty(f.getCommonId())).map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            if (!unboundFileIds.isEmpty()) {
                fileManager.updateFileBizIdByIds(unboundFileIds, bizId, bizCode);
            }
        } else {
            fileManager.removeFile(bizId, bizCode);
        }
    }

    /**
     * 有文件则更新bizId和bizCode,没有则删除文件
     */
    private void commonFiles(List<BizRescueFileCommon> commonFiles, String bizId, String bizCode) {
        // Every listed file is repointed, whatever its commonId; a null or empty list deletes the
        // files under this bizId and bizCode, so saving with no appraisal files removes earlier
        // ones.
        if (!CollectionUtils.isEmpty(commonFiles)) {
            List<String> fileIds = commonFiles.stream().map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            fileManager.updateFileBizIdByIds(fileIds, bizId, bizCode);
        } else {
            fileManager.removeFile(bizId, bizCode);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateInfo(BizRescueAppraise t) {
        t = dataGovern(t);
        boolean update = updateById(t);
        // When no row matches the id, false is returned and the files are left as they are.
        if (!update) {
            return false;
        }
        List<BizRescueFileCommon> rescueFiles = t.getRescueFiles();
        if (CollectionUtils.isNotEmpty(rescueFiles)) {
            // Unbound cost files are repointed here, and specialFiles below also copies those
            // owned by other records.
            List<String> fileIds = rescueFiles.stream().filter(f -> StringUtil.isEmpty(f.getCommonId())).map(BizRescueFileCommon::getFileId).collect(Collectors.toList());
            fileManager.updateFileBizIdByIds(fileIds, t.getId(), "rescueCost");
        }
        specialFiles(rescueFiles, t.getId(), "rescueCost");
        List<BizRescueFileCommon> appraiseFiles = t.getAppraiseFiles();
        commonFiles(appraiseFiles, t.getId(), "rescueAppraise");
        return true;
    }

    BizRescueAppraise dataGovern(BizRescueAppraise t) {
        /*
          回访结果为2或3时清空评价相关字段
         */
        Integer revisitResult = t.getRevisitResult();
        // Assert.notNull throws IllegalArgumentException, which stops both saveInfo and updateInfo
        // before anything is persisted.
        Assert.notNull(revisitResult, "需回访的结果不能为空");
        // After this step, a record with result 2 or 3 keeps only its revisit data.
        if (revisitResult.equals(2) || revisitResult.equals(3)) {
            t.setAppraiseTime(null);
            t.setAppraiseScore(null);
            t.setAppraiseTel(null);
            t.setIsComplain(null);//是否投诉
            t.setIsCost(null);//是否查看费用
            t.setIsInvoice(null);//是否开票
            t.setIsInvoice(null);//是否开票
            t.setAppraiseInfo(null);//评价内容
        }
        return t;
    }

    @Override
    public BizRescueAppraise getInfo(String id) {
        BizRescueAppraise appraise = get(id);
        // A missing id yields an empty object instead of null.
        if (appraise == null) {
            return new BizRescueAppraise();
        }
        List<BizRescueFileCommon> files = fileCommonManager.getFileByCommonId(id);
        if (files != null && !files.isEmpty()) {
            // Files are grouped by bizCode. Those without a code are dropped, and a code with no
            // files leaves its list null.
            Map<String, List<BizRescueFileCommon>> map = files.stream().filter(p -> p.getBizCode() != null).collect(Collectors.groupingBy(BizRescueFileCommon::getBizCode));
            appraise.setRescueFiles(map.get("rescueCost"));
            appraise.setAppraiseFiles(map.get("rescueAppraise"));
        }
        return appraise;
    }

    @Override
    public List<BizRescueFileCommon> getRescueFileCommons(String rescueId) {
        // Only non-deleted handle entries of nodes 10 and 11 for the rescue are used, and their
        // ids are the commonIds the files are searched by.
        List<String> idList = handleManager.list(new LambdaQueryWrapper<BizRescueHandle>()
                        .eq(BizRescueHandle::getRescueId, rescueId)
                        .in(BizRescueHandle::getRescueNode, Arrays.asList(10, 11))
                        .eq(BizRescueHandle::getIsDele, "0")).stream()
                .map(BizRescueHandle::getId)
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(idList)) {
            return Collections.emptyList();
        }
        // Every file is relabelled "rescueCost" so the result matches the rescueFiles group that
        // saveInfo and getInfo use.
        return fileCommonManager.getFilePreviewLikeCommonIds(idList).stream().peek(file -> file.setBizCode("rescueCost")).collect(Collectors.toList());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean bathRatings() {
        // defaultRatings supplies the appraisal rows to insert; if the batch insert fails, no
        // handle entries are written.
        List<BizRescueAppraise> bizRescueAppraises = this.baseMapper.defaultRatings();
        boolean saveBatch = this.saveBatch(bizRescueAppraises);
        if (!saveBatch) {
            return false;
        }
        ArrayList<BizRescueHandle> bizRescueHandles = new ArrayList<>();
        bizRescueAppraises.forEach(app -> {
            BizRescueHandle handle = new BizRescueHandle();
            handle.setRescueNode("12");
            String rescueId = app.getRescueId();
            // Rows without a rescue id get no handle entry. The others get a node "12" entry
            // stamped with the current time and attributed to user "1".
            if (rescueId != null) {
                handle.setRescueId(rescueId);
                handle.setHandleInfo("回访结果：满意");
                handle.setHandleTime(LocalDateTime.now());
                handle.setHandleUserId("1");
                handle.setHandleUserName("系统管理员");
                bizRescueHandles.add(handle);
            }
        });
        return handleManager.saveBatch(bizRescueHandles);
    }

}
