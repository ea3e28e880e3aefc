/*
 * Binds a second Artemis gateway client to the hk.artemis.* settings and adds three posts of its
 * own next to the inherited camera and topic calls. Each hands its request to the base post, which
 * signs it with this instance's key and secret and returns the reply text.
 */
package com.alrania.rescue.video.util;

import com.alrania.rescue.video.dto.GetCamerasBySpatialIndexWithPageRequest;
import com.alrania.rescue.video.dto.PreviewURLsRequest;
import com.alrania.rescue.video.dto.RegionsRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Artemis gateway of the Hikvision video platform (settings under hk.artemis.*). Besides the
 * common calls it serves regions, spatial camera search and preview stream URLs.
 */
@Component
public class HkArtemisRequest extends AbstractArtemisRequest {

    public HkArtemisRequest(@Value("${hk.artemis.protocol:http}") String protocol,
                            @Value("${hk.artemis.host:127.0.0.1:18090}") String host,
                            @Value("${hk.artemis.appKey:}") String appKey,
                            @Value("${hk.artemis.appSecret:}") String appSecret) {
        super(protocol, host, appKey, appSecret);
    }

    /**
     * 分页获取区域列表
     */
    public String regions(RegionsRequest request) throws Exception {
        // The path is joined to /artemis, so this posts to /artemis/api/resource/v1/regions.
        return post("/api/resource/v1/regions", request);
    }

    /**
     * 根据空间条件分页查询监控点资源
     */
    public String getCamerasBySpatialIndexWithPage(GetCamerasBySpatialIndexWithPageRequest request) throws Exception {
        return post("/api/resource/v1/camera/getCamerasBySpatialIndexWithPage", request);
    }

    /**
     * 获取监控点预览取流URL
     */
    public String previewURLs(PreviewURLsRequest request) throws Exception {
        return post("/api/video/v1/cameras/previewURLs", request);
    }
}
