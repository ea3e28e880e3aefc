/*
 * Reads file records through the DAO and fills in each record's preview URL through the file
 * manager. It also binds a QR code file to a common id. Each read path calls minioPreviewFile once
 * per record and catches its IllegalStateException, so a failed preview leaves that record's
 * filePreviewUrl null instead of failing the request. viewQrCode relies on the base context for
 * the current user id.
 */
package com.alrania.rescue.file.manager.impl;

import com.alrania.base.context.BaseContext;
import com.alrania.base.util.BeanUtils;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.file.dao.BizRescueFileCommonDao;
import com.alrania.rescue.file.manager.BizRescueFileCommonManager;
import com.alrania.rescue.file.model.BizRescueFileCommon;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 文件公共信息 业务层实现类
 * </p>
 *
 */
@Service
public class BizRescueFileCommonManagerImpl implements BizRescueFileCommonManager {

    /**
     * Supplies the current user id that viewQrCode queries by.
     */
    @Resource
    BaseContext baseContext;

    @Resource
    FileManager fileManager;

    @Autowired
    BizRescueFileCommonDao fileDao;
    /**
     * 根据附件公共信息ids集合获取附件
     *
     * @param ids
     * @return
     */
    @Override
    public List<BizRescueFileCommon> getFilePreviewLikeCommonIds(List<String> ids){
        List<BizRescueFileCommon> files = fileDao.getFiles(ids);
        // A null or empty DAO result is returned as is, with nothing to enrich.
        if (files != null && !files.isEmpty()){
            for (BizRescueFileCommon file : files){
                String previewFile = null;
                try {
                    // The stored filePath serves as the name to preview; on failure the loop still
                    // moves on to the next file.
                    previewFile = minioPreviewFile(file.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                file.setFilePreviewUrl(previewFile);
            }
        }
        return files;
    }

    @Override
    public List<BizRescueFileCommon> getFileByCommonId(String companyId) {
        // Same enrichment as getFilePreviewLikeCommonIds, but the records come from the
        // company-scoped query.
        List<BizRescueFileCommon> files = fileDao.getSysFiles(companyId);
        if (files != null && !files.isEmpty()){
            for (BizRescueFileCommon file : files){
                String previewFile = null;
                try {
                    previewFile = minioPreviewFile(file.getFilePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                file.setFilePreviewUrl(previewFile);
            }
        }
        return files;
    }


    /**
     * 更新二维码
     *
     * @param fileCommon
     */
    @Override
    public void qrCodeSaveOrUpdate(BizRescueFileCommon fileCommon) {
        // Wraps the single fileId in a one-element list so the batch update links it to the
        // commonId.
        fileManager.updateFileBizIdByIds(Arrays.asList(fileCommon.getFileId()),fileCommon.getCommonId());
    }

    /**
     * 预览附件
     *
     * @param fileName
     * @return
     */
    @Override
    public String minioPreviewFile(String fileName){
        try {
            // The first argument is passed as null; any exception is rethrown wrapped, with the
            // file name in the message.
            return fileManager.minioPreviewFile(null,fileName);
        } catch (Exception e) {
            throw new IllegalStateException("预览附件失败: " + fileName, e);
        }
    }

    @Override
    public BizRescueFileCommon viewQrCode() {
        String userId = baseContext.getCurrentUserId();
        BizRescueFileCommon fileCommon = fileDao.viewQrCode(userId);
        // A preview is attempted only when a record was found and it has a non-empty file path;
        // otherwise the record is returned unchanged.
        if (BeanUtils.isNotEmpty(fileCommon) && StringUtils.isNotEmpty(fileCommon.getFilePath())){
            String previewFile = null;
            try {
                previewFile = minioPreviewFile(fileCommon.getFilePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileCommon.setFilePreviewUrl(previewFile);
        }
        return fileCommon;
    }
}
