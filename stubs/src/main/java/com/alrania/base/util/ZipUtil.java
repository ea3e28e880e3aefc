// Stand-in for the framework's ZipUtil: zips a folder (or file) into a ".zip" beside it, on java.util.zip.
package com.alrania.base.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * 把 srcPath 压缩为 srcPath + ".zip"（已存在则覆盖）。srcPath 是文件夹时，压缩包里是其中的文件和子文件夹
     * （相对该文件夹的路径）；是文件时只含这个文件。
     *
     * @param deleteSource 压缩成功后是否删除源文件夹/文件
     * @return 生成的压缩包
     */
    public static File zip(String srcPath, boolean deleteSource) throws IOException {
        Path source = Paths.get(srcPath).toAbsolutePath().normalize();
        if (!Files.exists(source)) {
            throw new IOException("要压缩的路径不存在：" + srcPath);
        }
        Path zipPath = Paths.get(source + ".zip");
        Path base = Files.isDirectory(source) ? source : source.getParent();
        List<Path> entries;
        try (Stream<Path> walk = Files.walk(source)) {
            entries = walk.filter(p -> !p.equals(source) || !Files.isDirectory(p)).sorted().collect(Collectors.toList());
        }
        try (OutputStream os = Files.newOutputStream(zipPath); ZipOutputStream zos = new ZipOutputStream(os)) {
            for (Path p : entries) {
                String name = base.relativize(p).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(p)) {
                    zos.putNextEntry(new ZipEntry(name + "/"));
                    zos.closeEntry();
                } else {
                    zos.putNextEntry(new ZipEntry(name));
                    Files.copy(p, zos);
                    zos.closeEntry();
                }
            }
        }
        if (deleteSource) {
            try (Stream<Path> walk = Files.walk(source)) {
                for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.deleteIfExists(p);
                }
            }
        }
        return zipPath.toFile();
    }
}
