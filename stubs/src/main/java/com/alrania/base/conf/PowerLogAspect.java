// Stand-in for the framework's operation log: handlers marked with PowerLogInfo are written to the "operation-log" logger.
package com.alrania.base.conf;

import com.alrania.base.annotation.PowerLogInfo;
import com.alrania.uc.api.impl.util.ContextUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * One line per call: log type, operation, description, user, handler, duration and outcome.
 */
@Aspect
@Component
public class PowerLogAspect {

    private static final Logger OPERATION_LOG = LoggerFactory.getLogger("operation-log");

    @Around("@annotation(powerLogInfo)")
    public Object record(ProceedingJoinPoint joinPoint, PowerLogInfo powerLogInfo) throws Throwable {
        long start = System.currentTimeMillis();
        String outcome = "成功";
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            outcome = "失败: " + e.getMessage();
            throw e;
        } finally {
            OPERATION_LOG.info("[{}][{}] {} 用户={}({}) 方法={} 耗时={}ms 结果={}",
                    powerLogInfo.logType(), powerLogInfo.operaionType(), powerLogInfo.description(),
                    ContextUtil.getCurrentUserName(), ContextUtil.getCurrentUserId(),
                    joinPoint.getSignature().toShortString(), System.currentTimeMillis() - start, outcome);
        }
    }
}
