// Stand-in for the framework's WordUtil: fills a Word-XML template (.ftl) once per record and zips the
// documents. FreeMarker is not on the classpath, so only its ${...} interpolations are rendered
// (name, a.b, name!, name!"default"); a template with <#...> directives is refused.
package com.alrania.base.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;

/**
 * Word 文档生成
 */
public final class WordUtil {

    private static final Logger log = LoggerFactory.getLogger(WordUtil.class);

    private static final Pattern INTERPOLATION = Pattern.compile("\\$\\{\\s*([A-Za-z_][\\w.]*)\\s*(!\\s*(\"([^\"]*)\")?)?\\s*}");

    private WordUtil() {
    }

    /**
     * 用 classpath 上的模板为每条记录生成一个 Word 文档（docName_序号.doc），打包成临时目录下的压缩包
     * （文件名以 outputZipPath 的文件名开头）。模板中 ${属性名} 取记录的属性值（XML 转义，日期为 yyyy-MM-dd HH:mm:ss），
     * 属性为 null 时填空串或 ! 后的默认值。
     *
     * @return 压缩包；模板缺失、模板含不支持的指令或写文件失败时返回 null（原因记日志）
     */
    public static File generateAndZipWordFiles(List<?> dataList, String templatePath, String docName, String outputZipPath) {
        try {
            String template = loadTemplate(templatePath);
            if (template.contains("<#") || template.contains("</#") || template.contains("<@")) {
                log.error("Word 模板 {} 含 FreeMarker 指令，当前只支持 ${...} 取值", templatePath);
                return null;
            }
            String zipName = Paths.get(outputZipPath).getFileName().toString().replaceFirst("(?i)\\.zip$", "");
            Path zip = Files.createTempFile(zipName + "-", ".zip");
            try (OutputStream os = Files.newOutputStream(zip); ZipOutputStream zos = new ZipOutputStream(os)) {
                int no = 1;
                for (Object data : dataList) {
                    zos.putNextEntry(new ZipEntry(docName + "_" + no++ + ".doc"));
                    zos.write(render(template, data).getBytes(StandardCharsets.UTF_8));
                    zos.closeEntry();
                }
            }
            return zip.toFile();
        } catch (IOException | RuntimeException e) {
            log.error("生成 Word 文件失败，模板：{}", templatePath, e);
            return null;
        }
    }

    private static String loadTemplate(String templatePath) throws IOException {
        String path = templatePath.startsWith("/") ? templatePath.substring(1) : templatePath;
        ClassPathResource resource = new ClassPathResource(path);
        if (!resource.exists()) {
            throw new IOException("Word 模板不存在：classpath:" + path);
        }
        try (InputStream in = resource.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @SuppressWarnings("unchecked")
    private static String render(String template, Object data) {
        Map<String, Object> values = data instanceof Map
                ? (Map<String, Object>) data
                : JsonUtil.getMapper().convertValue(data, Map.class);
        Matcher m = INTERPOLATION.matcher(template);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Object value = lookup(values, m.group(1));
            String text;
            if (value != null) {
                text = value.toString();
            } else if (m.group(2) != null) {
                text = m.group(4) == null ? "" : m.group(4);
            } else {
                text = "";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(escapeXml(text)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static Object lookup(Map<String, Object> values, String expr) {
        Object current = values;
        for (String part : expr.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    private static String escapeXml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
