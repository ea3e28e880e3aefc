// Serves the signed preview links that the FileManager stand-in hands out in place of MinIO's
// presigned URLs.
package com.alrania.file.controller;

import com.alrania.file.persistence.manager.FileManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

/**
 * 附件预览
 */
@RestController
@RequestMapping("/file/v1")
@Api(tags = "附件预览")
public class LocalFileController {

    private final FileManager fileManager;

    public LocalFileController(FileManager fileManager) {
        this.fileManager = fileManager;
    }

    /**
     * 按签名地址输出文件（inline）；签名不对或过期为 403，文件不存在为 404
     */
    @GetMapping("/preview")
    @ApiOperation(value = "附件预览（签名地址）", httpMethod = "GET")
    public void preview(@RequestParam("bucket") String bucket, @RequestParam("path") String path,
                        @RequestParam("expires") long expires, @RequestParam("sign") String sign,
                        HttpServletResponse response) throws IOException {
        Path file;
        try {
            file = fileManager.checkPreview(bucket, path, expires, sign);
        } catch (SecurityException | IllegalArgumentException e) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, e.getMessage());
            return;
        }
        if (!Files.isRegularFile(file)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String name = file.getFileName().toString();
        response.setContentType(MediaTypeFactory.getMediaType(name).orElse(MediaType.APPLICATION_OCTET_STREAM).toString());
        response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
                ContentDisposition.inline().filename(name, StandardCharsets.UTF_8).build().toString());
        response.setContentLengthLong(Files.size(file));
        try (InputStream in = Files.newInputStream(file)) {
            OutputStream out = response.getOutputStream();
            in.transferTo(out);
            out.flush();
        }
    }
}
