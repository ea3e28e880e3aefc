package com.alrania.rescue.file.manager;

import com.alrania.rescue.file.model.BizRescueFileCommon;

import java.util.List;

/**
 * <p>
 * 文件公共信息 业务层API类
 * </p>
 *
 */
public interface BizRescueFileCommonManager{

    /**
     * 根据附件公共信息ids集合获取附件
     * @param ids
     * @return
     */
    List<BizRescueFileCommon> getFilePreviewLikeCommonIds(List<String> ids);

    List<BizRescueFileCommon> getFileByCommonId(String companyId);

    /**
     * 更新二维码
     * @param fileCommon
     */
    void qrCodeSaveOrUpdate(BizRescueFileCommon fileCommon);

    /**
     * 预览附件
     * @param fileName
     * @return
     */
    String minioPreviewFile(String fileName);

    BizRescueFileCommon viewQrCode();
}
