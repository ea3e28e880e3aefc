// Stand-in for the framework's PowerLogInfo: marks a handler whose calls go to the operation log.
package com.alrania.base.annotation;

import com.alrania.base.enums.LogType;
import com.alrania.base.enums.OperationType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Written out by the operation-log aspect (com.alrania.base.conf.PowerLogAspect).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PowerLogInfo {
    LogType logType();

    OperationType operaionType();

    String description() default "";
}
