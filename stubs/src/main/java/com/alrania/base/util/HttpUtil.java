// Stand-in for the framework's HttpUtil: sends a local file to the servlet response as a download.
package com.alrania.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;

/**
 * HTTP 下载工具
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /**
     * 把本地文件作为附件写入响应，下载名为 fileName（UTF-8 编码）。内容类型按文件名推断，推断不出时为
     * application/octet-stream。
     *
     * @throws FileNotFoundException 文件不存在
     */
    public static void downLoadFile(HttpServletResponse response, String filePath, String fileName) throws IOException {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        MediaType type = MediaTypeFactory.getMediaType(fileName).orElse(MediaType.APPLICATION_OCTET_STREAM);
        response.reset();
        response.setContentType(type.toString());
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        setAttachmentHeaders(response, fileName);
        response.setContentLengthLong(file.length());
        try (InputStream in = Files.newInputStream(file.toPath())) {
            OutputStream out = response.getOutputStream();
            in.transferTo(out);
            out.flush();
        }
    }

    /**
     * 设置附件下载头：Content-Disposition 同时带 URL 编码的 filename 和 RFC 5987 的 filename*，
     * 并让跨域脚本能读到它
     */
    public static void setAttachmentHeaders(HttpServletResponse response, String fileName) {
        String encoded = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
        response.setHeader(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=" + encoded + "; filename*=UTF-8''" + encoded);
        response.setHeader(HttpHeaders.ACCESS_CONTROL_EXPOSE_HEADERS, HttpHeaders.CONTENT_DISPOSITION);
    }
}
