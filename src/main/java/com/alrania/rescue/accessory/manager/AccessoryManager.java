package com.alrania.rescue.accessory.manager;

import com.alrania.base.manager.BaseManager;
import com.alrania.rescue.accessory.model.Accessory;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
*<pre>
* 描述：通用附件 处理接口
* </pre>
*/
public interface AccessoryManager extends BaseManager<Accessory> {
    /**
     * 工程图纸文件上传
     *
     * @param file     文件对象
     * @param sourceId 资源Id
     * @return
     */
    String minioDrawingUpload(MultipartFile file, String sourceId);

    /**
     * Upload variant that also takes remarkVal, name and idVal, and returns the stored Accessory.
     */
    Accessory minIoUpload(MultipartFile file, String bizPath, String remarkVal, String name, String idVal);

    /**
     * Overload that narrows the export by bizPath and remarkVal, then writes the file to the
     * response.
     */
    void minIoDownFile(String ids, String bizPath, String remarkVal, String name, HttpServletResponse response) throws Exception;

    /**
    * minio 文件导出接口
    * @param ids 文件业务ID
    * @param name 文档名称
    * @param response
    * @throws Exception
    */
    void minIoDownFile(String ids, String name, HttpServletResponse response) throws Exception;

    /**
     * Removes stored files identified by bucket, business id and business type.
     */
    void minIoRemoveFile(String bucketName, String businessId, String businessType);

    /**
     *
     * @param file 上传的文件
     * @param bizPath 存放路径
     * @return
     */
    Accessory minioUpload(MultipartFile file, String bizPath, HttpServletResponse response) throws Exception;

    /**
    * 根据资源ID查询附件信息
    * @return
    */
    List<Accessory> getAccessoryBySourceId(String sourceId);

    /**
     * Same as getAccessoryBySourceId, narrowed to one remark value.
     */
    List<Accessory> getAccessoryBySourceIdAndRemark(String sourceId, String remark);

    /**
     * Deletes the attachments belonging to one source id.
     */
    void delAccessoryBySourceId(String id);

    /**
    * 根据资源ID 批量查询附件信息
    * @return
    */
    List<Accessory> getAccessoryBySourceIds(List<String> sourceId);

    /**
     * 根据资源ID 批量删除附件信息
     * @param sourceIds 资源ID
     */
    boolean delAccessoryBySourceIds(List<String> sourceIds);
}
