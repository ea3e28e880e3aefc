/*
 * Keeps attachment files in the object store and their rows in biz_accessory. Every upload goes
 * through store, which writes the object and builds the row. Downloads turn comma-separated ids
 * into a query with idsWrapper and hand the rows to download, which streams one file as it is or
 * several as a zip. minIoRemoveFile removes both objects and rows, while delAccessoryBySourceIds
 * deletes rows only, through JdbcTemplate. The transactions cover the database calls only; objects
 * written to or removed from the bucket stay that way when a transaction rolls back.
 */
package com.alrania.rescue.accessory.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.impl.BaseManagerImpl;
import com.alrania.file.util.MinioUtil;
import com.alrania.rescue.accessory.dao.AccessoryDao;
import com.alrania.rescue.accessory.manager.AccessoryManager;
import com.alrania.rescue.accessory.model.Accessory;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * <pre>
 * 描述：通用附件 处理实现类
 * </pre>
 * Files go to the object store bucket "yhxt" under "&lt;bizPath&gt;/&lt;yyyyMMdd&gt;/&lt;random
 * id&gt;.&lt;ext&gt;", and that object name is kept in the record's url. An upload that names its
 * source record is recorded at once; one without a source is returned unsaved, for the business
 * save to record together with its source id.
 */
@Service
public class AccessoryManagerImpl extends BaseManagerImpl<AccessoryDao, Accessory> implements AccessoryManager {

    /**
     * Bucket every attachment is written to and read from.
     */
    public static final String BUCKET = "yhxt";

    /**
     * Prefix for drawings from minioDrawingUpload; cleanPath returns it unchanged.
     */
    private static final String DRAWING_PATH = "drawing";
    /**
     * Prefix cleanPath falls back to; for example bizPath "../" leaves no part after cleaning and
     * becomes "accessory".
     */
    private static final String DEFAULT_PATH = "accessory";
    /**
     * Day folder in object names: year, month and day as eight digits, taken in the server's
     * default time zone.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /**
     * Only delAccessoryBySourceIds uses it, for its plain SQL delete.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * Checks the source id before anything is stored, so a blank id throws without leaving an
     * object in the bucket; the saved row's generated id is the result.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String minioDrawingUpload(MultipartFile file, String sourceId) {
        if (StringUtils.isBlank(sourceId)) {
            throw new BaseException("资源Id不能为空");
        }
        // A null name keeps the uploaded file name as the record name.
        Accessory accessory = store(file, DRAWING_PATH, null);
        accessory.setSourceId(sourceId);
        // save fills in the id assigned by MyBatis-Plus, which the next line reads.
        this.save(accessory);
        return accessory.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Accessory minIoUpload(MultipartFile file, String bizPath, String remarkVal, String name, String idVal) {
        // The object is written before the remark or source are set, so a failing save below
        // leaves the object in the bucket.
        Accessory accessory = store(file, bizPath, name);
        accessory.setRemark(remarkVal);
        // A blank idVal skips the save, so the returned record has no id yet.
        if (StringUtils.isNotBlank(idVal)) {
            accessory.setSourceId(idVal);
            this.save(accessory);
        }
        return accessory;
    }

    /**
     * ids may be attachment ids or source ids; the matches are then narrowed to the given bizPath
     * and remark where those are not blank.
     */
    @Override
    public void minIoDownFile(String ids, String bizPath, String remarkVal, String name, HttpServletResponse response) throws Exception {
        // A null wrapper means no usable id was given, so the error is raised before any query
        // runs.
        LambdaQueryWrapper<Accessory> wrapper = idsWrapper(ids);
        if (wrapper == null) {
            throw new BaseException("请选择要下载的文件");
        }
        // Each filter is added only when its value is not blank; a blank bizPath or remark matches
        // any value.
        wrapper.eq(StringUtils.isNotBlank(bizPath), Accessory::getBizPath, bizPath);
        wrapper.eq(StringUtils.isNotBlank(remarkVal), Accessory::getRemark, remarkVal);
        download(this.list(wrapper), name, response);
    }

    @Override
    public void minIoDownFile(String ids, String name, HttpServletResponse response) throws Exception {
        LambdaQueryWrapper<Accessory> wrapper = idsWrapper(ids);
        if (wrapper == null) {
            throw new BaseException("请选择要下载的文件");
        }
        download(this.list(wrapper), name, response);
    }

