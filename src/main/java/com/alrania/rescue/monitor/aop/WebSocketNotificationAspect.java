/*
 * Wraps every method annotated with WebSocketNotify: it reads the annotation's topic and operate
 * type, runs the method, and after it returns normally pushes a fixed status SUCCESS payload
 * through MessageUtil.sendWebSocketMessage. If the method throws, proceed() rethrows it and
 * nothing is sent, and the pushed payload never reflects what the method returned.
 */
package com.alrania.rescue.monitor.aop;

import com.alibaba.fastjson.JSONObject;
import com.alrania.rescue.monitor.eunms.RefreshType;
import com.alrania.rescue.monitor.utils.MessageUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 针对WebSocket消息推送的切面
 */
@Aspect
@Component
public class WebSocketNotificationAspect {
    private static final Logger log = LoggerFactory.getLogger(WebSocketNotificationAspect.class);


    /**
     * Naming the parameter in the pointcut binds the matched annotation instance, so each call
     * reads the attributes of the method actually invoked.
     */
    @Around("@annotation(webSocketNotify)")
    public Object processSendMessage(ProceedingJoinPoint joinPoint, WebSocketNotify webSocketNotify) throws Throwable {

        RefreshType topic = webSocketNotify.topic();

        String operateType = webSocketNotify.operateType();

        Object result = joinPoint.proceed();

        JSONObject successData = new JSONObject();
        successData.put("status", "SUCCESS");

        // 推送消息
        MessageUtil.sendWebSocketMessage(topic.toString(), operateType, successData);
        return result;
    }
}
