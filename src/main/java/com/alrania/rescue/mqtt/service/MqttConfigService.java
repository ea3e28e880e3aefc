/*
 * Contract for whether MQTT reporting is switched on and for the broker connection settings to
 * use.
 */
package com.alrania.rescue.mqtt.service;

import com.alrania.rescue.mqtt.model.MqttServerConfig;

import java.util.List;

public interface MqttConfigService {
    /**
     * 是否启用mqtt上报
     */
    boolean isMqttEnabled();
    /**
     * 获取mqtt接口配置
     */
    List<MqttServerConfig> fetchMqttConfigurations();
}