    /**
     * Deletes the stored objects and the records of one source record, limited to one business
     * kind (the record's group) when businessType is not blank. A bucket that is blank means the
     * attachment bucket.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void minIoRemoveFile(String bucketName, String businessId, String businessType) {
        // A blank businessId returns before querying, so no delete ever runs without a source
        // filter.
        if (StringUtils.isBlank(businessId)) {
            return;
        }
        // This one bucket is used for every matched row; the bucket stored on each row is not read
        // here.
        String bucket = StringUtils.isBlank(bucketName) ? BUCKET : bucketName;
        LambdaQueryWrapper<Accessory> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Accessory::getSourceId, businessId);
        // For example businessType "cloudApply" limits the delete to that group; a blank type
        // removes all of the source's files.
        wrapper.eq(StringUtils.isNotBlank(businessType), Accessory::getGroup, businessType);
        List<Accessory> accessories = this.list(wrapper);
        if (accessories.isEmpty()) {
            return;
        }
        // Objects go first; a failed removal throws before removeByIds, so no row of this call is
        // deleted, even for objects already gone.
        for (Accessory accessory : accessories) {
            // Rows without url have no object to remove and are only deleted from the table.
            if (StringUtils.isNotBlank(accessory.getUrl())) {
                try {
                    MinioUtil.removeObject(bucket, accessory.getUrl());
                } catch (IOException e) {
                    throw new BaseException("文件删除失败：" + accessory.getName(), e);
                }
            }
        }
        // One batch delete by id covers every matched row, with or without url.
        this.removeByIds(accessories.stream().map(Accessory::getId).collect(Collectors.toList()));
    }

    /**
     * Stores the file and returns its unsaved record; bizPath defaults to "accessory".
     */
    @Override
    public Accessory minioUpload(MultipartFile file, String bizPath, HttpServletResponse response) throws Exception {
        return store(file, bizPath, null);
    }

    @Override
    public List<Accessory> getAccessoryBySourceId(String sourceId) {
        // A blank id gives a new empty list without querying.
        if (StringUtils.isBlank(sourceId)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<Accessory> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Accessory::getSourceId, sourceId).orderByAsc(Accessory::getCreateTime);
        return this.list(wrapper);
    }

    @Override
    public List<Accessory> getAccessoryBySourceIdAndRemark(String sourceId, String remark) {
        if (StringUtils.isBlank(sourceId)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<Accessory> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Accessory::getSourceId, sourceId);
        // A null remark matches only rows whose remark is NULL; an empty string goes through eq
        // and matches only empty remarks.
        if (remark == null) {
            wrapper.isNull(Accessory::getRemark);
        } else {
            wrapper.eq(Accessory::getRemark, remark);
        }
        wrapper.orderByAsc(Accessory::getCreateTime);
        return this.list(wrapper);
    }

