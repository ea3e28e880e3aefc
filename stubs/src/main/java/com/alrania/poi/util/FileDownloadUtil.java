// Stand-in for the framework's FileDownloadUtil: streams content to the servlet response as a download.
package com.alrania.poi.util;

import com.alrania.base.util.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;

/**
 * 文件下载
 */
public final class FileDownloadUtil {

    private FileDownloadUtil() {
    }

    /**
     * 把输入流作为附件写入响应（写完后关闭输入流），下载名为 fileName，内容类型按文件名推断
     */
    public static void fileDownload(HttpServletResponse response, InputStream in, String fileName) throws IOException {
        try (InputStream input = in) {
            MediaType type = MediaTypeFactory.getMediaType(fileName).orElse(MediaType.APPLICATION_OCTET_STREAM);
            response.reset();
            response.setContentType(type.toString());
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            HttpUtil.setAttachmentHeaders(response, fileName);
            OutputStream out = response.getOutputStream();
            input.transferTo(out);
            out.flush();
        }
    }
}
