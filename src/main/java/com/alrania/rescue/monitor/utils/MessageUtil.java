/*
 * Broadcasts a JSON text frame to every channel in the shared Netty channel group. The topic
 * doubles as messageType, and the operation, the data, an ISO local timestamp and, when available,
 * the current user id are added.
 */
package com.alrania.rescue.monitor.utils;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.conf.NettyConfig;
import com.alrania.uc.api.impl.util.ContextUtil;

import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Descripttion: 消息工具类
 */
public class MessageUtil {
    private static final Logger log = LoggerFactory.getLogger(MessageUtil.class);

    /**
     * 通过 WebSocket 发送消息
     * @param topic  topic，同时作为 messageType
     * @param operateType 操作类型 create/update/delete
     * @param data 数据内容
     */
    public static void sendWebSocketMessage(String topic, String operateType, JSONObject data) {
        try {
            // 创建 WebSocket 消息对象
            JSONObject message = new JSONObject();

            // 构建消息
            message.put("messageType", topic);
            message.put("topic", topic);
            message.put("operate", operateType);
            message.put("data", data);
            message.put("timestamp", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));

            // 尝试获取用户ID（如果有用户上下文）
            try {
                // A failed user lookup is swallowed so messages still go out without a user
                // context; userId is then left out of the payload.
                message.put("userId", ContextUtil.getCurrentUserId());
            } catch (Exception e) {
                // 忽略获取用户ID的异常
            }

            log.info("准备发送 WebSocket 消息: {}", message.toJSONString());

            // 发送
            NettyConfig.getChannelGroup().writeAndFlush(new TextWebSocketFrame(message.toJSONString()));

            log.info("消息发送完成");
        } catch (Exception e) {
            // Errors while building or submitting the frame are logged, not rethrown.
            // writeAndFlush completes asynchronously, so later delivery failures are not caught
            // here.
            log.error("WebSocket消息发送失败, Topic: {}", topic, e);
        }
    }
}