    /**
     * Removes the records for good, not just flagged, because callers save the same attachments
     * again (with their ids) right after; the stored files are kept.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delAccessoryBySourceId(String id) {
        if (StringUtils.isBlank(id)) {
            return;
        }
        delAccessoryBySourceIds(Collections.singletonList(id));
    }

    @Override
    public List<Accessory> getAccessoryBySourceIds(List<String> sourceId) {
        // cleanIds drops blanks and repeats; when nothing is left, no query runs.
        List<String> ids = cleanIds(sourceId);
        if (ids.isEmpty()) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<Accessory> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(Accessory::getSourceId, ids).orderByAsc(Accessory::getCreateTime);
        return this.list(wrapper);
    }

    /**
     * Like delAccessoryBySourceId for several source records; true when at least one record was
     * removed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delAccessoryBySourceIds(List<String> sourceIds) {
        // Blank and repeated ids are dropped first; an empty list deletes nothing and returns
        // false.
        List<String> ids = cleanIds(sourceIds);
        if (ids.isEmpty()) {
            return false;
        }
        TableInfo tableInfo = TableInfoHelper.getTableInfo(Accessory.class);
        // The table name comes from MyBatis-Plus metadata, with the @TableName value as the
        // fallback when Accessory is not registered.
        String table = tableInfo == null ? "biz_accessory" : tableInfo.getTableName();
        // One placeholder per id: ids [a, b] give "IN (?,?)", with a and b bound as parameters.
        String marks = ids.stream().map(id -> "?").collect(Collectors.joining(","));
        // SOURCE_ID_ is written out here and must match the column mapped to sourceId; update
        // returns the number of rows deleted.
        int removed = jdbcTemplate.update("DELETE FROM " + table + " WHERE SOURCE_ID_ IN (" + marks + ")", ids.toArray());
        return removed > 0;
    }

    /**
     * Writes the file to the bucket and builds its record. name, when given, replaces the
     * uploaded file name; the original extension is added when name has none.
     */
    private Accessory store(MultipartFile file, String bizPath, String name) {
        // Null or empty files are rejected before any object is written.
        if (file == null || file.isEmpty()) {
            throw new BaseException("上传文件不能为空");
        }
        // getName drops any directory part a client sends, e.g. "C:\docs\plan.pdf" gives
        // "plan.pdf"; a blank name becomes "file", which has no extension.
        String originalName = FilenameUtils.getName(StringUtils.defaultIfBlank(file.getOriginalFilename(), "file"));
        String extension = FilenameUtils.getExtension(originalName);
        String path = cleanPath(bizPath);
        // Example: bizPath "/road//2/" and extension pdf give "road/2/<day>/<32 hex digits>.pdf";
        // the random part keeps uploads with equal names apart.
        String objectName = path + "/" + LocalDate.now().format(DAY) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (extension.isEmpty() ? "" : "." + extension);
        // The input stream is closed either way; a failed upload throws before the record is
        // built.
        try (InputStream in = file.getInputStream()) {
            MinioUtil.putObject(BUCKET, objectName, in);
        } catch (IOException e) {
            throw new BaseException("文件上传失败：" + originalName, e);
        }
        String displayName = originalName;
        if (StringUtils.isNotBlank(name)) {
            // getName strips directory parts from a given name too. Example: name "report" with
            // upload "a.PDF" gives "report.PDF", while "report.docx" is kept as given.
            displayName = FilenameUtils.getName(name.trim());
            if (FilenameUtils.getExtension(displayName).isEmpty() && !extension.isEmpty()) {
                displayName = displayName + "." + extension;
            }
        }
        Accessory accessory = new Accessory();
        accessory.setName(displayName);
        accessory.setUrl(objectName);
        accessory.setBucket(BUCKET);
        accessory.setBizPath(path);
        // Only fileType is lower-cased; the object name and display name keep the original case.
        accessory.setFileType(extension.toLowerCase());
        accessory.setFileSize(file.getSize());
        return accessory;
    }

    /**
     * Sends one file as itself, several as a zip archive. name, when given, names the download
     * (".zip" or the file's extension is added when missing).
     */
    private void download(List<Accessory> accessories, String name, HttpServletResponse response) throws IOException {
        if (accessories == null || accessories.isEmpty()) {
            throw new BaseException("未找到要下载的文件");
        }
        if (accessories.size() == 1) {
            Accessory accessory = accessories.get(0);
            // The extension comes from the stored name, so a given name without one still gets it:
            // "plan" for a stored "a.pdf" becomes "plan.pdf".
            String fileName = StringUtils.isNotBlank(name) ? name.trim() : accessory.getName();
            String extension = FilenameUtils.getExtension(StringUtils.defaultString(accessory.getName()));
            if (FilenameUtils.getExtension(fileName).isEmpty() && !extension.isEmpty()) {
                fileName = fileName + "." + extension;
            }
            // The object is opened before prepare, so a missing object fails before the response
            // is reset or its headers are set.
            try (InputStream in = open(accessory)) {
                prepare(response, fileName);
                OutputStream out = response.getOutputStream();
                // transferTo copies the whole object; the servlet stream is flushed but left open
                // for the container.
                in.transferTo(out);
                out.flush();
            }
            return;
        }
        String zipName = StringUtils.isNotBlank(name) ? name.trim() : "附件";
        // Example: "photos" becomes "photos.zip", while "photos.ZIP" is kept because the check
        // ignores case.
        if (!"zip".equalsIgnoreCase(FilenameUtils.getExtension(zipName))) {
            zipName = zipName + ".zip";
        }
        // Headers are set before any object is opened, so a failure later in the loop leaves a
        // partly written archive in the response.
        prepare(response, zipName);
        Set<String> entryNames = new HashSet<>();
        // UTF-8 entry names keep non-ASCII file names readable; entryNames tracks the names
        // already used across the loop.
        ZipOutputStream zip = new ZipOutputStream(response.getOutputStream(), StandardCharsets.UTF_8);
        for (Accessory accessory : accessories) {
            try (InputStream in = open(accessory)) {
                // The object is opened before its entry starts, so a failure to open leaves no
                // empty entry behind.
                zip.putNextEntry(new ZipEntry(uniqueName(entryNames, accessory)));
                in.transferTo(zip);
                zip.closeEntry();
            }
        }
        // finish writes the zip's central directory without closing the servlet stream; without it
        // the archive cannot be read.
        zip.finish();
        zip.flush();
    }

