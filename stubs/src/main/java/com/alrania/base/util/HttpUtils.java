// Stand-in for the framework's HttpUtils: plain HTTP GET on Apache HttpClient.
package com.alrania.base.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP 请求工具
 */
public final class HttpUtils {

    private static final int TIMEOUT_MS = 30_000;

    private static final CloseableHttpClient CLIENT = HttpClients.custom()
            .setDefaultRequestConfig(RequestConfig.custom()
                    .setConnectTimeout(TIMEOUT_MS)
                    .setConnectionRequestTimeout(TIMEOUT_MS)
                    .setSocketTimeout(TIMEOUT_MS)
                    .build())
            .build();

    private HttpUtils() {
    }

    /**
     * GET url，params 以 key=value 拼到查询串上。值不做 URL 编码（调用方可先自行编码，不会被编码第二次），
     * 只有 URI 中不允许的字符（空格、中文等）会被百分号编码；null 值的参数跳过。返回 UTF-8 解码的响应体。
     *
     * @throws IOException 连接失败或响应状态不是 2xx
     */
    public static String get(String url, Map<String, Object> params) throws IOException {
        StringBuilder target = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            StringJoiner query = new StringJoiner("&");
            params.forEach((k, v) -> {
                if (v != null) {
                    query.add(escapeIllegal(k) + "=" + escapeIllegal(String.valueOf(v)));
                }
            });
            if (query.length() > 0) {
                target.append(url.contains("?") ? '&' : '?').append(query);
            }
        }
        HttpGet get = new HttpGet(target.toString());
        try (CloseableHttpResponse response = CLIENT.execute(get)) {
            int status = response.getStatusLine().getStatusCode();
            String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            if (status < 200 || status >= 300) {
                throw new IOException("GET " + url + " 返回 " + status + "：" + body);
            }
            return body;
        }
    }

    /**
     * 只把 URI 中不允许出现的字符（空格、中文等）按 UTF-8 百分号编码，"%" 和已有的编码保持不变
     */
    private static String escapeIllegal(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            boolean legal = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-._~%+:/?@!$'()*,;=".indexOf(c) >= 0;
            if (legal) {
                sb.append((char) c);
            } else {
                sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
            }
        }
        return sb.toString();
    }
}
