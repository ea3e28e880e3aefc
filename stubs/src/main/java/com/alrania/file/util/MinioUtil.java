// Plain stand-in for the framework's MinioUtil: instead of a MinIO server, objects are files under
// the folder from setting file.local-path (default ${java.io.tmpdir}/rescue-files), laid out as
// <folder>/<bucket>/<object name>.
package com.alrania.file.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 对象存储（本地文件夹）
 */
@Component
public class MinioUtil {

    private static volatile Path root = Paths.get(System.getProperty("java.io.tmpdir"), "rescue-files");

    public MinioUtil(@Value("${file.local-path:${java.io.tmpdir}/rescue-files}") String localPath) {
        MinioUtil.root = Paths.get(localPath).toAbsolutePath().normalize();
    }

    /**
     * 打开桶中的对象
     *
     * @param objectName 对象名；isUrl 为 true 时是完整地址，取其中 "/桶名/" 之后的部分作为对象名
     * @throws FileNotFoundException 对象不存在
     */
    public static InputStream getMinioFile(String bucket, String objectName, boolean isUrl) throws IOException {
        String name = objectName;
        if (isUrl) {
            String path = URI.create(objectName.trim()).getPath();
            String marker = "/" + bucket + "/";
            int at = path.indexOf(marker);
            name = at >= 0 ? path.substring(at + marker.length()) : path;
        }
        Path file = resolve(bucket, name);
        if (!Files.isRegularFile(file)) {
            throw new FileNotFoundException(bucket + "/" + name);
        }
        return Files.newInputStream(file);
    }

    /**
     * 把输入流存为桶中的对象（已存在则覆盖）
     */
    public static void putObject(String bucket, String objectName, InputStream in) throws IOException {
        Path file = resolve(bucket, objectName);
        Files.createDirectories(file.getParent());
        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * 删除桶中的对象，不存在时忽略
     */
    public static void removeObject(String bucket, String objectName) throws IOException {
        Files.deleteIfExists(resolve(bucket, objectName));
    }

    /**
     * 对象在本地的路径；桶名或对象名试图跳出存储目录时抛 IllegalArgumentException
     */
    public static Path resolve(String bucket, String objectName) {
        // Bucket names are only checked for being non-empty and for resolving to a folder directly
        // under the storage root. A MinIO server is stricter: it requires S3-style bucket names of
        // 3 to 63 lowercase characters, while names such as "Rescue" or "a" are accepted here.
        if (bucket == null || bucket.isEmpty() || objectName == null || objectName.isEmpty()) {
            throw new IllegalArgumentException("桶名和对象名不能为空");
        }
        Path bucketDir = root.resolve(bucket).normalize();
        String name = objectName.startsWith("/") ? objectName.substring(1) : objectName;
        Path file = bucketDir.resolve(name).normalize();
        if (!bucketDir.getParent().equals(root) || !file.startsWith(bucketDir) || file.equals(bucketDir)) {
            throw new IllegalArgumentException("非法的对象路径：" + bucket + "/" + objectName);
        }
        return file;
    }
}
