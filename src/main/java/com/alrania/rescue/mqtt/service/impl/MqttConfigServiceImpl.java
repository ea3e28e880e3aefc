/*
 * Reads the mqtt.enabled flag and builds MQTT connection settings from two topic-info services,
 * artemisRequest first and then hkArtemisRequest. Both are asked with one request that holds a
 * single event type id. Each JSON reply goes through getMqttServerConfig, which yields a config
 * only for code "0", and the list keeps the order of the sources. A failure in the first source is
 * caught inside and does not stop the second, while a failure in the second ends the method
 * through the outer catch.
 */
package com.alrania.rescue.mqtt.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.rescue.mqtt.model.MqttServerConfig;
import com.alrania.rescue.mqtt.service.MqttConfigService;
import com.alrania.rescue.video.dto.GetTopicInfoRequest;
import com.alrania.rescue.video.util.ArtemisRequest;
import com.alrania.rescue.video.util.HkArtemisRequest;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class MqttConfigServiceImpl implements MqttConfigService {

    private static final Logger log = LoggerFactory.getLogger(MqttConfigServiceImpl.class);

    private final HkArtemisRequest hkArtemisRequest;
    private final ArtemisRequest artemisRequest;

    @Autowired
    public MqttConfigServiceImpl(HkArtemisRequest hkArtemisRequest, ArtemisRequest artemisRequest) {
        this.hkArtemisRequest = hkArtemisRequest;
        this.artemisRequest = artemisRequest;
        log.info("MqttConfigServiceImpl 初始化完成");
    }

    /**
     * The same id is the sole requested event type and, as its decimal string, the key read from
     * data.topicName.
     */
    private static final Long GPS_ID = 5201158145L;
    /**
     * Passed as the QoS of every config built here.
     */
    private static final int QOS = 1;

    /**
     * Spring sets these fields after the constructor runs, so the constructor cannot read them.
     */
    @Value("${mqtt.enabled}")
    private boolean mqttEnabled;

    @Value("${mqtt.url}")
    private String mqttUrl;

    /**
     * 是否启用mqtt上报
     */
    @Override
    public boolean isMqttEnabled() {
        return mqttEnabled;
    }

    /**
     * 获取mqtt接口配置
     */
    @Override
    public List<MqttServerConfig> fetchMqttConfigurations() {
        // This list is empty when neither response has code "0". A source whose call or parse
        // throws is logged and left out.
        List<MqttServerConfig> mqttServerConfigs = new ArrayList<>();
        try {
            // One request object is built and reused for both sources.
            GetTopicInfoRequest topicInfoRequest = new GetTopicInfoRequest();
            List<Long> eventTypes = new ArrayList<>();
            eventTypes.add(GPS_ID);
            topicInfoRequest.setEventTypes(eventTypes);
            try {
                String topicInfo = artemisRequest.getTopicInfo(topicInfoRequest);
                log.info("路网地址:{}", topicInfo);
                MqttServerConfig mqttServerConfig = getMqttServerConfig(topicInfo);
                // The first source's returned host is replaced by the broker URL of the mqtt.url
                // setting. The second source keeps the host it returns.
                if (mqttServerConfig != null) {
                    mqttServerConfig.setServerUrl(mqttUrl);
                    mqttServerConfigs.add(mqttServerConfig);
                }
            } catch (Exception e) {
                log.error("获取 MQTT 配置失败", e);
            }
            // This is still reached if the first request or its parse throws, so the second
            // source is tried on its own.
            String hkTopicInfo = hkArtemisRequest.getTopicInfo(topicInfoRequest);
            log.info("海康地址:{}", hkTopicInfo);
            MqttServerConfig hkMqttServerConfig = getMqttServerConfig(hkTopicInfo);
            if (hkMqttServerConfig != null) {
                mqttServerConfigs.add(hkMqttServerConfig);
            }
            return mqttServerConfigs;
        } catch (Exception e) {
            // Only a failure outside the inner try lands here, mainly from the second source, so
            // the list may still hold the first source's config.
            log.error("获取 MQTT 配置失败", e);
            return mqttServerConfigs;
        }
    }

    /**
     * Returns null when code is not "0", but a missing data or topicName object throws instead,
     * and the caller's catch handles that. With code "0", host, clientId, userName and password
     * are copied from data, and the topic is the topicName entry keyed by GPS_ID.
     */
    private MqttServerConfig getMqttServerConfig(String topicInfo) {
        JSONObject jsonResult = JSONObject.parseObject(topicInfo);
        if ("0".equals(jsonResult.getString("code"))) {
            JSONObject data = jsonResult.getJSONObject("data");
            String topicName = data.getJSONObject("topicName").getString(GPS_ID + "");
            String serverUrl = data.getString("host");
            return new MqttServerConfig(serverUrl, data.getString("clientId"), topicName, data.getString("userName"), data.getString("password"), QOS);
        }
        return null;
    }
}
