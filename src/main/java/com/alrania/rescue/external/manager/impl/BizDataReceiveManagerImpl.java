/*
 * Retries inbound data records that were left unprocessed or that failed, within a time window.
 * Both RetryReceive overloads select BizDataReceive rows with status 0 or 2 whose receive time
 * falls in a half-open range, then route each one. Records from the one source system matched
 * below are handled here: node-sync records create a BizRescueHandle tied to the rescue order, and
 * image records are decoded by base64ToMultipart, uploaded through FileManager and linked to an
 * existing handle. All other source systems go to ReceiveEventManager.retryReceive. Each record
 * handled here is saved with status 1 on success, or with status 2 and the error message on
 * failure.
 */
package com.alrania.rescue.external.manager.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.base.util.JsonUtil;
import com.alrania.file.config.UploadResult;
import com.alrania.file.model.DefaultFile;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.external.dao.BizDataReceiveDao;
import com.alrania.rescue.external.enums.RescueNodeEnum;
import com.alrania.rescue.external.manager.BizDataReceiveManager;
import com.alrania.rescue.external.manager.ReceiveEventManager;
import com.alrania.rescue.external.model.BizDataReceive;
import com.alrania.rescue.external.model.RescueNode;
import com.alrania.rescue.external.model.RescueNodeFile;
import com.alrania.rescue.external.utils.ConvertUtils;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import fr.opensagres.odfdom.converter.core.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * Spring service whose list, getOne and saveOrUpdate calls come from BaseManagerImpl, working on
 * BizDataReceive rows through BizDataReceiveDao.
 */
@Service
public class BizDataReceiveManagerImpl extends BaseManagerImpl<BizDataReceiveDao, BizDataReceive> implements BizDataReceiveManager {

    /**
     * Static because the static base64ToMultipart also logs through it.
     */
    private static final Logger log = LoggerFactory.getLogger(BizDataReceiveManagerImpl.class);

    /**
     * Receives every record whose source system differs from the literal checked in the retry
     * loops.
     */
    @Resource
    private ReceiveEventManager receiveEventManager;
    @Resource
    private BizRescueInfoManager bizRescueInfoManager;
    @Resource
    private BizRescueHandleManager bizRescueHandleManager;
    @Resource
    private FileManager fileManager;

