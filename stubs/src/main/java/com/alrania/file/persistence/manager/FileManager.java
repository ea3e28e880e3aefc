// Plain stand-in for the framework's FileManager: file records in table SYS_FILE (MyBatis-Plus), file
// contents in the local object store of MinioUtil. Preview links are signed, expiring URLs served by
// LocalFileController, standing in for MinIO's presigned URLs. Settings: file.bucket (default bucket,
// "rescue"), file.preview-expire-seconds (default 7 days), file.sign-secret (default: random per start).
package com.alrania.file.persistence.manager;

import com.alrania.base.util.StringUtil;
import com.alrania.file.config.UploadResult;
import com.alrania.file.model.DefaultFile;
import com.alrania.file.persistence.dao.DefaultFileDao;
import com.alrania.file.util.MinioUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 附件管理
 */
@Service
public class FileManager extends ServiceImpl<DefaultFileDao, DefaultFile> {

    /**
     * 预览地址的路径，由 LocalFileController 处理
     */
    private static final String PREVIEW_PATH = "/file/v1/preview";

    private static final Logger LOGGER = LoggerFactory.getLogger(FileManager.class);

    private static final DateTimeFormatter DAY_PATH = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final String defaultBucket;

    private final long previewExpireSeconds;

    private final byte[] signKey;

    public FileManager(MinioUtil minioUtil,
                       @Value("${file.bucket:rescue}") String defaultBucket,
                       @Value("${file.preview-expire-seconds:604800}") long previewExpireSeconds,
                       @Value("${file.sign-secret:}") String signSecret) {
        this.defaultBucket = defaultBucket;
        this.previewExpireSeconds = previewExpireSeconds;
        if (StringUtil.isEmpty(signSecret)) {
            this.signKey = new byte[32];
            new SecureRandom().nextBytes(this.signKey);
        } else {
            this.signKey = signSecret.getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * 保存上传的文件并登记附件记录。template 提供存储方式、桶、业务ID和附件标识（可为 null），
     * bizId / bizCode 不为 null 时覆盖模板中的值；bizPath 是桶内的子目录（可为 null）。
     * 对象名为 [bizPath/]yyyy/MM/dd/附件ID后缀。
     *
     * @return 第一个文件的结果（多个文件时全部保存）
     */
    @Transactional(rollbackFor = Exception.class)
    public UploadResult uploadFile(DefaultFile template, List<MultipartFile> files, String bizId, String bizCode, String bizPath) throws IOException {
        if (files == null || files.isEmpty()) {
            throw new IllegalArgumentException("没有要上传的文件");
        }
        String bucket = template != null && StringUtil.isNotEmpty(template.getBucket()) ? template.getBucket() : defaultBucket;
        List<DefaultFile> stored = new ArrayList<>();
        try {
            for (MultipartFile multipartFile : files) {
                String id = IdWorker.getIdStr();
                String originalName = StringUtils.getFilename(multipartFile.getOriginalFilename());
                String ext = StringUtils.getFilenameExtension(originalName);
                String objectName = (StringUtil.isEmpty(bizPath) ? "" : bizPath.replaceAll("^/+|/+$", "") + "/")
                        + LocalDate.now().format(DAY_PATH) + "/" + id + (ext == null ? "" : "." + ext);
                try (InputStream in = multipartFile.getInputStream()) {
                    MinioUtil.putObject(bucket, objectName, in);
                }
                DefaultFile file = new DefaultFile();
                file.setId(id);
                file.setFileName(originalName);
                file.setExt(ext == null ? "" : "." + ext);
                file.setBucket(bucket);
                file.setFilePath(objectName);
                file.setSize(multipartFile.getSize());
                file.setContentType(multipartFile.getContentType());
                file.setStoreType(template != null && StringUtil.isNotEmpty(template.getStoreType()) ? template.getStoreType() : "local");
                file.setBizId(bizId != null ? bizId : template == null ? null : template.getBizId());
                file.setBizCode(bizCode != null ? bizCode : template == null ? null : template.getBizCode());
                stored.add(file);
            }
            saveBatch(stored);
        } catch (IOException | RuntimeException e) {
            for (DefaultFile file : stored) {
                MinioUtil.removeObject(file.getBucket(), file.getFilePath());
            }
            throw e;
        }
        DefaultFile first = stored.get(0);
        UploadResult result = new UploadResult();
        result.setFileId(first.getId());
        result.setFileName(first.getFileName());
        result.setFilePath(first.getFilePath());
        result.setSize(first.getSize());
        return result;
    }

    /**
     * 把附件绑定到业务记录（只改业务ID）；ids 为空时不做任何事
     */
    public void updateFileBizIdByIds(List<String> ids, String bizId) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        update(new LambdaUpdateWrapper<DefaultFile>().set(DefaultFile::getBizId, bizId).in(DefaultFile::getId, ids));
    }

    /**
     * 把附件绑定到业务记录并设置附件标识；ids 为空时不做任何事
     */
    public void updateFileBizIdByIds(List<String> ids, String bizId, String bizCode) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        update(new LambdaUpdateWrapper<DefaultFile>().set(DefaultFile::getBizId, bizId).set(DefaultFile::getBizCode, bizCode)
                .in(DefaultFile::getId, ids));
    }

