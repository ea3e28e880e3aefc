/*
 * Opens one MQTT subscription per configured server once the Spring application is ready, unless
 * MQTT is switched off in MqttConfigService. Each server gets its own Paho client, which connects,
 * subscribes to its topic and sends every payload, decoded to text, through handleMqttMessage into
 * GpsService.save. A prototype MessageHandler bean routes Spring messaging messages through the
 * same handler. handleMqttMessage is therefore the single path by which both sources reach GPS
 * storage.
 */
package com.alrania.rescue.mqtt.config;

import com.alrania.rescue.mqtt.model.MqttServerConfig;
import com.alrania.rescue.mqtt.service.MqttConfigService;
import com.alrania.rescue.video.manager.GpsService;

import java.util.List;

import javax.annotation.Resource;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.springframework.context.event.EventListener;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandler;
import org.springframework.messaging.MessagingException;

/**
 * 对mqtt配置
 */
@Configuration
public class MqttDynamicConfig {

    private static final Logger log = LoggerFactory.getLogger(MqttDynamicConfig.class);
    @Resource
    private MqttConfigService configService;
    @Resource
    private GpsService gpsService;

    /**
     * Runs on ApplicationReadyEvent, after the context and gpsService are in place, so incoming
     * messages always find a ready service.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void setupMqttConnections() {
        if (!configService.isMqttEnabled()) {
            log.info("mqtt配置关闭，不监听数据！");
            return;
        }
        List<MqttServerConfig> configs = configService.fetchMqttConfigurations();
        // A null list and an empty list are both treated as missing configuration and logged as an
        // error.
        if (configs == null || configs.isEmpty()) {
            log.error("未获取到 MQTT 服务器配置，无法创建 MQTT 连接！");
            return;
        }
        // An MqttException on one server is caught inside the loop, so the remaining servers are
        // still tried.
        for (MqttServerConfig config : configs) {
            MqttClient client = null;
            try {
                client = new MqttClient(config.getServerUrl(), config.getClientId());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setUserName(config.getUsername());
                // A null password is left unset, so the connection then carries only the user
                // name.
                if (config.getPassword() != null) {
                    options.setPassword(config.getPassword().toCharArray());
                }
                //离线消息是否保存在服务器
                options.setCleanSession(false);
                //连接超时时间，单位（秒）
                options.setConnectionTimeout(1800);
                //心跳发送周期
                options.setKeepAliveInterval(20);
                // Together with the session kept on the broker, reconnecting lets the client
                // resume its subscription after a dropped link.
                options.setAutomaticReconnect(true);
                client.connect(options);
                // The listener runs on the Paho client thread, and new String uses the platform
                // default charset to decode the bytes.
                client.subscribe(config.getTopic(), config.getQos(), (topic, message) -> {
                    handleMqttMessage(topic, new String(message.getPayload()));
                });
                log.info("MQTT 连接建立成功:{},{} ", config.getServerUrl(), config.getClientId());
            } catch (MqttException e) {
                e.printStackTrace();
                log.error("MQTT 连接失败: {},{}", config.getServerUrl(), e.getMessage());
                // client stays null when the constructor itself threw, so there is nothing to
                // close.
                if (client != null) {
                    closeQuietly(client);
                }
            }
        }
    }

    /**
     * 处理接收到的消息
     *
     * @param topic    消息主题
     * @param payload  消息内容
     */
    private void handleMqttMessage(String topic, String payload) {
        log.debug("接收到主题 [ {} ]的消息:{} ", topic, payload);
        gpsService.save(payload);
    }

    /**
     * Forces a disconnect only for a live connection, then closes the client to free its
     * resources. A failure is logged as a warning and never rethrown.
     */
    private static void closeQuietly(MqttClient client) {
        try {
            if (client.isConnected()) {
                client.disconnectForcibly();
            }
            client.close();
        } catch (MqttException e) {
            log.warn("MQTT 客户端关闭失败: {}", e.getMessage());
        }
    }

    /**
     * Prototype scope gives each injection point its own handler instance, and all of them share
     * this configuration's gpsService.
     */
    @Bean
    @Scope("prototype")
    public MessageHandler mqttMessageHandler() {
        return new MessageHandler() {
            @Override
            public void handleMessage(Message<?> message) throws MessagingException {
                // The topic comes from the mqtt_receivedTopic header, and the payload is cast to
                // String, so a non-String payload throws ClassCastException.
                String topic = (String) message.getHeaders().get("mqtt_receivedTopic");
                String payload = (String) message.getPayload();
                if (topic != null && payload != null) {
                    handleMqttMessage(topic, payload);
                } else {
                    log.error("接收到的消息主题或内容为空");
                }
            }
        };
    }
}
