// Stand-in for the framework's WebScoketMsg: the JSON message a WebSocket client sends.
package com.alrania.base.webSocket;

import lombok.Data;

/**
 * WebSocket 消息
 */
@Data
public class WebScoketMsg {

    /**
     * 消息类型：ping（心跳）、topic（广播）、msg（发给指定账号）或业务类型
     */
    private String messageType;

    /**
     * 发送方账号
     */
    private String sender;

    /**
     * 接收方账号，多个用逗号分隔
     */
    private String receiver;

    /**
     * 消息内容
     */
    private String message;
}