    /**
     * Retries one calendar day by turning the date into the range from midnight of that day up to,
     * but not including, midnight of the next day.
     */
    @Override
    public void RetryReceive(LocalDate localDate) throws Exception {
        // 转为 LocalDateTime
        java.time.LocalDateTime startOfDay = localDate.atStartOfDay();
        java.time.LocalDateTime endOfDay = localDate.plusDays(1).atStartOfDay();

        // 处理状态为 0 或 2（处理失败）的记录需要重试
        List<Integer> errStatus = new ArrayList<>(java.util.Arrays.asList(0, 2));
        LambdaQueryWrapper<BizDataReceive> wrapper = new LambdaQueryWrapper<>();
        // Status 1 is excluded, so records that already succeeded are not replayed and do not
        // create a second handle row.
        wrapper.in(BizDataReceive::getProcessStatus, errStatus);
        // The lower bound is inclusive and the upper bound exclusive, so a record received exactly
        // at the next midnight belongs to the next day's run.
        wrapper.ge(BizDataReceive::getReceiveTime, startOfDay);
        wrapper.lt(BizDataReceive::getReceiveTime, endOfDay);
        // All matching records are loaded at once and then processed one by one in this loop.
        List<BizDataReceive> list = this.list(wrapper);
        for (BizDataReceive bizDataReceive : list) {
            // A record from this source whose business type matches neither branch is left
            // untouched and keeps its status, so every later retry selects it again.
            if (bizDataReceive.getSourceSystem().equals("阳光救援")) {
                if ("救援过程信息同步".equals(bizDataReceive.getBusinessType())) {
                    try {
                        // A parse failure, a missing order or a failing save all land in the catch
                        // below and mark the record with status 2.
                        RescueNode rescueNode = JSON.parseObject(bizDataReceive.getContent(), RescueNode.class);
                        //获取救援单信息
                        String orderId = rescueNode.getOrderId();
                        LambdaQueryWrapper<BizRescueInfo> queryWrapper = new LambdaQueryWrapper<>();
                        queryWrapper.eq(BizRescueInfo::getOrderId, orderId);
                        // Looks up the internal rescue order by the external order id; a missing
                        // order raises an exception instead of saving a handle with no rescue id.
                        BizRescueInfo bizRescueInfo = bizRescueInfoManager.getOne(queryWrapper);
                        if (Objects.isNull(bizRescueInfo)) {
                            throw new BaseException("参数错误，根据救援工单ID无法获取救援单信息！");
                        }
                        BizRescueHandle rescueHandle = new BizRescueHandle();
                        // The handle keeps the external node id, while rescueId points at the
                        // internal rescue record that was just found.
                        rescueHandle.setNodeId(rescueNode.getId());
                        rescueHandle.setRescueId(bizRescueInfo.getId());
                        // The external process name is mapped through RescueNodeEnum to the
                        // internal node code.
                        rescueHandle.setRescueNode(RescueNodeEnum.getXcCodeByName(rescueNode.getProcessName()));
                        // The external payload carries a single user value, so it is stored as
                        // both the user id and the user name.
                        rescueHandle.setHandleUserId(rescueNode.getProcessUser());
                        rescueHandle.setHandleUserName(rescueNode.getProcessUser());
                        // The team is taken from the rescue order, not from the node payload.
                        rescueHandle.setHandleTeamId(bizRescueInfo.getTeamId());
                        rescueHandle.setHandleTeamName(bizRescueInfo.getTeamName());
                        rescueHandle.setHandleTime(ConvertUtils.convertToLocalDateTime(rescueNode.getProcessTime()));
                        rescueHandle.setHandleInfo(rescueNode.getProcessContent());
                        // A null coordinate stays null instead of becoming the string "null".
                        rescueHandle.setHandleLat(rescueNode.getLat() == null ? null : String.valueOf(rescueNode.getLat()));
                        rescueHandle.setHandleLng(rescueNode.getLng() == null ? null : String.valueOf(rescueNode.getLng()));
                        // The handle is saved before status 1 is set, so a failed save still
                        // leaves the record at status 2.
                        bizRescueHandleManager.save(rescueHandle);
                        bizDataReceive.setProcessStatus(1);
                    } catch (Exception e) {
                        // e.getMessage() can be null for some exceptions, in which case the stored
                        // error message is null.
                        bizDataReceive.setProcessStatus(2);
                        bizDataReceive.setErrorMessage(e.getMessage());
                        log.error("接收阳光救援节点处理失败！错误：{}", e.getMessage());
                    } finally {
                        // Runs on both success and failure, so the new status is always written
                        // back and a record that fails again stays eligible for later retries.
                        this.saveOrUpdate(bizDataReceive);
                    }
                } else if ("救援图片信息".equals(bizDataReceive.getBusinessType())) {
                    try {
                        RescueNodeFile rescueNodeFile = JSON.parseObject(bizDataReceive.getContent(), RescueNodeFile.class);
                        LambdaQueryWrapper<BizRescueHandle> queryWrapper = new LambdaQueryWrapper<>();
                        // The numeric process id is turned into a string and mapped through
                        // RescueNodeEnum to the same node code stored on handles.
                        String rescueNode = RescueNodeEnum.getXcCodeByCode(String.valueOf(rescueNodeFile.getProcessId()));
                        queryWrapper.eq(BizRescueHandle::getRescueNode, rescueNode);
                        // The handle is matched by node code and by rescueId equal to the file's
                        // order id, which ties the image to a handle created by an earlier
                        // node-sync record.
                        queryWrapper.eq(BizRescueHandle::getRescueId, rescueNodeFile.getOrderId());
                        BizRescueHandle bizRescueHandle = bizRescueHandleManager.getOne(queryWrapper);
                        if (Objects.isNull(bizRescueHandle)) {
                            throw new BaseException("参数错误，根据救援工单ID无法获取救援单信息！");
                        }
                        List<MultipartFile> files = new ArrayList<>();
                        // Converts the base64 payload into an upload part; bad input throws here
                        // and ends up as status 2.
                        MultipartFile multipartFile = base64ToMultipart(rescueNodeFile.getFileData(), rescueNodeFile.getFileName());
                        files.add(multipartFile);
                        JSONObject jsonObject = new JSONObject();
                        // storeType is the only field set on the DefaultFile built from this JSON
                        // and passed to the upload.
                        jsonObject.put("storeType", "minio");
                        DefaultFile file = JsonUtil.toBean(jsonObject.toString(), DefaultFile.class);
                        // Uploads the file first, then binds the new file id to the matched
                        // handle's id so the image can be found through that handle.
                        UploadResult uploadResult = fileManager.uploadFile(file, files, null, null, null);
                        fileManager.updateFileBizIdByIds(Collections.singletonList(uploadResult.getFileId()), bizRescueHandle.getId());
                        bizDataReceive.setProcessStatus(1);
                    } catch (Exception e) {
                        bizDataReceive.setProcessStatus(2);
                        bizDataReceive.setErrorMessage(e.getMessage());
                        log.error("接收阳光救援节点文件处理失败！错误：{}", e.getMessage());
                    } finally {
                        this.saveOrUpdate(bizDataReceive);
                    }
                }
            } else {
                // What happens to the record's status on this path is left entirely to
                // ReceiveEventManager.
                receiveEventManager.retryReceive(bizDataReceive);
            }
        }
    }

