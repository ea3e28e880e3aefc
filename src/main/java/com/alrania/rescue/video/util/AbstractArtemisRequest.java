package com.alrania.rescue.video.util;

import com.alibaba.fastjson.JSON;
import com.alrania.rescue.video.dto.CamerasRequest;
import com.alrania.rescue.video.dto.GetTopicInfoRequest;
import com.hikvision.artemis.sdk.Client;
import com.hikvision.artemis.sdk.Request;
import com.hikvision.artemis.sdk.Response;
import com.hikvision.artemis.sdk.constant.Constants;
import com.hikvision.artemis.sdk.enums.Method;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Signed JSON calls to one Artemis video gateway. Each instance keeps its own address and app key,
 * so several gateways can be used side by side; the SDK's static ArtemisConfig is not used. The
 * address may be plain http or https. Every call returns the gateway's JSON text (code "0" means
 * success) and throws when the gateway cannot be reached or answers with an HTTP status other
 * than 200.
 */
public abstract class AbstractArtemisRequest {

    private static final Logger log = LoggerFactory.getLogger(AbstractArtemisRequest.class);

    private static final String ARTEMIS_PATH = "/artemis";

    private final String baseUrl;
    private final String appKey;
    private final String appSecret;

    protected AbstractArtemisRequest(String protocol, String host, String appKey, String appSecret) {
        String scheme = protocol.endsWith("://") ? protocol.substring(0, protocol.length() - 3) : protocol;
        this.baseUrl = scheme + "://" + host;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * 根据区域编号获取下级监控点列表
     */
    public String cameras(CamerasRequest request) throws Exception {
        return post("/api/resource/v1/regions/regionIndexCode/cameras", request);
    }

    /**
     * 按事件类型获取事件订阅的 MQTT 地址、账号及主题
     */
    public String getTopicInfo(GetTopicInfoRequest request) throws Exception {
        return post("/api/common/v1/event/getTopicInfo", request);
    }

    /**
     * Posts the body as JSON to the given API path (below /artemis) and returns the reply text.
     */
    protected String post(String apiPath, Object body) throws Exception {
        String path = ARTEMIS_PATH + apiPath;
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Content-Type", "application/json");
        Request request = new Request(Method.POST_STRING, baseUrl, path, appKey, appSecret, Constants.DEFAULT_TIMEOUT);
        request.setHeaders(headers);
        request.setStringBody(JSON.toJSONString(body));
        Response response = Client.execute(request);
        if (response.getStatusCode() != 200) {
            log.error("Artemis请求失败：{}{}，状态码：{}，错误信息：{}", baseUrl, path, response.getStatusCode(), response.getErrorMessage());
            throw new IllegalStateException("Artemis请求失败：" + path + "，状态码：" + response.getStatusCode()
                    + (response.getErrorMessage() == null ? "" : "，" + response.getErrorMessage()));
        }
        return response.getBody();
    }
}
