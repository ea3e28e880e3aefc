package com.alrania.rescue.mqtt.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Connection settings of one MQTT broker and the topic to subscribe, as returned by the video
 * gateway's topic query. Not stored in a table.
 */
@Data
@AllArgsConstructor
public class MqttServerConfig {

    /**
     * Broker URL, for example tcp://127.0.0.1:1883.
     */
    private String serverUrl;

    private String clientId;

    private String topic;

    private String username;

    private String password;

    private int qos;
}