    /**
     * Same retry logic as the daily overload, but the caller gives the bounds: startDate
     * inclusive, endDate exclusive. The loop body is the same as the daily one, so a change to
     * either should be made in both.
     */
    @Override
    public void RetryReceive(LocalDateTime startDate, LocalDateTime endDate) throws Exception {
        List<Integer> errStatus = new ArrayList<>(java.util.Arrays.asList(0, 2));
        LambdaQueryWrapper<BizDataReceive> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(BizDataReceive::getProcessStatus, errStatus);
        wrapper.ge(BizDataReceive::getReceiveTime, startDate);
        wrapper.lt(BizDataReceive::getReceiveTime, endDate);
        List<BizDataReceive> list = this.list(wrapper);
        for (BizDataReceive bizDataReceive : list) {
            if (bizDataReceive.getSourceSystem().equals("阳光救援")) {
                if ("救援过程信息同步".equals(bizDataReceive.getBusinessType())) {
                    try {
                        RescueNode rescueNode = JSON.parseObject(bizDataReceive.getContent(), RescueNode.class);
                        //获取救援单信息
                        String orderId = rescueNode.getOrderId();
                        LambdaQueryWrapper<BizRescueInfo> queryWrapper = new LambdaQueryWrapper<>();
                        queryWrapper.eq(BizRescueInfo::getOrderId, orderId);
                        BizRescueInfo bizRescueInfo = bizRescueInfoManager.getOne(queryWrapper);
                        if (Objects.isNull(bizRescueInfo)) {
                            throw new BaseException("参数错误，根据救援工单ID无法获取救援单信息！");
                        }
                        BizRescueHandle rescueHandle = new BizRescueHandle();
                        rescueHandle.setNodeId(rescueNode.getId());
                        rescueHandle.setRescueId(bizRescueInfo.getId());
                        rescueHandle.setRescueNode(RescueNodeEnum.getXcCodeByName(rescueNode.getProcessName()));
                        rescueHandle.setHandleUserId(rescueNode.getProcessUser());
                        rescueHandle.setHandleUserName(rescueNode.getProcessUser());
                        rescueHandle.setHandleTeamId(bizRescueInfo.getTeamId());
                        rescueHandle.setHandleTeamName(bizRescueInfo.getTeamName());
                        rescueHandle.setHandleTime(ConvertUtils.convertToLocalDateTime(rescueNode.getProcessTime()));
                        rescueHandle.setHandleInfo(rescueNode.getProcessContent());
                        rescueHandle.setHandleLat(rescueNode.getLat() == null ? null : String.valueOf(rescueNode.getLat()));
                        rescueHandle.setHandleLng(rescueNode.getLng() == null ? null : String.valueOf(rescueNode.getLng()));
                        bizRescueHandleManager.save(rescueHandle);
                        bizDataReceive.setProcessStatus(1);
                    } catch (Exception e) {
                        bizDataReceive.setProcessStatus(2);
                        bizDataReceive.setErrorMessage(e.getMessage());
                        log.error("接收阳光救援节点处理失败！错误：{}", e.getMessage());
                    } finally {
                        this.saveOrUpdate(bizDataReceive);
                    }
                } else if ("救援图片信息".equals(bizDataReceive.getBusinessType())) {
                    try {
                        RescueNodeFile rescueNodeFile = JSON.parseObject(bizDataReceive.getContent(), RescueNodeFile.class);
                        LambdaQueryWrapper<BizRescueHandle> queryWrapper = new LambdaQueryWrapper<>();
                        String rescueNode = RescueNodeEnum.getXcCodeByCode(String.valueOf(rescueNodeFile.getProcessId()));
                        queryWrapper.eq(BizRescueHandle::getRescueNode, rescueNode);
                        queryWrapper.eq(BizRescueHandle::getRescueId, rescueNodeFile.getOrderId());
                        BizRescueHandle bizRescueHandle = bizRescueHandleManager.getOne(queryWrapper);
                        if (Objects.isNull(bizRescueHandle)) {
                            throw new BaseException("参数错误，根据救援工单ID无法获取救援单信息！");
                        }
                        List<MultipartFile> files = new ArrayList<>();
                        MultipartFile multipartFile = base64ToMultipart(rescueNodeFile.getFileData(), rescueNodeFile.getFileName());
                        files.add(multipartFile);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("storeType", "minio");
                        DefaultFile file = JsonUtil.toBean(jsonObject.toString(), DefaultFile.class);
                        UploadResult uploadResult = fileManager.uploadFile(file, files, null, null, null);
                        fileManager.updateFileBizIdByIds(Collections.singletonList(uploadResult.getFileId()), bizRescueHandle.getId());
                        bizDataReceive.setProcessStatus(1);
                    } catch (Exception e) {
                        bizDataReceive.setProcessStatus(2);
                        bizDataReceive.setErrorMessage(e.getMessage());
                        log.error("接收阳光救援节点文件处理失败！错误：{}", e.getMessage());
                    } finally {
                        this.saveOrUpdate(bizDataReceive);
                    }
                }
            } else {
                receiveEventManager.retryReceive(bizDataReceive);
            }
        }
    }

