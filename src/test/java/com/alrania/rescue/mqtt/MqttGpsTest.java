package com.alrania.rescue.mqtt;

import com.alrania.rescue.ApiTest;
import com.alrania.rescue.mqtt.model.MqttServerConfig;
import com.alrania.rescue.mqtt.service.MqttConfigService;
import com.alrania.redis.util.RedisUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * GPS over MQTT: at start MqttDynamicConfig subscribes with the configurations that
 * MqttConfigService reads from the two video gateways (the stand-in answers the topic info); a GPS
 * message published on the real broker ends up in Redis through GpsService.
 */
class MqttGpsTest extends ApiTest {

    @Autowired
    private MqttConfigService configService;

    @Autowired
    private RedisUtil redisUtil;

    @Value("${mqtt.url}")
    private String mqttUrl;

    @Test
    void gpsPublishedOnTheBrokerIsKeptPerDevice() throws Exception {
        List<MqttServerConfig> configs = configService.fetchMqttConfigurations();
        assertEquals(2, configs.size());
        // the road network gateway's broker is the mqtt.url setting; the Hikvision one keeps its host
        assertEquals(mqttUrl, configs.get(0).getServerUrl());
        assertEquals("artemis/event_gps/5201158145/admin", configs.get(1).getTopic());

        String device = "dev-" + System.nanoTime();
        // raw values count 1/360000 degree: 10642320 is 29.562, 38358612 is 106.5517
        String payload = "{\"method\":\"OnEventNotify\",\"params\":{\"ability\":\"event_gps\",\"events\":[null,"
                + "{\"eventType\":5201158145,\"data\":{\"deviceIndexCode\":\"" + device
                + "\",\"latitude\":10642320,\"longitude\":38358612}}]}}";
        MqttClient publisher = new MqttClient(mqttUrl, "test-" + device, new MemoryPersistence());
        publisher.connect();
        publisher.publish(configs.get(1).getTopic(), payload.getBytes(StandardCharsets.UTF_8), 1, false);
        publisher.disconnect();
        publisher.close();

        Object gps = null;
        for (int i = 0; i < 50 && gps == null; i++) {
            Thread.sleep(200);
            gps = redisUtil.get("car:gps:" + device);
        }
        assertEquals("29.562-106.5517", gps);
    }
}
