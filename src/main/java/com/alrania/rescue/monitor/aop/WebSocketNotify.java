/*
 * Runtime-retained method marker picked up by WebSocketNotificationAspect, which sends topic's
 * toString() as the message topic and operateType as the operation label.
 */
package com.alrania.rescue.monitor.aop;

import com.alrania.rescue.monitor.eunms.RefreshType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WebSocketNotify {
    RefreshType topic();

    String operateType();
}