    /**
     * Validates the inputs, strips any data-URI header, decodes the bytes, adds an extension if
     * needed, writes a temp file, wraps it in a DiskFileItem and returns it as a
     * CommonsMultipartFile.
     */
    public static MultipartFile base64ToMultipart(String base64, String fileName) throws IOException {
        // 1. 参数校验
        if (base64 == null || base64.isEmpty()) {
            // A null or empty input is rejected before any decoding or file work starts.
            throw new IllegalArgumentException("Base64字符串不能为空");
        }
        if (fileName == null || fileName.isEmpty()) {
            throw new IllegalArgumentException("文件名不能为空");
        }

        // 2. 去除Base64头信息（如data:image/png;base64,）
        String[] parts = base64.split(",");
        // Exactly two comma-separated parts are read as header and payload, for example
        // "data:image/png;base64,<payload>" gives header "data:image/png;base64". Any other number
        // of parts decodes the whole string.
        String data = parts.length == 2 ? parts[1] : base64;

        // 3. Base64解码
        byte[] fileBytes = Base64.getDecoder().decode(data);

        // 4. 文件名无扩展名时补全扩展名
        if (!fileName.contains(".")) {
            // The extension is the header's subtype: "data:image/png;base64" splits to
            // "data:image/png", then to "png", so "photo" becomes "photo.png". Without a header it
            // defaults to "jpg".
            String mimeType = parts.length == 2 ? parts[0].split(";")[0].split("/")[1] : "jpg";
            fileName += "." + mimeType;
        }

        // 5. 创建临时文件
        Path tempFile = null;
        try {
            // The file name goes into the suffix so the temp file keeps its extension, which
            // Files.probeContentType can use below.
            tempFile = Files.createTempFile("upload_", "_" + fileName);
            Files.write(tempFile, fileBytes);

            // 6. 获取MIME类型（优先使用Base64头信息，否则按临时文件探测）
            String contentType = parts.length == 2 ?
                    parts[0].split(";")[0].replace("data:", "") :
                    Files.probeContentType(tempFile);

            // 7. 创建FileItem
            FileItem fileItem = new DiskFileItem(
                    "file",
                    contentType != null ? contentType : "application/octet-stream",
                    false,
                    fileName,
                    (int) Files.size(tempFile), // 注意int类型转换
                    tempFile.getParent().toFile()
            );

            // 8. 写入FileItem
            try (InputStream input = Files.newInputStream(tempFile);
                 OutputStream os = fileItem.getOutputStream()) {
                // try-with-resources closes both streams, which completes the write into the
                // FileItem before it is wrapped.
                IOUtils.copy(input, os);
            }

            // 9. 转换为MultipartFile
            return new CommonsMultipartFile(fileItem);
        } finally {
            // 10. 清理临时文件
            if (tempFile != null) {
                try {
                    // The temp file is deleted on every path once the item is built; a deletion
                    // failure is only logged and does not hide the result or the original
                    // exception.
                    Files.deleteIfExists(tempFile);
                } catch (IOException e) {
                    log.warn("临时文件删除失败: {}", tempFile, e);
                }
            }
        }
    }
}
