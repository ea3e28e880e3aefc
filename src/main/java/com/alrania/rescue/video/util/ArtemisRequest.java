/*
 * Binds an Artemis gateway client to the artemis.* settings; the four values go straight to the
 * base constructor.
 */
package com.alrania.rescue.video.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Artemis gateway of the road network video platform (settings under artemis.*).
 */
@Component
public class ArtemisRequest extends AbstractArtemisRequest {

    public ArtemisRequest(@Value("${artemis.protocol:http}") String protocol,
                          @Value("${artemis.host:127.0.0.1:18090}") String host,
                          @Value("${artemis.appKey:}") String appKey,
                          @Value("${artemis.appSecret:}") String appSecret) {
        super(protocol, host, appKey, appSecret);
    }
}