    /**
     * 删除绑定在业务记录 bizId、附件标识 bizCode（null 表示没有标识）下的附件记录；存储的文件在不再被
     * 任何记录引用时一并删除。bizId 为空时不做任何事。
     */
    @Transactional(rollbackFor = Exception.class)
    public void removeFile(String bizId, String bizCode) {
        if (StringUtil.isEmpty(bizId)) {
            return;
        }
        LambdaQueryWrapper<DefaultFile> wrapper = new LambdaQueryWrapper<DefaultFile>().eq(DefaultFile::getBizId, bizId);
        if (bizCode == null) {
            wrapper.isNull(DefaultFile::getBizCode);
        } else {
            wrapper.eq(DefaultFile::getBizCode, bizCode);
        }
        List<DefaultFile> files = list(wrapper);
        if (files.isEmpty()) {
            return;
        }
        remove(wrapper);
        for (DefaultFile file : files) {
            long refs = count(new LambdaQueryWrapper<DefaultFile>().eq(DefaultFile::getBucket, file.getBucket())
                    .eq(DefaultFile::getFilePath, file.getFilePath()));
            if (refs == 0) {
                try {
                    MinioUtil.removeObject(file.getBucket(), file.getFilePath());
                } catch (IOException e) {
                    LOGGER.warn("删除附件文件失败：{}/{}", file.getBucket(), file.getFilePath(), e);
                }
            }
        }
    }

    /**
     * 对象的预览地址：带过期时间和签名的 /file/v1/preview 地址（有请求时为完整地址）。bucket 为空时用默认桶。
     */
    public String minioPreviewFile(String bucket, String objectName) {
        String bucketName = StringUtil.isEmpty(bucket) ? defaultBucket : bucket;
        MinioUtil.resolve(bucketName, objectName);
        // Any configured file.preview-expire-seconds is accepted here. MinIO's presigned URLs
        // allow at most seven days (604800 seconds), and the MinIO client rejects a longer expiry.
        // With the default of 604800, a link made now expires exactly seven days later, which is
        // MinIO's upper limit.
        long expires = System.currentTimeMillis() / 1000 + previewExpireSeconds;
        UriComponentsBuilder builder = RequestContextHolder.getRequestAttributes() != null
                ? ServletUriComponentsBuilder.fromCurrentContextPath().path(PREVIEW_PATH)
                : UriComponentsBuilder.fromPath(PREVIEW_PATH);
        // 值作为 URI 变量展开，"+"、"&" 等也会被编码
        return builder.query("bucket={bucket}&path={path}&expires={expires}&sign={sign}")
                .encode()
                .buildAndExpand(bucketName, objectName, expires, sign(bucketName, objectName, expires))
                .toUriString();
    }

    /**
     * 校验预览地址的签名和过期时间，返回对象在本地的路径；不通过时抛 SecurityException
     */
    public Path checkPreview(String bucket, String objectName, long expires, String sign) {
        if (expires < System.currentTimeMillis() / 1000) {
            throw new SecurityException("预览地址已过期");
        }
        byte[] expected = sign(bucket, objectName, expires).getBytes(StandardCharsets.UTF_8);
        byte[] given = sign == null ? new byte[0] : sign.getBytes(StandardCharsets.UTF_8);
        if (!MessageDigest.isEqual(expected, given)) {
            throw new SecurityException("预览地址签名不正确");
        }
        return MinioUtil.resolve(bucket, objectName);
    }

    private String sign(String bucket, String objectName, long expires) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            byte[] digest = mac.doFinal((bucket + "\n" + objectName + "\n" + expires).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