    private InputStream open(Accessory accessory) throws IOException {
        // Rows without a bucket are read from the default bucket.
        String bucket = StringUtils.defaultIfBlank(accessory.getBucket(), BUCKET);
        return MinioUtil.getMinioFile(bucket, accessory.getUrl(), false);
    }

    private void prepare(HttpServletResponse response, String fileName) {
        // The media type is guessed from the file name's extension, with application/octet-stream
        // when the extension is unknown.
        MediaType type = MediaTypeFactory.getMediaType(fileName).orElse(MediaType.APPLICATION_OCTET_STREAM);
        // reset clears any headers and buffered output set earlier, so it must come before the
        // headers below.
        response.reset();
        response.setContentType(type.toString());
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        // Lets browser code from another origin read Content-Disposition, and with it the file
        // name.
        response.setHeader("Access-Control-Expose-Headers", HttpHeaders.CONTENT_DISPOSITION);
        // Giving a charset makes Spring add an encoded filename* parameter, so non-ASCII names
        // arrive intact.
        response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
                ContentDisposition.attachment().filename(fileName, StandardCharsets.UTF_8).build().toString());
    }

    /**
     * Entry name inside the archive; a repeated name gets " (2)", " (3)"... before its extension.
     */
    private static String uniqueName(Set<String> used, Accessory accessory) {
        // A row without a name falls back to its id; getName drops directory parts, so every entry
        // sits at the archive root.
        String name = FilenameUtils.getName(StringUtils.defaultIfBlank(accessory.getName(), accessory.getId()));
        String base = FilenameUtils.getBaseName(name);
        String extension = FilenameUtils.getExtension(name);
        String candidate = name;
        // used.add returns false for a taken name, so the loop tries the next number; three files
        // named a.jpg become a.jpg, a (2).jpg and a (3).jpg.
        for (int i = 2; !used.add(candidate); i++) {
            candidate = base + " (" + i + ")" + (extension.isEmpty() ? "" : "." + extension);
        }
        return candidate;
    }

    /**
     * Path under the bucket: slashes trimmed, backslashes and ".." parts removed.
     */
    private static String cleanPath(String bizPath) {
        if (StringUtils.isBlank(bizPath)) {
            return DEFAULT_PATH;
        }
        // Example: "a\b/../c" splits into a, b, .., c and becomes "a/b/c"; "." and ".." parts are
        // dropped, not resolved, so no part can lead above the prefix.
        String path = Arrays.stream(bizPath.replace('\\', '/').split("/"))
                .map(String::trim)
                .filter(part -> !part.isEmpty() && !".".equals(part) && !"..".equals(part))
                .collect(Collectors.joining("/"));
        // A path made only of dots, slashes or spaces ends up empty and falls back to the default.
        return path.isEmpty() ? DEFAULT_PATH : path;
    }

    /**
     * Comma-separated ids (blank parts dropped) matched against the attachment id or its source
     * id; null when no id is left.
     */
    private static LambdaQueryWrapper<Accessory> idsWrapper(String ids) {
        if (StringUtils.isBlank(ids)) {
            return null;
        }
        // Example: " a, ,b,a" gives [a, b].
        List<String> idList = cleanIds(Arrays.asList(ids.split(",")));
        if (idList.isEmpty()) {
            return null;
        }
        LambdaQueryWrapper<Accessory> wrapper = new LambdaQueryWrapper<>();
        // The OR sits inside and(...) so that filters added later by minIoDownFile narrow both
        // branches; without it SQL would bind bizPath to the source-id branch only.
        wrapper.and(w -> w.in(Accessory::getId, idList).or().in(Accessory::getSourceId, idList));
        // Oldest first, which also sets the order of the zip entries.
        wrapper.orderByAsc(Accessory::getCreateTime);
        return wrapper;
    }

    private static List<String> cleanIds(List<String> ids) {
        if (ids == null) {
            return new ArrayList<>();
        }
        // Blanks are dropped before trimming, and distinct keeps the first of each trimmed id in
        // its original order.
        return ids.stream().filter(StringUtils::isNotBlank).map(String::trim).distinct().collect(Collectors.toList());
    }
}
