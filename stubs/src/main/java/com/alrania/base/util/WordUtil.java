// Stand-in for the framework's WordUtil, on FreeMarker: fills a Word-XML template (.ftl) once per
// record and zips the documents.
package com.alrania.base.util;

import freemarker.core.XMLOutputFormat;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Word 文档生成
 */
public final class WordUtil {

    private static final Logger log = LoggerFactory.getLogger(WordUtil.class);

    private WordUtil() {
    }

    /**
     * 用 classpath 上的模板为每条记录生成一个 Word 文档（docName_序号.doc），打包成临时目录下的压缩包
     * （文件名以 outputZipPath 的文件名开头）。模板取记录的属性（值按 XML 转义，日期为 yyyy-MM-dd HH:mm:ss）。
     *
     * @return 压缩包；模板缺失、渲染或写文件失败时返回 null（原因记日志）
     */
    public static File generateAndZipWordFiles(List<?> dataList, String templatePath, String docName, String outputZipPath) {
        try {
            Configuration cfg = new Configuration(Configuration.VERSION_2_3_31);
            cfg.setClassForTemplateLoading(WordUtil.class, "/");
            cfg.setDefaultEncoding(StandardCharsets.UTF_8.name());
            cfg.setOutputFormat(XMLOutputFormat.INSTANCE);
            cfg.setNumberFormat("computer");
            Template template = cfg.getTemplate(templatePath.startsWith("/") ? templatePath.substring(1) : templatePath);
            String zipName = Paths.get(outputZipPath).getFileName().toString().replaceFirst("(?i)\\.zip$", "");
            Path zip = Files.createTempFile(zipName + "-", ".zip");
            try (OutputStream os = Files.newOutputStream(zip); ZipOutputStream zos = new ZipOutputStream(os)) {
                Writer writer = new OutputStreamWriter(zos, StandardCharsets.UTF_8);
                int no = 1;
                for (Object data : dataList) {
                    zos.putNextEntry(new ZipEntry(docName + "_" + no++ + ".doc"));
                    template.process(data instanceof Map ? data : JsonUtil.getMapper().convertValue(data, Map.class), writer);
                    writer.flush();
                    zos.closeEntry();
                }
            }
            return zip.toFile();
        } catch (Exception e) {
            log.error("生成 Word 文件失败，模板：{}", templatePath, e);
            return null;
        }
    }
}
