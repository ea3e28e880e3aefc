// Stand-in for the framework's UploadResult: what FileManager.uploadFile hands back.
package com.alrania.file.config;

import lombok.Data;

/**
 * 上传结果
 */
@Data
public class UploadResult {

    /**
     * 附件ID
     */
    private String fileId;

    /**
     * 原文件名
     */
    private String fileName;

    /**
     * 桶内对象名
     */
    private String filePath;

    /**
     * 字节数
     */
    private Long size;
}
